/*
 * Streams one HTTP download into a file while reporting progress. createFlowable builds the
 * Flowable, and the other public entry points and execute all delegate to it. The private download
 * does the work only when someone subscribes, on the subscriber's thread. A null request becomes
 * an error stream at once. Progress is an integer percentage sent with LATEST backpressure, so a
 * slow consumer sees the most recent share rather than every step.
 */
package com.rennotor.appcore.business.account

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import okhttp3.OkHttpClient
import okhttp3.Request
import tracing.PerformanceTracer
import usecase.UseCase
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads a file to local storage and emits the share already written, in percent, then
 * completes. Runs on subscription, on the caller's scheduler.
 */
class FileDownloaderUseCase(private val client: OkHttpClient) : UseCase<Int, FileDownloadRequest?>() {

    fun createFlowable(params: FileDownloadRequest?): Flowable<Int> {
        // The trace brackets only the building of the stream; the download itself runs later, on
        // subscription, outside it.
        val trace = PerformanceTracer.startTrace("onFileDownloaderUseCaseTrace")
        val flowable = if (params == null) {
            // The stream fails on subscribe with the error from ErrorSupplier(10) and sends no
            // request.
            Flowable.error<Int>(ErrorSupplier(10).call() as Throwable)
        } else {
            Flowable.create<Int>({ emitter -> download(params, emitter) }, BackpressureStrategy.LATEST)
        }
        trace.stop()
        return flowable
    }

    fun createStream(params: FileDownloadRequest?): Flowable<Int> = createFlowable(params)

    fun download(params: FileDownloadRequest?): Flowable<Int> = createFlowable(params)

    fun downloadFile(params: FileDownloadRequest?): Flowable<Int> = createFlowable(params)

    /** The download is a Flowable, so execute hands back [createFlowable]'s. */
    @Suppress("UNCHECKED_CAST")
    override fun <S> execute(params: FileDownloadRequest?): S = createFlowable(params) as S

    private fun download(params: FileDownloadRequest, emitter: FlowableEmitter<Int>) {
        // An existing file with force off counts as already downloaded: 100 is emitted, then
        // completion.
        if (!params.force && params.path.exists()) {
            emitter.onNext(100)
            emitter.onComplete()
            return
        }
        // Set once the output file is open and cleared only at end of input; it decides below
        // whether the file on disk is deleted.
        var partial = false
        try {
            // execute() blocks the subscribing thread, and use closes the response on every path.
            client.newCall(Request.Builder().url(params.url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    // This reaches the IOException handler below; no output file is open yet, so
                    // nothing is deleted.
                    throw IOException("Download of ${params.url} failed: HTTP ${response.code}")
                }
                params.path.parentFile?.mkdirs()
                // contentLength is -1 when the server sends no length; then no intermediate
                // progress is emitted, only the final 100.
                val total = body.contentLength()
                var written = 0L
                body.byteStream().use { input ->
                    FileOutputStream(params.path).use { output ->
                        partial = true
                        val buffer = ByteArray(8192)
                        // Cancellation is checked once per 8192-byte chunk, and leaving the loop
                        // this way keeps partial true.
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                partial = false
                                break
                            }
                            output.write(buffer, 0, read)
                            written += read
                            // The product is computed in Long, so large files do not overflow.
                            // Example: 4096 of 16384 bytes gives 4096 * 100 / 16384 = 25.
                            if (total > 0) emitter.onNext((written * 100 / total).toInt())
                        }
                    }
                }
            }
            // After a cancel the incomplete file is deleted and no terminal event is sent.
            if (partial) {
                params.path.delete()
                return
            }
            // 100 is sent even when the length was unknown, so completion always comes with 100.
            emitter.onNext(100)
            emitter.onComplete()
        } catch (e: IOException) {
            if (partial) params.path.delete()
            // tryOnError drops the error when the subscriber has already cancelled, rather than
            // routing it to the global error handler.
            emitter.tryOnError(e)
        }
    }
}
