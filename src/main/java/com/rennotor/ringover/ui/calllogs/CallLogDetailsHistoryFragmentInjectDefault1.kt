/*
 * Deferred lookup that asks the Koin container reachable from the given ComponentCallbacks for
 * MeViewModel on every invocation.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Lambda

class CallLogDetailsHistoryFragmentInjectDefault1(private val callbacks: ComponentCallbacks) :
    Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        // The qualifier is always null, so Koin resolves the unqualified MeViewModel definition.
        return callbacks.getKoin().get(MeViewModel::class, qualifier)
    }
}
