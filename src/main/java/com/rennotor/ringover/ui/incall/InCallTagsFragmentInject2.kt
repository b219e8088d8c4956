/*
 * Lazy provider that resolves SipViewModel from the Koin container reached through the given
 * ComponentCallbacks. Both qualifier and parameters are null, so the default definition is
 * requested. Each invoke performs a new lookup, and whether it returns the same instance depends
 * on the Koin declaration.
 */
package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTagsFragmentInject2(
    private val thisInject: ComponentCallbacks
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    override fun invoke(): Any? {
        return thisInject.getKoin().get<SipViewModel>(qualifier, parameters)
    }
}
