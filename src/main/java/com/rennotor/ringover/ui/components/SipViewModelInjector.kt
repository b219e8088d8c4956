/*
 * Resolves a SipViewModel from the Koin container reached through the given ComponentCallbacks
 * each time it is invoked, with no qualifier and no parameters; the function type suits lazy
 * initialisation.
 */
package com.rennotor.ringover.ui.components

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SipViewModelInjector(private val callbacks: ComponentCallbacks) : () -> SipViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke() = callbacks.getKoin().get<SipViewModel>(qualifier = qualifier, parameters = parameters)
}
