/*
 * Observer that applies each emitted DialerButtonState to the fragment's campaign controls. It
 * sets the confirm button's enabled flag from isGoEnabled, then passes the state's flags to c_2.n,
 * one call per view.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentInitObservable2(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val state = p1 as DialerButtonState
        (fragment.binding.confirmBtn as MaterialButton).setEnabled(state.isGoEnabled)
        val isGoVisible = state.isGoVisible
        android.view.c_2.n(fragment.binding.confirmBtn as MaterialButton, isGoVisible)
        // The status row receives the negation of isGoVisible, so it and the confirm button are
        // always given opposite flags.
        android.view.c_2.n(fragment.binding.campaignStatusCampaign as LinearLayout, !isGoVisible)
        android.view.c_2.n(fragment.binding.campaignStatusPauseBtn as MaterialButton, state.isStatusPauseBtnVisible)
        android.view.c_2.n(fragment.binding.campaignStatusResumeBtn as MaterialButton, state.isStatusResumeBtnVisible)
        return Unit
    }
}
