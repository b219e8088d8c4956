/*
 * Periodic AudioRecord callback that drains a WavRecorder. On each notification it reads one
 * buffer of audio, appends it to the recorder's file, grows dataLength by the buffer size and
 * keeps the highest sample value seen in readOffset. Marker callbacks do nothing.
 */
package com.rennotor.ringover.ui.utils;

import android.media.AudioRecord;

import java.io.IOException;

public final class AudioRecordListener implements AudioRecord.OnRecordPositionUpdateListener {
    public final WavRecorder owner;

    @Override
    public final void onPeriodicNotification(AudioRecord audioRecord) {
        WavRecorder wavRecorder = this.owner;
        wavRecorder.audioRecord.read(wavRecorder.buffer, 0, wavRecorder.buffer.length);
        try {
            wavRecorder.file.write(wavRecorder.buffer);
            wavRecorder.dataLength = wavRecorder.dataLength + wavRecorder.buffer.length;
            // Keep the highest sample value read so far.
            if (wavRecorder.bitsPerSample == 16) {
                for (int i = 0; i < wavRecorder.buffer.length / 2; i++) {
                    // Samples are 16-bit little-endian, so bytes 0x34 then 0x12 give 0x1234, which
                    // is 4660. The low byte is masked so that its sign bit does not spread into
                    // the high byte.
                    short sample = (short) (wavRecorder.buffer[(i * 2) + 1] << 8 | (wavRecorder.buffer[i * 2] & 0xFF));
                    if (sample > wavRecorder.readOffset) {
                        wavRecorder.readOffset = sample;
                    }
                }
                return;
            }
            int length = wavRecorder.buffer.length;
            for (int i2 = 0; i2 < length; i2++) {
                // In 8-bit mode each byte is compared as a signed Java byte, from -128 to 127.
                byte sample = wavRecorder.buffer[i2];
                if (sample > wavRecorder.readOffset) {
                    wavRecorder.readOffset = sample;
                }
            }
        } catch (IOException e) {
            // A failed write is only printed, and dataLength and readOffset stay unchanged for
            // that buffer.
            e.printStackTrace();
        }
    }

    @Override
    public final void onMarkerReached(AudioRecord audioRecord) {
    }

    public AudioRecordListener(WavRecorder wavRecorder) {
        this.owner = wavRecorder;
    }
}
