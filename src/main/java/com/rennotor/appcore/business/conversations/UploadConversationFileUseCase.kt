/*
 * Uploads a file picked for a conversation and reports the local path it used. createSingle opens
 * the uri's content and settles on a local File, either a cache copy or the path of a file-scheme
 * uri. It then sends the bytes of the first stream as a multipart upload. Null params, a stream
 * that cannot be opened and a missing destination file each become a Single that errors on
 * subscription.
 */
package com.rennotor.appcore.business.conversations

import android.content.Context
import android.text.TextUtils
import com.rennotor.appcore.network.CdnRingoverApiService
import common.copyInputStreamToFile
import common.toInputStream
import files.fileExtension
import io.reactivex.Single
import app.logging.Loggers
import app.params.ConversationFileParams
import tracing.PerformanceTracer
import usecase.UseCase
import com.rennotor.appcore.business.contacts.MissingParamsException
import com.rennotor.appcore.network.RingoverApiResponse.FileResponse as FileUploadedModel
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadConversationFileUseCase(private val context: Context, private val service: CdnRingoverApiService) : UseCase<FileUploadedModel, ConversationFileParams>() {
    override fun createSingle(params: ConversationFileParams?): Single<FileUploadedModel> {

        val appTrace = PerformanceTracer.start("onUploadConversationFileUseCaseCaseTrace")

        var singleResult: Single<FileUploadedModel>? = null
        if (params != null) {
            val contentResolver = context.contentResolver

            val stream = contentResolver.openInputStream(params.uri)

            // The stream opened here supplies the uploaded bytes; readBytes pulls the whole
            // content into memory before this block closes it. If openInputStream returns null,
            // the block is skipped and singleResult stays null.
            stream?.use { inputStream ->
                val mimeType = "application/octet"

                val folderName = "Conversations"
                val name = UUID.randomUUID().toString()
                // Gives the folder <cacheDir>/Conversations/42 for conversationIdentifier 42; the
                // random UUID then names the file inside it, so each call gets a new name.
                val fullPath = TextUtils.join(File.separatorChar.toString(), listOf(context.cacheDir.path, folderName, params.conversationIdentifier.toString()))
                val fullPathWithFile = fullPath + "/" + name

                Loggers.debug("createCacheFile => ")

                var finalDestFile: File? = null
                // content uris are copied into a cache file named after the display name's extension
                if (params.needCreateCacheFile) {
                    // The display name comes from the first row of the uri's metadata. When it is
                    // null, no destination file is set and the Single later fails with "File
                    // cannot be uploaded".
                    val cursor = context.contentResolver.query(params.uri, null, null, null, null)
                    cursor?.let {
                        var fileName: String?
                        it.moveToFirst()
                        fileName = it.getString(it.getColumnIndex("_display_name"))
                        it.close()

                        fileName?.let {
                            finalDestFile = File(fullPathWithFile + "." + File(it).fileExtension())
                        }
                    }

                    finalDestFile?.let {
                        it.parentFile?.mkdirs()
                        Loggers.debug("createCacheFile => finalDestFile: $finalDestFile")
                        try {
                            if (!it.exists()) {
                                // A second stream is opened for the copy because the first is kept
                                // for the upload body. Copy and open failures are only logged, so
                                // the upload still goes ahead.
                                context.contentResolver.openInputStream(params.uri)?.let { input -> it.copyInputStreamToFile(input) }
                            }

                            it.toInputStream().close()

                        } catch (e: Exception) {
                            Loggers.debug("createCacheFile => error open input stream")
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Without a cache copy, only file-scheme uris that have a path are accepted;
                    // the IllegalArgumentException is thrown from createSingle itself, not emitted
                    // through the Single.
                    if (params.uri.scheme == "file") {
                        params.uri.path?.let { path ->
                            finalDestFile = File(path)
                        } ?: throw IllegalArgumentException("Uri path is null: ${params.uri}")
                    } else {
                        throw IllegalArgumentException("Uri lacks 'file' scheme: ${params.uri}")
                    }
                }

                singleResult = finalDestFile?.let { file ->

                    val requestFile = RequestBody.create(mimeType.toMediaTypeOrNull(), inputStream.readBytes())

                    val body =
                        MultipartBody.Part.createFormData("file", file.name, requestFile)

                    // The upload Completable, retried under UploadConversationFileRetry, completes
                    // into a FileUploadedModel that holds the local file path rather than anything
                    // from the response.
                    service.uploadConversationFile(
                        requestFile,
                        body,
                        params.teamId,
                        params.userId,
                        params.conversationIdentifier,
                        file.name
                    ).doOnError {
                        Loggers.debug(it.toString())
                    }.retryWhen { UploadConversationFileRetry(it) as org.reactivestreams.Publisher<*> }.toSingle {
                        FileUploadedModel(file.path)
                    }
                } ?: Single.fromCallable<FileUploadedModel> {
                    throw Exception("File cannot be uploaded")
                }
            }

            singleResult = singleResult ?: Single.fromCallable<FileUploadedModel> {
                throw UnableToGetCacheFileException()
            }

        } else {
            singleResult = Single.fromCallable<FileUploadedModel> {
                throw MissingParamsException()
            }
        }

        appTrace.stop()

        return singleResult!!
    }
}
