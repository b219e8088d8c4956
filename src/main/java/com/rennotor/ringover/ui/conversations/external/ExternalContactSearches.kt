/*
 * Debounced searches. Each text change starts one of these with its own query. After the 400 ms
 * wait, only the run whose query still matches the latest text goes on, so a fast burst of typing
 * yields one search. Example: typing "a", "ab", "abc" quickly starts three waits, and only "abc"
 * still equals the current text when they end.
 */
package com.rennotor.ringover.ui.conversations.external

import app.logging.Loggers
import com.rennotor.appcore.sipmanager.SipManager
import kotlinx.coroutines.CoroutineScope

/**
 * The SMS contact chooser's search once typing settles: a query still current after 400 ms, of
 * three letters or more (or empty, to list everyone again), filters the contacts.
 */
class ChooseContactSearch(
    private val query: String,
    private val sheet: ConversationExternalChooseContactBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SipManager.delay(400L)
        // Two letters never trigger a search: a settled "ab" leaves the list as it was, while ""
        // lists everyone again.
        if (query == sheet.currentQuery && (query.length >= 3 || query.isEmpty())) {
            Loggers.multiLogger.log("textChanges => launch search: $query")
            sheet.contactsListViewModel.updateFilter(query, false)
        }
    }
}

/** The same settled search for the one-way SMS list of the SMS tab. */
class ExternalOneWaySearch(
    private val query: String,
    private val fragment: ConversationsExternalFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SipManager.delay(400L)
        if (query == fragment.lastSearchText && (query.length >= 3 || query.isEmpty())) {
            Loggers.multiLogger.log("textChanges => launch search: $query")
            fragment.externalViewModel.setOneWaySearch(query)
        }
    }
}
