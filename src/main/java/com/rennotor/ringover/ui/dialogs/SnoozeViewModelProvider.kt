/*
 * Resolves SnoozeViewModel for the fragment through SipManager, scoped to the store owner returned
 * by from.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager

class SnoozeViewModelProvider(
    private val fragment: Fragment,
    private val from: () -> Any,
) : () -> Any {

    /**
     * Because from is wrapped in a lambda, it runs only when that lambda is called, and its result
     * must be a ViewModelStoreOwner.
     */
    override fun invoke() = SipManager.resolveViewModel(fragment, SnoozeViewModel::class, null, { from() as androidx.lifecycle.ViewModelStoreOwner }, null)
}
