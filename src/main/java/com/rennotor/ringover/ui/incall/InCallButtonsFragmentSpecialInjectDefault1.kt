/*
 * Lazy provider that resolves MeViewModel from the given component's Koin container on each
 * invoke, with no qualifier and no parameters, so the unqualified definition is used.
 */
package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class InCallButtonsFragmentSpecialInjectDefault1(private val componentCallbacks: ComponentCallbacks) : Lambda<Any?>(0), () -> Any? {

    private val qualifier: KoinQualifier? = null
    private val parameters: org.koin.core.parameter.ParametersDefinition? = null

    override fun invoke(): Any? {
        return componentCallbacks.getKoin().get(MeViewModel::class, qualifier, parameters)
    }
}
