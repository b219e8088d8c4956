package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import common.Injection
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazy provider that resolves the SipViewModel from the root scope, with no qualifier and no
 * parameters.
 */
class InCallButtonsFragmentSpecialInjectDefault2(private val componentCallbacks: ComponentCallbacks) : Lambda<Any?>(0), () -> Any? {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        // Resolving from the root scope means callers share the instance instead of getting one
        // per fragment.
        return Injection.getContainer(componentCallbacks).rootScope.get(parameters, SipViewModel::class, qualifier)
    }
}
