/*
 * Picks the owner to scope view models to: the parent fragment if there is one, else the activity.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelOwner(private val fragment: Fragment) : () -> Any {

    /**
     * The cast applies only to the activity, so a null activity with no parent fragment throws.
     */
    override fun invoke() = fragment.parentFragment ?: fragment.activity as ViewModelStoreOwner
}
