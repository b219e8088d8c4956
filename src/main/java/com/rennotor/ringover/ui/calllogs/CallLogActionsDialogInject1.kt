/*
 * Lazy provider that resolves a MeViewModel from the Koin container reachable through the given
 * component callbacks.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

class CallLogActionsDialogInject1(private val callbacks: ComponentCallbacks) : Lambda<MeViewModel>(0), () -> MeViewModel {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    /**
     * The qualifier is always null, so the lookup is by type alone. Koin throws if no MeViewModel
     * definition is registered.
     */
    override fun invoke(): MeViewModel = callbacks.getKoin().get(MeViewModel::class, qualifier)

}
