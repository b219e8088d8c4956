/*
 * Applies a contact list state to the fragment's views. It stops the swipe-refresh indicator and
 * passes the empty flag to c_2.n for the empty-state view and the negated flag for the recycler
 * view. It also sets the empty-state text. When the state is not empty, it rebuilds fragment.items
 * by pairing each recognised view object with its view type, then asks the adapter to refresh.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2
import android.widget.TextView
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

internal class ContactsListStateObserver(private val fragment: ExternalContactsFragment) :
    (CallLogListState) -> Unit {
    override fun invoke(contactsListState: CallLogListState) {
        // This is cleared for every state, so a pull-to-refresh ends as soon as any result
        // arrives, empty or not.
        fragment.binding.swipeRefresh.isRefreshing = false

        val isEmpty = contactsListState.isEmptyStateVisible
        c_2.n(fragment.binding.emptyState, isEmpty)
        c_2.n(fragment.binding.recyclerView, !isEmpty)
        (fragment.binding.emptyState as TextView).text = contactsListState.emptyStateText

        // Wrap each supported item with its view type; other items are skipped
        if (!isEmpty) {
            // Items are replaced only for a non-empty state, so an empty state keeps the previous
            // list in fragment.items. For example, a header and two contacts give three wrappers
            // in the same order, and an item of any other type is left out. The refresh runs only
            // when the adapter is a ContactListAdapter; otherwise the new list is stored without a
            // refresh.
            fragment.items =
                contactsListState.items.mapNotNull { item ->
                    when (item) {
                        is LetterHeaderContactItemViewObject ->
                            ViewObjectWrapper(
                                LetterHeaderContactItemTypes.letterHeader,
                                item
                            )

                        is ExternalContactItemViewObject ->
                            ViewObjectWrapper(
                                ExternalContactItemTypes.externalContact,
                                item
                            )

                        else -> null
                    }
                }
            (fragment.binding.recyclerView.adapter as? ContactListAdapter)?.refreshItems()
        }
    }
}
