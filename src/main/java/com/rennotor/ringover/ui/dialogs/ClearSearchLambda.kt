/*
 * Clears the search field and the view model's search, then calls c_2.i on resetSearch.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import android.view.c_2

class ClearSearchLambda(private val owner: ChooseContactBottomSheet) :  (View) -> Unit by {
    /**
     * Nothing is cleared here when the text is null.
     */
    owner.binding.edtSearchContact.text?.clear()
    owner.contactsViewModel.clearSearch()
    c_2.i(owner.binding.resetSearch)
}
