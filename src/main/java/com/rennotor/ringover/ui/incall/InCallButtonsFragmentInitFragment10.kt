package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the voicemail drop button; the clicked view is unused and the view model
 * decides the outcome.
 */
internal class InCallButtonsFragmentInitFragment10(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.viewModel.onClickVoicemailDrop()
    }
}
