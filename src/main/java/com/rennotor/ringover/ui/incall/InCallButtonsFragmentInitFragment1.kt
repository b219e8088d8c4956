/*
 * Click callback that ignores the clicked view and forwards to the fragment view model's
 * onClickSpeaker.
 */
package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitFragment1(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.viewModel.onClickSpeaker()
    }
}
