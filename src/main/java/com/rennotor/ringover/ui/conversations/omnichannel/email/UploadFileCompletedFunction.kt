/*
 * Handles one finished attachment upload. It turns the server's file path into a download entry
 * and appends that entry to the request's attached-file list. It then either posts the message or
 * hands the remaining files back to uploadAttachmentsAndPost. Each call adds exactly one entry, so
 * the request collects one entry per completed upload before the post.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.RingoverApiRequest.ChannelConversationPostMessageRequest
import com.rennotor.appcore.network.RingoverApiRequest.ConversationAttachedFilesRequest
import com.rennotor.appcore.network.RingoverApiResponse.FileResponse
import app.logging.Loggers
import java.io.File

internal class UploadFileCompletedFunction(
    private val attachedFile: AttachedFile2,
    private val request: ChannelConversationPostMessageRequest,// with attached files, to be updated and moved forward
    private val teamId: Long,
    private val userId: Long,
    private val conversationIdentifier: String,
    private val viewModel: PostEmailViewModelImpl,
    private val newFiles: ArrayList<AttachedFile2>
) : (FileResponse) -> Unit {
    override fun invoke(response: FileResponse) {
        Loggers.logger.debug("uploadConversationFileUseCase => completed: $response")
        val firstPair = Pair(File(response.path), attachedFile.name)
        // Copies the existing entries into a fresh list before appending, so earlier uploads are
        // kept. The local newFiles declared inside this block hides the constructor field only
        // within the block.
        val secondPair = run {
            val files = request.attachedFiles
            val newFiles = arrayListOf<ConversationAttachedFilesRequest>()
            if (files != null) {
                newFiles.addAll(files)
            }

            // Example: teamId 5, userId 7, conversationIdentifier "c1" and path "/x/a.pdf" give
            // the cdn URL plus
            // "/v2/private/download/teams/5/users/7/types/sharing/conversations/c1/a.pdf". The
            // size comes from File.length(), which is 0 when no such local file exists.
            newFiles.add(
                ConversationAttachedFilesRequest(
                    "${com.rennotor.appcore.network.ServerUrls.cdn}/v2/private/download/teams/$teamId" +
                            "/users/$userId" +
                            "/types/sharing/conversations/$conversationIdentifier" +
                            "/${firstPair.first.name}",
                    firstPair.first.length(),
                    firstPair.second,
                    com.bumptech.glide.c_2.k(
                        viewModel.context,
                        firstPair.first
                    )
                )
            )
            return@run newFiles
        }
        request.attachedFiles = secondPair
        Loggers.logger.debug("uploadConversationFileUseCase => newFiles: $newFiles")
        Loggers.logger.debug("uploadConversationFileUseCase => request: $request")

        // This check uses the constructor's newFiles: an empty list means no uploads remain and
        // the request is posted.
        if (newFiles.isEmpty()) {
            viewModel.postConversationMessage(request)
        } else {
            viewModel.uploadAttachmentsAndPost(request, newFiles)
        }
    }
}
