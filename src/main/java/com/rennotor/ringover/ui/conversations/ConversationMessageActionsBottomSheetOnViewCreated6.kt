/*
 * Click handler that asks the activity view model to download the item carried by the view model's
 * current event, then closes the sheet.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View

internal class ConversationMessageActionsBottomSheetOnViewCreated6(
    private val bottomSheet: ConversationMessageActionsBottomSheet
) : (View) -> Unit {

    override fun invoke(it: View) {
        bottomSheet.message?.let { message ->
            bottomSheet.viewModel?.let { viewModel ->
                val action = viewModel.action as ConversationMessageEvent
                viewModel.activity
                    .getViewModel()
                    .onMessageDownload(action.itemViewObject)
            }
        }

        bottomSheet.dismiss()
    }
}
