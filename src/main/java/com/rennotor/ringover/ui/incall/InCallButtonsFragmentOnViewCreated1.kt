/*
 * Click callback that runs the fragment's optional clickAction and does nothing when none is set;
 * the clicked view is ignored.
 */
package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentOnViewCreated1(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.clickAction?.invoke()
    }
}
