/*
 * Each call resolves a SipViewModel from the Koin container reached through the given component
 * callbacks. Qualifier and parameters are both null, so the unqualified SipViewModel definition is
 * used.
 */
package com.rennotor.ringover.ui.components

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmbeddedDialerSipViewModelProvider(private val callbacks: ComponentCallbacks) :
    () -> SipViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): SipViewModel {
        return callbacks.getKoin().get<SipViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
