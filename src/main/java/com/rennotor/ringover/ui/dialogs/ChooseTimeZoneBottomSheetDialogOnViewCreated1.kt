/*
 * Empties the time-zone search field; the view passed in is ignored.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class ChooseTimeZoneBottomSheetDialogOnViewCreated1(private val dialog: ChooseTimeZoneBottomSheetDialog) : (View) -> Unit {
   override fun invoke(p1: View) {
      dialog.binding.searchBar.edtSearch.setText("")
   }
}
