package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import common.Injection
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazy provider that resolves the MeViewModel from the root scope, with no qualifier and no
 * parameters.
 */
class InCallButtonsFragmentSpecialInjectDefault1(private val componentCallbacks: ComponentCallbacks) : Lambda<Any?>(0), () -> Any? {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        // The container is found from the given component callbacks, so this must run after that
        // component is set up.
        return Injection.getContainer(componentCallbacks).rootScope.get(parameters, MeViewModel::class, qualifier)
    }
}
