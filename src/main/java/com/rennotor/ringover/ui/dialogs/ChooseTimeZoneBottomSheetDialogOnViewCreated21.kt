/*
 * Debounces time-zone search: after waiting 250 ms, it searches only if the query is unchanged and
 * at least two characters long, so a query of "a" never searches.
 */
package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay
import app.logging.Loggers

suspend fun searchTimeZonesAfterDelay(searchText: String, dialog: ChooseTimeZoneBottomSheetDialog) {
   delay(250L)
   if (searchText != dialog.searchQuery) return
   if(dialog.searchQuery.length < 2)
      return
   Loggers.multiLogger.info(" Search item edtSearch => !!! Search !!! ${dialog.searchQuery}")
   ChooseTimeZoneBottomSheetDialog.searchTimeZones(dialog, dialog.searchQuery)
}
