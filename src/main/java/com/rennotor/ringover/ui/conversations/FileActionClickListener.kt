package com.rennotor.ringover.ui.conversations

import android.content.DialogInterface
import java.io.File

/** Buttons of the "post the voice message?" prompt: kind 0 posts the file, any other kind drops it. */
class FileActionClickListener(
    private val activity: ConversationMessagesActivity,
    private val file: File,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) activity.viewModel.clickOnPostMessageVocal(file)
        else activity.viewModel.clickOnCancelMessageVocal(file)
        dialog.dismiss()
    }
}
