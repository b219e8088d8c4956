package com.rennotor.ringover.ui.calllogs

import kotlinx.coroutines.delay

/** SearchQueryListener's delayed search: filters the transcription once the text has stayed the same for 250 ms. */
internal suspend fun searchAfterDelay(text: String, fragment: CallLogDetailsInfoFragment) {
    delay(250L)
    if (text == fragment.searchText) {
        fragment.viewModel.setNumberFilter(text)
    }
}
