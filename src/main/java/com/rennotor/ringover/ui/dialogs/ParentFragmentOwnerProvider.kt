/*
 * Picks the ViewModelStoreOwner for a fragment. It returns the parent fragment when there is one,
 * and otherwise the fragment's activity cast to ViewModelStoreOwner.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ParentFragmentOwnerProvider(private val fragment: Fragment) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.parentFragment
        ?: fragment.activity as ViewModelStoreOwner
}
