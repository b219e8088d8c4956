/*
 * Looks up MeViewModel from Koin through the given ComponentCallbacks on each invoke, with no
 * qualifier and no parameters.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.android.ext.android.getKoin

class MeViewModelInjection(private val callbacks : ComponentCallbacks) : () -> Any {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any {
        // Each call repeats the Koin lookup, and whether the instance is shared follows its Koin
        // definition.
        return callbacks.getKoin().get<MeViewModel>(MeViewModel::class, qualifier, null)}
}
