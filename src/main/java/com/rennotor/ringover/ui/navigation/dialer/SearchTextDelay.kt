package com.rennotor.ringover.ui.navigation.dialer

import kotlinx.coroutines.delay

/**
 * Debounces typing: each keystroke starts its own wait, and only the last one still matching
 * triggers a search.
 */
suspend fun DialerFragment.searchAfterDelay(searchText: String, watcher: DialerNumberTextWatcher, fragment: DialerFragment) {
    delay(300L)

    // Only search when the number did not change during the delay
    if (searchText == watcher.previousNumber) {
        // A stale call after 300 ms sees a newer previousNumber and does nothing.
        DialerFragment.onUpdateNumber(fragment)
    }
}
