package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentOnViewCreated4(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Click handler for the stop button; the argument is ignored and only the view model is told.
     */
    override fun invoke(p1: Any?): Unit {
        fragment.getViewModel().clickOnCampaignStop()
        return Unit
    }
}
