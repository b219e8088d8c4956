/*
 * Resolves MeViewModel from the Koin container reachable through the given ComponentCallbacks. The
 * null qualifier and parameters select the default unnamed definition, and each invoke performs a
 * fresh lookup.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class ChoosePowerDialerMeViewModelProvider(
    private val callbacks: ComponentCallbacks
) : Lambda<MeViewModel>(0), Function0<MeViewModel> {
    private val qualifier: KoinQualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): MeViewModel =
        callbacks.getKoin().get(MeViewModel::class, qualifier, parameters)


}
