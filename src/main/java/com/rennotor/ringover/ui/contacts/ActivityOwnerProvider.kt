/*
 * Returns the fragment's host activity on demand, throwing TypeCastException when the fragment has
 * no activity.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerProvider(
        private val fragment: Fragment
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return fragment.activity
                ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
    }
}
