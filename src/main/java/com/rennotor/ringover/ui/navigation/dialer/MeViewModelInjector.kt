/*
 * Resolves a MeViewModel from the Koin container of the given component on each call. It uses a
 * null qualifier and null parameters, so the unqualified definition is requested.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MeViewModelInjector(private val thisInject: ComponentCallbacks) : () -> MeViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): MeViewModel {
        return thisInject.getKoin().get(MeViewModel::class, qualifier, parameters)
    }
}
