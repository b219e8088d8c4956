/*
 * Observer for the contact list state: it stops the refresh spinner, then shows either the
 * permission view or the list depending on contact permission, and when permitted rebuilds the
 * fragment's wrapped view objects and asks the adapter to redraw.
 */
package com.rennotor.ringover.ui.contacts

import androidx.core.view.isVisible
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

internal class PhoneContactsFragmentInitObservables2(
    private val fragment: PhoneContactsFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val state = it as ContactsListState
        fragment.binding.swipeRefresh.isRefreshing = false
        // Without permission, viewObjects is left untouched, so the hidden list keeps its previous
        // items.
        val showContent = state.hasPermissionShowContactsPhone
        fragment.binding.permission.isVisible = !showContent
        fragment.binding.recyclerView.isVisible = showContent
        if (showContent) {
            // Each item is tagged with its view type, and any item of another kind is dropped, so
            // three items with one unknown kind yield two wrappers.
            fragment.viewObjects = state.contacts.mapNotNull {
                when (it) {
                    is LetterHeaderContactItemViewObject -> ViewObjectWrapper(
                        LetterHeaderContactItemTypes.letterHeader,
                        it
                    )
                    is PhoneContactItemViewObject -> ViewObjectWrapper(
                        PhoneContactItemTypes.phoneContact,
                        it
                    )
                    else -> null
                }
            }
            (fragment.binding.recyclerView.adapter as? ContactListAdapter)?.refreshItems()
        }
    }
}
