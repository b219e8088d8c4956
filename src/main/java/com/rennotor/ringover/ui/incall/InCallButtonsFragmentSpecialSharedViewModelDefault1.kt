/*
 * Supplies the fragment's host activity as the view model store owner; the cast throws when the
 * fragment has no activity.
 */
package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class InCallButtonsFragmentSpecialSharedViewModelDefault1(private val fragment: Fragment) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
