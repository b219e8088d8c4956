/*
 * Deferred lookup that hands the fragment, the CallFlowStateViewModel class, a null qualifier and
 * an owner supplier to SipManager.getSharedViewModel, and returns its result.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class CallLogDetailsHistoryFragmentSharedViewModelDefault2(
    private val fragment: Fragment,
    from: CallLogDetailsHistoryFragmentSharedViewModelDefault1
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    /**
     * The supplier is stored without being run. When it runs, it yields the fragment's activity or
     * throws if the fragment is detached.
     */
    private val from: () -> androidx.lifecycle.ViewModelStoreOwner = from
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        return SipManager.getSharedViewModel(fragment, CallFlowStateViewModel::class, qualifier, from, null)
    }
}
