package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda
import functions.OneArgFunction

internal class PowerDialerCampaignCallListFragmentOnViewCreated4(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Any?>(1), OneArgFunction {
    /**
     * Click handler for pause; the argument is ignored and only the view model is told.
     */
    override fun invoke(p1: Any?): Any {
        fragment.getViewModel().clickOnCampaignStop()
        return Unit
    }
}
