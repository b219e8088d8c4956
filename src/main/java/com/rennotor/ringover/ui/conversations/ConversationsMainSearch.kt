package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.sipmanager.SipManager
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the search of the conversations tab once typing settles: a query still current after 400 ms
 * is handed to the view model.
 */
class ConversationsMainSearch(
    private val query: String,
    private val fragment: ConversationsMainFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SipManager.delay(400L)
        if (query == fragment.searchText) {
            fragment.viewModel.search(query)
        }
    }
}
