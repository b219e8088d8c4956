/*
 * Receives each new contact list for the team user groups screen and updates the fragment's views
 * to match. It ends the pull-to-refresh spinner and passes the empty-state view and the list view
 * to c_2.n with opposite emptiness flags. A non-empty list is wrapped into typed rows, stored on
 * the fragment and handed to the adapter.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamUserGroupContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamUserGroupContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

internal class TeamUserGroupsFragment2ItemsObserver(
    private val fragment: TeamUserGroupsFragment
) : (List<ContactItemViewObject>) -> Unit {
    override fun invoke(items: List<ContactItemViewObject>) {
        // The spinner is cleared on every emission, empty or not, so a finished refresh always
        // ends the pull gesture.
        fragment.binding.swipeRefresh.isRefreshing = false
        c_2.n(fragment.binding.emptyState, items.isEmpty())
        c_2.n(fragment.binding.recyclerView, items.isNotEmpty())

        // On an empty list, fragment.userGroups keeps its previous value and the adapter is not
        // refreshed.
        if (items.isNotEmpty()) {
            // Only letter headers and team user group items are kept, and any other item type is
            // dropped. For example, [header "A", group X, plain contact] becomes two wrappers. The
            // refresh then runs only when the adapter is a ContactListAdapter.
            fragment.userGroups = items.mapNotNull { contact ->
                when (contact) {
                    is LetterHeaderContactItemViewObject -> ViewObjectWrapper(
                        LetterHeaderContactItemTypes.letterHeader,
                        contact
                    )
                    is TeamUserGroupContactItemViewObject -> ViewObjectWrapper(
                        TeamUserGroupContactItemTypes.teamUserGroupContact,
                        contact
                    )
                    else -> null
                }
            }

            (fragment.binding.recyclerView.adapter as? ContactListAdapter)?.refresh()
        }
    }
}
