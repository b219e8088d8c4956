/*
 * Supplies the fragment's hosting activity as the ViewModelStoreOwner. A detached fragment, whose
 * activity is null, makes it throw TypeCastException.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CallLogDetailsHistoryFragmentSharedViewModelDefault1(private val fragment: Fragment) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
    }
}
