/*
 * Applies each new ContactsState to the call log screen. It checks the toggle button matching the
 * current filter and shows the empty-state view when the item list is empty. It then asks the
 * adapter to rebind.
 */
package com.rennotor.ringover.ui.contacts

import androidx.core.view.isVisible

class ContactCallLogStateHandler(
    private val fragment: ContactDetailsCallLogFragment
) : (ContactsState) -> Unit {
    override fun invoke(newState: ContactsState) {
        with(fragment.binding) {
            when (newState.currentView) {
                ContactDetailsCallLogViewModelInterface.FilterView.All ->
                    contactDetailsCallLogToggleGroup.check(contactDetailsCallLogAllButton.id)
                ContactDetailsCallLogViewModelInterface.FilterView.Missed ->
                    contactDetailsCallLogToggleGroup.check(contactDetailsCallLogMissedButton.id)
                ContactDetailsCallLogViewModelInterface.FilterView.Voicemail ->
                    contactDetailsCallLogToggleGroup.check(contactDetailsCallLogVoicemailButton.id)
            }
            contactDetailsCallLogEmptyState.isVisible = newState.items.isEmpty()
            // Every row is rebound because no changed range is known; with no adapter set yet, the
            // call is skipped.
            contactDetailsCallLogRecyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
