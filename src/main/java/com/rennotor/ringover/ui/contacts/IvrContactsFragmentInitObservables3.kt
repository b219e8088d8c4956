/*
 * Observer for the contact list: it ends any swipe refresh and passes emptyState and recyclerView
 * to c_2.n with opposite flags. For a non-empty list it also rebuilds fragment.viewObjects and
 * tells the adapter to redraw.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

//observe contacts
internal class IvrContactsFragmentInitObservables3(private val fragment: IvrContactsFragment) :
    (List<ContactItemViewObject>) -> Unit {
    override fun invoke(contacts: List<ContactItemViewObject>) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        c_2.n(fragment.binding.emptyState, contacts.isEmpty())
        c_2.n(fragment.binding.recyclerView, contacts.isNotEmpty())

        // An empty list leaves viewObjects and the adapter untouched, so the previous rows stay in
        // the adapter while only the two flags change.
        if (contacts.isNotEmpty()) {
            fragment.viewObjects = contacts.mapNotNull {
                // Letter headers and IVR contacts each get their own view-type tag, and mapNotNull
                // drops any other subtype, so three items with one unknown give two wrappers.
                return@mapNotNull when (it) {
                    is LetterHeaderContactItemViewObject -> ViewObjectWrapper(LetterHeaderContactItemTypes.letterHeader, it)
                    is IvrContactItemViewObject -> ViewObjectWrapper(IvrContactItemTypes.ivrContact, it)
                    else -> null
                }
            }

            (fragment.binding.recyclerView.adapter as? ContactListAdapter)?.notifyDataSetChanged()
        }
    }

}
