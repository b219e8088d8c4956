package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

/**
 * Supplies the call history list, falling back to an empty list when the live data has no value
 * yet.
 */
internal class InCallButtonsFragmentOnViewCreated2_1(private val fragment: InCallButtonsFragment) : Lambda<List<*>>(0), () -> List<*> {

    override fun invoke(): List<*> {
        return (fragment.sipViewModel.callHistoryLiveData.d() as List<*>?) ?: emptyList<Any>()
    }
}
