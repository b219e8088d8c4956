/*
 * Shows the call log progress bar while contacts load and hides it otherwise.
 */
package com.rennotor.ringover.ui.contacts

import androidx.core.view.isVisible

class LoadingVisibilityHandler(
    private val fragment: ContactDetailsCallLogFragment
) : (Boolean) -> Unit {
    override fun invoke(contactsLoading: Boolean) {
        with(fragment.binding) {
            contactDetailsCallLogProgressBar.isVisible = contactsLoading
        }
    }
}
