/*
 * Forwards every click on its view to the view model's clickOnPowerDialer.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.view.View

class DialerClickTwo(private val fragment: DialerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.clickOnPowerDialer()
    }
}
