/*
 * Click handler that passes the shown message's id to the activity view model's reply action, then
 * closes the sheet.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View

internal class ConversationMessageActionsBottomSheetOnViewCreated4(
    private val bottomSheet: ConversationMessageActionsBottomSheet
) : (View) -> Unit {

    override fun invoke(it: View) {
        bottomSheet.message?.let { message ->
            bottomSheet.viewModel?.let { viewModel ->
                viewModel.activity
                    .getViewModel()
                    .onMessageReply(message.messageId)
            }
        }

        // Outside both null checks, so the sheet closes even when no reply was requested.
        bottomSheet.dismiss()
    }
}
