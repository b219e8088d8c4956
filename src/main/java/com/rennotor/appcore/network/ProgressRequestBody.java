/*
 * Streams a file into the OkHttp sink in 2048-byte reads and, after each write, reports the
 * running share of the file's length to the listener. contentLength and writeTo both take
 * file.length(), so the declared size matches the bytes sent as long as the file does not change
 * during the upload.
 */
package com.rennotor.appcore.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that streams a file and reports the share already written, in percent, to its
 * callbacks (the voicemail uploads show it in a progress dialog).
 */
public final class ProgressRequestBody extends RequestBody {

    /**
     * Receives the upload progress, from 0 to 100.
     */
    public interface UploadCallbacks {
        void onUpdate(int percentage);
    }

    private static final int BUFFER_SIZE = 2048;

    public final File file;
    public final UploadCallbacks listener;
    public final String contentType;

    public ProgressRequestBody(File file, UploadCallbacks listener, String contentType) {
        this.file = file;
        this.listener = listener;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(this.contentType);
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = this.file.length();
        long uploaded = 0L;
        byte[] buffer = new byte[BUFFER_SIZE];
        // try-with-resources closes the file even when a sink write throws.
        try (InputStream in = new FileInputStream(this.file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // An empty file or a missing listener skips reporting, which also keeps total from
                // being a divisor of 0; multiplying by 100 before dividing keeps small shares,
                // e.g. 2048 of 10000 bytes gives 20, where dividing first would give 0.
                if (this.listener != null && total > 0L) {
                    this.listener.onUpdate((int) (100L * uploaded / total));
                }
            }
        }
    }
}
