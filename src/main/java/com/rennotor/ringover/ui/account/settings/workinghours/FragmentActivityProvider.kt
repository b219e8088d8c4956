/*
 * Supplies the fragment's activity as a ViewModelStoreOwner, and throws TypeCastException when the
 * activity is null or is not such an owner.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import androidx.fragment.app.Fragment
import kotlin.TypeCastException

class FragmentActivityProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment.activity as? androidx.lifecycle.ViewModelStoreOwner
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
