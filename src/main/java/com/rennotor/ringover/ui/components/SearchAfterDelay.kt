package com.rennotor.ringover.ui.components

import kotlinx.coroutines.delay

internal suspend fun searchAfterDelay(
    searchText: String,
    watcher: SearchQueryWatcher,
    fragment: SearchContactFragment,
) {
    // Waits 500 ms so rapid typing only searches once.
    delay(500L)
    // only search if the query has not changed while waiting
    if (searchText == watcher.lastQuery) {
        // Passes the watcher's current query, already equal to the text this call started with.
        fragment.viewModel.setQuery(watcher.lastQuery)
    }
}
