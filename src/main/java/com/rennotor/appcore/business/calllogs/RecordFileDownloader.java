/*
 * Writes a retrofit response body to a file path when a Single is subscribed, then emits a
 * FileResponse that points at that path. The body is copied in 4096-byte chunks, and the output
 * stream is flushed and closed before success is emitted. The input stream is closed in the
 * finally block. A missing body, or any Exception during the copy, reaches the emitter as an
 * error, and nothing is written if the subscriber has already disposed.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.SipManager;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class RecordFileDownloader implements SingleOnSubscribe {
    public final String pathToSaveFile;
    public final Response response;
    // Variant selector; every variant runs the same download.
    public final int variant;

    public RecordFileDownloader(Response response, String pathToSaveFile, int variant) {
        this.variant = variant;
        this.response = response;
        this.pathToSaveFile = pathToSaveFile;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws IOException {
        Intrinsics.checkNotNullParameter(this.response, "$response");
        Intrinsics.checkNotNullParameter(this.pathToSaveFile, "$pathToSaveFile");
        if (!emitter.isDisposed()) {
            ResponseBody body = (ResponseBody) this.response.body();
            if (body == null) {
                emitter.onError(new Exception("body is null"));
                return;
            }
            InputStream receivedInputStream = null;
            try {
                receivedInputStream = body.byteStream();
                // FileOutputStream truncates an existing file at this path, so an earlier partial
                // download there is overwritten.
                FileOutputStream fos = new FileOutputStream(this.pathToSaveFile);
                try {
                    byte[] data = new byte[4096];
                    while (true) {
                        Integer bytesRead = receivedInputStream != null ? Integer.valueOf(receivedInputStream.read(data)) : null;
                        Intrinsics.checkNotNull(bytesRead);
                        int read = bytesRead.intValue();
                        // A return of -1 marks the end of the stream. Each pass writes exactly the
                        // count just read: a 9192-byte body is written as 4096, 4096 and then
                        // 1000.
                        if (read == -1) {
                            fos.flush();
                            break;
                        }
                        fos.write(data, 0, read);
                    }
                } catch (Throwable th) {
                    // On failure the output stream is closed with the throwable attached, and the
                    // throwable is rethrown. If it is an Exception, the outer catch reports it
                    // through onError.
                    SipManager.closeSafely(fos, th);
                    throw th;
                }
                SipManager.closeSafely(fos, null);
                // Success is emitted only after the output stream is closed, so the file is
                // complete by the time subscribers receive its path.
                emitter.onSuccess(new RingoverApiResponse.FileResponse(this.pathToSaveFile));
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                if (receivedInputStream != null) {
                    receivedInputStream.close();
                }
            }
        }
    }
}
