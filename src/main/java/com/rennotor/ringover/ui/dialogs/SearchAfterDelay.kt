/*
 * Debounces search: after waiting 500 ms it searches only if searchQuery still equals the text
 * captured when the wait began.
 */
package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay
import app.logging.Loggers

suspend fun ChooseIvrsDialog.searchAfterDelay(
    stateSearch: String,
    s: CharSequence
) {
    delay(500L)
    val now = searchQuery
    if (stateSearch == now) {
        Loggers.multiLogger.info(" Search item edtSearch => !!! Search !!! $s")
        viewModel.search(
            now
        )
    }
}
