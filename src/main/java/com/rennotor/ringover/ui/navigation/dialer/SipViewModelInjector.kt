/*
 * Resolves a SipViewModel from the Koin container of the given component on each call. It uses a
 * null qualifier and null parameters, so the unqualified definition is requested.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SipViewModelInjector(private val thisInject: ComponentCallbacks) : () -> SipViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): SipViewModel {
        return thisInject.getKoin().get(SipViewModel::class, qualifier, parameters)
    }
}
