package com.rennotor.ringover.ui.conversations

import android.view.View

/**
 * Forwards clicks on the primary action to the view model.
 */
class MessageVocalDialogOnViewCreated2(private val dialog: MessageVocalDialog) : ((View) -> Unit) {
    /** Kotlin callback to react to click events. */
    override fun invoke(it: View) {
        dialog.viewModel.onPrimaryActionClick()
    }
}
