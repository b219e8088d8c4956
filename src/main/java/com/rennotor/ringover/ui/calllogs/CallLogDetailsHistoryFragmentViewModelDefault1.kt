/*
 * Deferred lookup that passes the given owner, the CallLogsViewModel2 class, a null qualifier and
 * null parameters to l0_2.p.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class CallLogDetailsHistoryFragmentViewModelDefault1(private val viewModelOwner: ViewModelStoreOwner) :
    Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    /**
     * The return type is narrowed from Any? to CallLogsViewModel2, so callers of this class need
     * no cast.
     */
    override fun invoke(): CallLogsViewModel2 {
        return l0_2.p(viewModelOwner, CallLogsViewModel2::class, qualifier, parameters)
    }
}
