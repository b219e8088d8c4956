/*
 * Supplies a MeViewModel on each call by resolving it from the Koin container reached through the
 * given ComponentCallbacks, with no qualifier and no parameters; its function type suits lazy
 * initialisation.
 */
package com.rennotor.ringover.ui.components

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountLazyInitializer(private val callbacks: ComponentCallbacks) : () -> MeViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke() = callbacks.getKoin().get<MeViewModel>(qualifier = qualifier, parameters = parameters)
}
