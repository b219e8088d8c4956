/*
 * Handles the power-dialer sheet's back click by resetting its view model through clearState,
 * without dismissing the dialog.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ChoosePowerDialerBackClick(private val dialog: ChoosePowerDialerCampaignBottomSheet) :
    Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.getViewModel().clearState()
    }
}
