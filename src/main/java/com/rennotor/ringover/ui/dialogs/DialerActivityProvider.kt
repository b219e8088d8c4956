/*
 * Supplies a fragment's host activity on demand as a zero-argument function.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.TypeCastException

class DialerActivityProvider(val fragment: Fragment): Function0<FragmentActivity>
{
    /**
     * Throws TypeCastException whenever the fragment currently has no activity.
     */
    override fun invoke(): FragmentActivity = fragment.activity ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
}
