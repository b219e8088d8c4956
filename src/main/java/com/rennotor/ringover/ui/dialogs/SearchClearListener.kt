/*
 * Clear-button handler that empties the search field, calls save on the view model, then passes
 * closeSearch to c_2.i.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class SearchClearListener(private val dialog: ChooseIvrsDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.binding.edtSearch.text?.clear()
        dialog.viewModel.save()
        android.view.c_2.i(dialog.binding.closeSearch)
    }
}
