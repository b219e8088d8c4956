/*
 * Fetches MeViewModel from the Koin container reachable through the given ComponentCallbacks,
 * passing no qualifier and no parameters.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition

class DialerMeViewModelInjector(val callbacks: ComponentCallbacks): Function0<MeViewModel>
{
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<*>? = null
    /**
     * Each call performs a fresh Koin lookup; whether the same instance returns depends on how
     * MeViewModel is registered.
     */
    override fun invoke(): MeViewModel = callbacks.getKoin().get(MeViewModel::class, qualifier, parameters as ParametersDefinition?)
}
