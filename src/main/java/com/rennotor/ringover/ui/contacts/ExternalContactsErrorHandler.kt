/*
 * On any load failure, logs the error and resets the view model's lists and paging counters, so a
 * later load starts from an empty list.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers
import com.rennotor.ringover.R

class ExternalContactsErrorHandler(private val viewModel: ExternalContactsViewModelImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getExternalContacts => error: $error")
        viewModel.apply {
            contacts.clear()
            filteredContacts.clear()
            pageOffset = 0
            totalContactCount = 0
            // Publishes the error text with the now empty list and true as the third argument, as
            // the result handler does for an empty list.
            contactsResult.setValue(CallLogListState(
                    viewModel.context.getString(R.string.contacts_search_error),
                    viewModel.contacts,
                    true
            ))
        }
    }
}
