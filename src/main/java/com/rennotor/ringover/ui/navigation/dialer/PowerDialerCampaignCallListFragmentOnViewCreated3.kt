package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda
import functions.OneArgFunction

internal class PowerDialerCampaignCallListFragmentOnViewCreated3(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Any?>(1), OneArgFunction {
    /**
     * Click handler for the go button; the clicked view argument is ignored.
     */
    override fun invoke(p1: Any?): Any {
        fragment.getViewModel().clickOnConfirm()
        return Unit
    }
}
