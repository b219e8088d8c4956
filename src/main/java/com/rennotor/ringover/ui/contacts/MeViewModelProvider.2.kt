package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks

import com.rennotor.ringover.business.MeViewModel

import org.koin.android.ext.android.getKoin

class MeViewModelProvider(
    private val componentCallbacks: ComponentCallbacks
) : Function0<MeViewModel> {
    /**
     * Resolved from Koin on each call; the Koin definition decides whether instances are shared.
     */
    override fun invoke(): MeViewModel =
            componentCallbacks.getKoin().get<MeViewModel>()
}
