/*
 * Debounces tag search: after waiting 500 ms, it filters the tags only if the dialog's query still
 * equals the text that started the wait.
 */
package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay
import app.logging.Loggers

suspend fun searchTagsAfterDelay(searchText: String, dialog: ChooseTagsDialog, editable: CharSequence?) {
   delay(500L)
   if (searchText != dialog.searchQuery) return
   Loggers.multiLogger.debug(" Search tag edtSearch => !!! Search !!! $editable")
   dialog.viewModel.filterTags(dialog.searchQuery)
}
