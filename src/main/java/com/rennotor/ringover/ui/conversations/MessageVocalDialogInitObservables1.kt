/*
 * Turns the vocal-message dialog's view states into actions on the screen that opened it.
 * EmptyState stops playback and posts the recorded file, EmptyState2 stops playback and cancels
 * the file, and ClearState stops playback and asks the user through a confirmation whose buttons
 * carry the file and an action code. In each of these three cases the vocal dialog is dismissed at
 * the end, and other states do nothing. The callback's kind picks which activity's view model
 * receives the file.
 */
package com.rennotor.ringover.ui.conversations

import androidx.appcompat.app.AlertDialog
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity
import com.rennotor.ringover.ui.conversations.omnichannel.FileDialogClickListener

class MessageVocalDialogInitObservables1(private val dialog: MessageVocalDialog) :
    ((ViewState) -> Unit) {
    /** Reacts to the dialog's view states and hands the recorded file to the calling screen. */
    override fun invoke(state: ViewState) {
        if (state is EmptyState) {
            // A null player is skipped, so dismissal still happens when nothing was playing.
            dialog.audioPlayer?.stop()
            // The stored callback is cast to VocalMessageListener, so any other listener type
            // throws ClassCastException; a null callback goes straight to dismissal.
            dialog.playbackCallback?.let { listener ->
                val callback = listener as VocalMessageListener
                // Kind 0 belongs to ConversationMessagesActivity, any other kind to the channel screen
                when (callback.kind) {
                    0 -> (callback.activity as ConversationMessagesActivity).viewModel.clickOnPostMessageVocal(callback.file)
                    else -> (callback.activity as ChannelConversationMessagesActivity).viewModel.clickOnPostMessageVocal(callback.file)
                }
            }
            dialog.dismiss()
            // Returning here keeps the later state checks from running after the dialog is gone.
            return
        }

        // Same flow as the post branch, but the view model cancels the file instead of posting it.
        if (state is EmptyState2) {
            dialog.audioPlayer?.stop()
            dialog.playbackCallback?.let { listener ->
                val callback = listener as VocalMessageListener
                when (callback.kind) {
                    0 -> (callback.activity as ConversationMessagesActivity).viewModel.clickOnCancelMessageVocal(callback.file)
                    else -> (callback.activity as ChannelConversationMessagesActivity).viewModel.clickOnCancelMessageVocal(callback.file)
                }
            }
            dialog.dismiss()
            return
        }

        // Unlike the two branches above, the file is not acted on here; the user decides through a
        // confirmation dialog.
        if (state is ClearState) {
            dialog.audioPlayer?.stop()
            dialog.playbackCallback?.let { listener ->
                val callback = listener as VocalMessageListener
                when (callback.kind) {
                    0 -> {
                        val activity = callback.activity as ConversationMessagesActivity
                        var builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                        // Not cancelable, so the user has to pick one of the two buttons to close
                        // it.
                        builder.setCancelable(false)
                        builder.setMessage(activity.getString(R.string.conversation_post_message_vocal_file))
                        // The positive button carries code 0 and the negative button code 1, each
                        // passed with the activity and the file to the click listener.
                        builder.setPositiveButton(
                            R.string.account_confirm_logout_dialog_btn_positive,
                            FileActionClickListener(activity, callback.file, 0)
                        )
                        builder.setNegativeButton(
                            R.string.cancel,
                            FileActionClickListener(activity, callback.file, 1)
                        )
                        // This local shadows the dialog field inside this block only, so the
                        // dismiss call below still closes the vocal dialog.
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }

                    else -> {
                        // Same confirmation as above but for the channel screen, with
                        // FileDialogClickListener in place of FileActionClickListener.
                        val activity = callback.activity as ChannelConversationMessagesActivity
                        var builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(activity.getString(R.string.conversation_post_message_vocal_file))
                        builder.setPositiveButton(
                            R.string.account_confirm_logout_dialog_btn_positive,
                            FileDialogClickListener(activity, callback.file, 0)
                        )
                        builder.setNegativeButton(
                            R.string.cancel,
                            FileDialogClickListener(activity, callback.file, 1)
                        )
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }
                }
            }
            // The vocal dialog closes right after the confirmation is shown, while the
            // confirmation stays on screen.
            dialog.dismiss()
            return
        }
    }
}
