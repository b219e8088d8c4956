/*
 * Handles a failed attachment download on an incoming message row. Every failure is logged with
 * the file reference. Only an HTTP error also turns the file label into an error notice, using
 * text chosen from the status code and a tint on the bubble.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.h
import android.view.p
import com.rennotor.ringover.R
import app.binding.ConversationMessageInBinding
import compat.ContextColorResolver
import app.logging.Loggers
import retrofit2.HttpException

class AttachedFileDownloadErrorHandler(
        private val attachedFile: String,
        private val view: View,
        private val binding: ConversationMessageInBinding
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Loggers.multiLogger.error("downloadFile => error: ${throwable.localizedMessage}, $attachedFile")

        if (throwable is HttpException) {
            // Status 403 and 404 get fixed strings. Any other status shows the server's raw error
            // body. A missing or empty body falls back to the 403 text, so a 500 with an empty
            // body shows the 403 message.
            val message = when (throwable.code()) {
                403 -> view.context.getString(R.string.conversation_error_attached_file_403)
                404 -> view.context.getString(R.string.conversation_error_attached_file_404)

                else -> {
                    (throwable.response()?.errorBody()?.string() ?: "")
                            .ifEmpty { view.context.getString(R.string.conversation_error_attached_file_403) }
                }
            }

            binding.attachedFileTextLayout.p()
            binding.attachedFileText.text = message
            // Keeps the current typeface and only changes its style to italic. The binder sets it
            // back to NORMAL, and the text color back to white, on the next bind.
            binding.attachedFileText.setTypeface(binding.attachedFileText.typeface, Typeface.ITALIC)
            binding.attachedFileText.setTextColor(ColorStateList.valueOf(
                ContextColorResolver.getColor(view.context, R.color.textColorPrimary)))
            binding.attachedFileSize.h()
            binding.attachedFileType.h()
            binding.messageContainer.backgroundTintList = ColorStateList.valueOf(
                ContextColorResolver.getColor(view.context, R.color.conversationMessageAttachedFileError))
        }
    }
}
