/*
 * Looks up SipViewModel in Koin through the given ComponentCallbacks on every invoke. With no
 * qualifier and no parameters, the default definition is used, and Koin throws if none is
 * declared.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class ChoosePowerDialerSipViewModelProvider(
    private val callbacks: ComponentCallbacks
) : Lambda<SipViewModel>(0), Function0<SipViewModel> {
    private val qualifier: KoinQualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): SipViewModel =
        callbacks.getKoin().get(SipViewModel::class, qualifier, parameters)
}
