/*
 * Hands the fragment's host activity on as a ViewModelStoreOwner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ContactsActivityProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Before attach or after detach, activity is null and this throws TypeCastException.
     */
    override fun invoke(): ViewModelStoreOwner =
        fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
}
