/*
 * Click handler that ignores its argument and forwards to the view model's clickOnConfirm.
 */
package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentOnViewCreated3(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        fragment.getViewModel().clickOnConfirm()
        return Unit
    }
}
