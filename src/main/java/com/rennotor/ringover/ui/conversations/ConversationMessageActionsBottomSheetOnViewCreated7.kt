package com.rennotor.ringover.ui.conversations

import android.view.View

internal class ConversationMessageActionsBottomSheetOnViewCreated7(
    private val bottomSheet: ConversationMessageActionsBottomSheet
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Archive runs only when both message and view model exist; a null either way just closes
        // the sheet.
        bottomSheet.message?.let { message ->
            bottomSheet.viewModel?.let { viewModel ->
                viewModel.activity
                    .getViewModel()
                    .onMessageArchive(message.messageId)
            }
        }

        bottomSheet.dismiss()
    }
}
