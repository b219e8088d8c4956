/*
 * Supplies the call row list from callHistoryLiveData.d() on the SipViewModel in audioDevices,
 * returning an empty list when that value is null.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.business.SipViewModel
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentOnViewCreated2_1(private val fragment: InCallButtonsFragment) : Lambda<List<*>>(0), () -> List<*> {

    override fun invoke(): List<*> {
        return ((fragment.audioDevices.value as SipViewModel).callHistoryLiveData.d() as List<*>?) ?: emptyList<Any>()
    }
}
