/*
 * Error callback for an attachment download. It logs every failure. For an HTTP failure it also
 * turns the status into a message, shows that message in the attachment text and restyles the
 * outgoing message row as failed. The argument must be a Throwable. A failure that is not an
 * HttpException is only logged and leaves the row unchanged.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.h
import android.view.p
import com.rennotor.ringover.R
import compat.ContextColorResolver
import app.binding.ConversationMessageOutBinding
import app.logging.Loggers
import retrofit2.HttpException

internal class AttachedFileErrorLambda(
    private val itemView: View,
    private val binding: ConversationMessageOutBinding
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException if anything other than a Throwable is passed; the
        // download subscription passes its error here.
        val error = p1 as Throwable
        Loggers.multiLogger.error("downloadFile => error: ${error.localizedMessage}")
        if (error is HttpException) {
            // 404 and 403 each get their own string. Any other code shows the raw error body, e.g.
            // a 500 whose body reads "quota exceeded" shows that text.
            val errorMessage = when (error.code()) {
                404 -> itemView.context.getString(R.string.conversation_error_attached_file_404)
                403 -> itemView.context.getString(R.string.conversation_error_attached_file_403)
                else -> {
                    val response = error.response()
                    val responseErrorBodyString = response?.errorBody()?.string()
                    // A null or empty body falls back to the 403 string, so the !! only runs once
                    // the body string is known to be non-null.
                    if ((responseErrorBodyString ?: "").isNotEmpty()) responseErrorBodyString!!
                    else itemView.context.getString(R.string.conversation_error_attached_file_403)
                }
            }
            binding.apply {
                attachedFileTextLayout.p()
                attachedFileText.apply {
                    text = errorMessage
                    setTypeface(typeface, Typeface.ITALIC)
                    // The italic style and primary text color set here are undone by the reset in
                    // OutConversationMessageBinder when the row is bound again.
                    setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(itemView.context, R.color.textColorPrimary)))
                }
                attachedFileSize.h()
                attachedFileType.h()
                senderName.apply { setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(itemView.context, R.color.textColorPrimary))) }
                message.apply { setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(itemView.context, R.color.textColorPrimary))) }
                // The attachment text and the whole message bubble get the same error tint; the
                // binder clears the bubble tint when the row is bound again.
                attachedFileText.apply { backgroundTintList = ColorStateList.valueOf(ContextColorResolver.resolve(itemView.context, R.color.conversationMessageAttachedFileError)) }
                messageContainer.backgroundTintList = ColorStateList.valueOf(ContextColorResolver.resolve(itemView.context, R.color.conversationMessageAttachedFileError))
            }
        }
    }
}
