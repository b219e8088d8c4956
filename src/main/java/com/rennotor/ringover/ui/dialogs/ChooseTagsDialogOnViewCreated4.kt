/*
 * Handles closing the search: it clears the search field, resets the view model's search, then
 * passes the close button to c_2.h.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import android.view.c_2

class ChooseTagsDialogOnViewCreated4(private val dialog: ChooseTagsDialog) : (View) -> Unit {
   override fun invoke(p1: View) {
      dialog.binding.edtSearch.text?.clear()
      dialog.viewModel.clearSearch()
      c_2.h(dialog.binding.closeSearch)
   }
}
