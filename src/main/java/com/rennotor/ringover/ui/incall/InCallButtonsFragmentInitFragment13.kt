package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the conference mute button; it forwards to the view model and ignores the
 * view.
 */
internal class InCallButtonsFragmentInitFragment13(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.viewModel.onClickMute()
    }
}
