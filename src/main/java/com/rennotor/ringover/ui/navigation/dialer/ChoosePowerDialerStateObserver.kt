/*
 * Renders each PowerDialerState into the sheet's binding. It passes the back icon and the progress
 * group with their flags to c_2.n and writes the progress list and percent into title and
 * subtitle. The container is enabled only while canGoBack holds.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.view.c_2
import kotlin.jvm.internal.Lambda

internal class ChoosePowerDialerStateObserver(
    private val dialog: ChoosePowerDialerCampaignBottomSheet
) : Lambda<Unit>(1), Function1<PowerDialerState, Unit> {

    override fun invoke(state: PowerDialerState) {
        dialog.binding.apply {
            c_2.n(pictoBack, state.canGoBack)
            c_2.n(progressGroup, state.isProgressVisible)
            title.text = state.progressList
            subtitle.text = state.progressPercent
            container.isEnabled = state.canGoBack
        }

    }
}
