/*
 * Click listener that ignores the view and tells the fragment's view model the search was closed.
 */
package com.rennotor.ringover.ui.contacts

import android.view.View

class SearchClosedClickHandler(
    private val fragment: ContactDetailsCallLogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.onSearchClosed()
    }
}
