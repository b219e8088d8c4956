package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda
import functions.OneArgFunction

internal class PowerDialerCampaignCallListFragmentOnViewCreated5(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Any?>(1), OneArgFunction {
    /**
     * Click handler that resets the view model state; the argument is ignored.
     */
    override fun invoke(p1: Any?): Any {
        fragment.getViewModel().clickOnCampaignPause()
        return Unit
    }
}
