/*
 * Waits 400 ms after a text change, then hands the text to the view model's filter if it is still
 * the current query.
 */
package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay
import app.logging.Loggers

internal suspend fun ChooseContactBottomSheet.searchDebounced(searchText: String, changed: CharSequence) {
    delay(400L)
    // The query changed while waiting, a newer search takes over
    if (searchText != searchQuery)
        return

    // For example, "ab" is dropped, while "abc" or "" goes through.
    if (searchText.length >= 3 || searchText.isEmpty()) {
        val trace = "textChanges => launch search: ${changed}"
        Loggers.multiLogger.d(trace)

        contactsViewModel.updateFilter(searchText, false)
    }
}
