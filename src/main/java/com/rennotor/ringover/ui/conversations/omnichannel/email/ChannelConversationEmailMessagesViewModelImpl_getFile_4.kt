/*
 * Error handler for an attachment download: logs the failure with its url, picks a user-facing
 * text and hands it to navigationEvents as a MessageEvent. An HTTP 403 or 404 maps to its own
 * string resource, while other HTTP codes show the server's error body.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.R
import retrofit2.HttpException

internal class ChannelConversationEmailMessagesViewModelImpl_getFile_4(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val url: String
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("downloadFile => error: ${error.localizedMessage}, $url")
        var errorMessage = error.localizedMessage
        if (error is HttpException) {
            // For example a 500 with body quota shows quota, while a 500 with no body shows the
            // 403 text.
            errorMessage = when (error.code()) {
                403 -> viewModel.context.getString(R.string.conversation_error_attached_file_403)
                404 -> viewModel.context.getString(R.string.conversation_error_attached_file_404)
                else -> {
                    // A missing response or error body counts as an empty body here.
                    val errorBody = error.response()?.errorBody()?.string() ?: ""
                    // an empty error body falls back to the access error text
                    if (errorBody.isEmpty()) viewModel.context.getString(R.string.conversation_error_attached_file_403) else errorBody
                }
            }
        }
        // A non-HTTP error with a null localizedMessage reaches the user as an empty string
        // through orEmpty.
        viewModel.navigationEvents.i(  MessageEvent(errorMessage.orEmpty()) )
    }
}
