/*
 * Takes the emitted contact list, ends the refresh spinner, passes the empty state and the list to
 * c_2.n with opposite flags, and rebuilds the fragment's items from the results. Each letter
 * header or team contact view object is wrapped with its matching item type. mapNotNull drops any
 * other kind, so three inputs with one unknown kind give two items. The adapter is asked to
 * refresh only when it is a ContactListAdapter.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

class TeamContactsFragmentInitObservables3(private val outer: TeamContactsFragment) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val results = p1 as List<ContactItemViewObject>

        outer.binding.swipeRefresh.isRefreshing = false
        android.view.c_2.n(outer.binding.emptyState, results.isEmpty())
        android.view.c_2.n(outer.binding.recyclerView, results.isNotEmpty())

        // On an empty result, outer.items keeps its previous contents and the adapter is not
        // refreshed; only the two c_2.n calls reflect the change.
        if (results.isNotEmpty()) {
            outer.items = results.mapNotNull { vo ->
                when (vo) {
                    is LetterHeaderContactItemViewObject -> {
                        ViewObjectWrapper(
                            LetterHeaderContactItemTypes.letterHeader,
                            vo
                        )
                    }

                    is TeamContactItemViewObject -> {
                        ViewObjectWrapper(
                            TeamContactItemTypes.teamContact,
                            vo
                        )
                    }

                    else -> null
                }
            }
            val adapter = outer.binding.recyclerView.adapter
            if (adapter is ContactListAdapter) {
                adapter.refreshItems()
            }
        }
        return Unit
    }
}
