package com.rennotor.ringover.ui.components

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class NotAllowedParentOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    // the parent fragment if any, otherwise the hosting activity
    override operator fun invoke(): ViewModelStoreOwner {
        // Throws a ClassCastException or NullPointerException when there is no parent fragment and
        // the activity is missing or not a ViewModelStoreOwner.
        return fragment.parentFragment ?: fragment.activity as ViewModelStoreOwner
    }
}
