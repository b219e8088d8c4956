package com.rennotor.ringover.ui.dialogs

import android.view.View
import android.view.hide

class ChooseTagsDialogOnViewCreated4(private val dialog: ChooseTagsDialog) : (View) -> Unit {
   override fun invoke(p1: View) {
      // Order matters: clear the text, then reset the results, then hide the close button.
      dialog.binding.edtSearch.text?.clear()
      dialog.viewModel.clearSearch()
      dialog.binding.closeSearch.hide()
   }
}
