package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import common.InjectionHelpers
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazily fetches SipViewModel from the Koin scope of the given component, with no qualifier and no
 * parameters.
 */
class ChoosePowerDialerSipViewModelProvider(
    private val callbacks: ComponentCallbacks
) : Lambda<SipViewModel>(0), Function0<SipViewModel> {
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<Any>? = null

    override fun invoke(): SipViewModel =
        InjectionHelpers.getKoin(callbacks).scope.get(parameters, SipViewModel::class, qualifier)
}
