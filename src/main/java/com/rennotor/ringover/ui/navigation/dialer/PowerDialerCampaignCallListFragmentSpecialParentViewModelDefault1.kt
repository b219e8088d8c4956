/*
 * Picks the owner for a shared view model: the parent fragment if present, otherwise the activity,
 * whose cast throws when the fragment is detached.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault1(
    private val thisParentViewModel: Fragment
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = thisParentViewModel.parentFragment
            ?: thisParentViewModel.activity as ViewModelStoreOwner
}
