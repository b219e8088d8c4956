/*
 * Lazy provider that resolves a SipViewModel from the Koin container reachable through the given
 * component callbacks.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

class CallLogActionsDialogInject2(private val callbacks: ComponentCallbacks) : Lambda<SipViewModel>(0), () -> SipViewModel {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    /**
     * The qualifier is always null, so the lookup is by type alone. Koin throws if no SipViewModel
     * definition is registered.
     */
    override fun invoke(): SipViewModel = callbacks.getKoin().get(SipViewModel::class, qualifier)

}
