package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler for merging calls into a conference; it forwards to the view model and ignores the
 * view.
 */
internal class InCallButtonsFragmentInitFragment13(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.viewModel.onConferenceMergeClick()
    }
}
