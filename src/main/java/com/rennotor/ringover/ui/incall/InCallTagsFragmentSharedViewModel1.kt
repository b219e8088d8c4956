package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InCallTagsFragmentSharedViewModel1(
    private val thisSharedViewModel: Fragment
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    /**
     * Calling this before the fragment is attached, when activity is null, throws
     * TypeCastException instead of returning an owner.
     */
    override fun invoke(): ViewModelStoreOwner {
        // The hosting activity is the owner of the shared view model
        return thisSharedViewModel.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
