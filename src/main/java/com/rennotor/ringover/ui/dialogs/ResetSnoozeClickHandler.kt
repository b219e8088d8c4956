/*
 * Handles a tap by calling reset on the fragment's view model. The tapped view itself is not used.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ResetSnoozeClickHandler(private val fragment: OutputNumberFilterCountryFragment) : Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel.value.reset()
    }
}
