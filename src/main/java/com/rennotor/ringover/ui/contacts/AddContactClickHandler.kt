/*
 * Click listener that ignores the clicked view and asks the fragment's view model to add a
 * contact.
 */
package com.rennotor.ringover.ui.contacts

import android.view.View

class AddContactClickHandler(
    private val fragment: ContactDetailsCallLogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.addContact()
    }
}
