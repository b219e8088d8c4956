/*
 * Each call resolves a MeViewModel from the Koin container reached through the given component
 * callbacks. Qualifier and parameters are both null, so the unqualified MeViewModel definition is
 * used.
 */
package com.rennotor.ringover.ui.components

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmbeddedDialerMeViewModelProvider(private val callbacks: ComponentCallbacks) : () -> MeViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): MeViewModel {
        return callbacks.getKoin().get<MeViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
