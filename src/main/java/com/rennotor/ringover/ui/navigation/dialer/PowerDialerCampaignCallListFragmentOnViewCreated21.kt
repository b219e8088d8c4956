/*
 * Supplier that returns the view model's current campaign numbers, or an empty list while the
 * LiveData holds no value.
 */
package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentOnViewCreated21(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any = (fragment.getViewModel().campaignNumbersLiveData.value as List<*>?) ?: emptyList<Any?>()
}
