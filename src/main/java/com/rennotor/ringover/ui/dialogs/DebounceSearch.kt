package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay

/**
 * Runs only after a 250 ms pause, so typing fast leaves earlier calls with stale text.
 */
suspend fun debounceSearch(searchText: String, fragment: OutputNumberFragment) {
    delay(250)
    // Only query when the text has not changed during the delay and is long enough
    if (searchText == fragment.searchText && fragment.searchText.length >= 2) {
        fragment.getViewModel().setQuery(fragment.searchText)
    } else {
        fragment.getViewModel().setQuery(null)
    }
}
