/*
 * Dispatches each pull gesture on the integer kind fixed at construction and keeps no state of its
 * own; the reload itself runs in the view model it reaches.
 */
package com.rennotor.appcore.business.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.rennotor.ringover.ui.contacts.PhoneContactsFragment

/**
 * Pull-to-refresh of a contacts tab. Kind 7 (IVR contacts) asks the parent fragment's shared
 * contacts list view model, the one the tab reads its search from, to reload; kind 8 reloads the
 * phone contacts past their cache.
 */
class SwipeRefreshCallback(
    private val fragment: Fragment,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // An unknown kind passes the constructor and throws only here, on the first pull.
        when (kind) {
            // The cast throws ClassCastException when kind 8 is paired with any fragment other
            // than PhoneContactsFragment.
            8 -> (fragment as PhoneContactsFragment).phoneViewModel.loadContacts(true)
            // requireParentFragment throws IllegalStateException when this tab is not hosted
            // inside another fragment.
            7 -> ViewModelProvider(fragment.requireParentFragment())
                .get(ContactsListViewModel2::class.java)
                .refresh()
            else -> throw IllegalArgumentException("Unknown refresh kind: $kind")
        }
    }
}
