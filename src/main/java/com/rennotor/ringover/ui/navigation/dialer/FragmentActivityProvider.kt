/*
 * Returns the fragment's host activity as a ViewModelStoreOwner. The cast throws if the fragment
 * has no activity, so the fragment must be attached.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentActivityProvider(private val thisSharedViewModel: Fragment) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return thisSharedViewModel.activity as ViewModelStoreOwner
    }
}
