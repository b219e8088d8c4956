package com.rennotor.appcore.business.me

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2

/**
 * Pull-to-refresh of a contacts tab (kind 7: IVR contacts, kind 8: phone contacts): asks the
 * parent fragment's shared contacts list view model, the one the tab reads its search from, to
 * reload.
 */
class SwipeRefreshCallback(
    private val fragment: Fragment,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            7, 8 -> ViewModelProvider(fragment.requireParentFragment())
                .get(ContactsListViewModel2::class.java)
                .refresh()
            else -> throw IllegalArgumentException("Unknown refresh kind: $kind")
        }
    }
}
