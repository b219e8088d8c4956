/*
 * Receives the conversation's attachment list, starts one download per attachment into a
 * per-conversation cache folder, and records the attachment names. It then removes files in that
 * folder that are no longer attached and stores the name list in the cache. Last, it asks each
 * existing media component to reload. The downloads keep running after this returns, and their
 * subscriptions go to the view model's disposables.
 */
package com.rennotor.ringover.ui.conversations

import android.text.TextUtils
import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.account.DownloadFileParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.conversations.components.MediaFilesViewVMImpl
import com.rennotor.ringover.ui.conversations.components.MediaImagesViewVMImpl
import com.rennotor.ringover.ui.conversations.components.MediaPdfsViewVMImpl
import com.rennotor.ringover.ui.models.AttachedFile
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

class GetConversationFilesSuccessHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<List<RingoverApiResponse.AttachedFilesResponse>, Unit> {

    override fun invoke(p1: List<RingoverApiResponse.AttachedFilesResponse>) {
        val mutableFiles = mutableListOf<AttachedFile>()
        Loggers.multiLogger.debug("getConversationFilesUseCase => completed: $p1")
        // Example: cache dir /data/cache and conversation 7 give /data/cache/Conversations/7.
        val cachePath =
            TextUtils.join(
                File.separatorChar.toString(), listOf(
                    viewModel.context.cacheDir.path,
                    "Conversations",
                    viewModel.conversationId.toString()
                )
            )
        val filenames = mutableListOf<String>();
        p1.forEach {
            // The local name is the last segment of the URL path, so attachments whose URLs end in
            // the same name share one local file.
            val file = File(URI(it.url).path)
            filenames.add(file.name)
            // An empty display name is stored as null.
            mutableFiles.add(AttachedFile(file.name, it.name?.takeIf { it.isNotEmpty() }))
            // Progress is sampled to its latest value every two seconds, and only the newest value
            // is kept when the consumer falls behind. Loading turns on at subscription and off
            // when the stream completes, fails or is disposed.
            viewModel.fileDownloaderUseCase.createStream(
                params = DownloadFileParams(
                    url = it.url ?: "",
                    path = File(cachePath + File.separatorChar + file.name),
                    force = true
                )
            )
                .throttleLast(2L, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(o9.c_2.a())
                .subscribeOn(ca.e_2.b)
                .doOnSubscribe(DownloadFileLoadingCallback(viewModel))
                .doFinally { viewModel.loadingState.value = false }
                .subscribe(
                    { DownloadFileProgressLogger(it) },
                    { DownloadFileErrorLogger(it) },
                    { Loggers.multiLogger.debug("downloadFile => completed: ${file.name}") }
                ).also {
                    viewModel.disposables.add(it)
                }

        }
        Loggers.multiLogger.debug("synchronizeCache => cachePath: $cachePath, filenames: $filenames ")
        // remove cached files that are no longer attached to the conversation
        File(cachePath).listFiles()?.forEach {
            // A file is deleted when its name is not among the attachment names, so with no
            // attachments every file goes. Subfolders are kept, and a missing folder makes
            // listFiles return null, so nothing is deleted.
            if (it.isFile && (filenames.isEmpty() || filenames.all { filename -> filename != it.name }))
                it.delete()
        }
        // The key includes the conversation id, so each conversation's attachment list is stored
        // separately.
        CacheHelper.instance.persistObjectToPath(
            mutableFiles,
            "CONVERSATION_MESSAGES_ATTACHED_FILES_${viewModel.conversationId}"
        )
        // Each component is refreshed only once it exists, and the cast assumes its concrete
        // implementation class.
        if (viewModel.imagesComponent != null)
            (viewModel.imagesComponent as MediaImagesViewVMImpl).getImagesFromPath()
        if (viewModel.pdfsComponent != null)
            (viewModel.pdfsComponent as MediaPdfsViewVMImpl).getPdfsFromPath()
        if (viewModel.filesComponent != null)
            (viewModel.filesComponent as MediaFilesViewVMImpl).getFilesFromPath()
    }
}
