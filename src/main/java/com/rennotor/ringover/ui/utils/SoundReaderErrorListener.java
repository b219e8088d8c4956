/*
 * Reports any player error to the listener as a completed playback, without changing the status.
 * Returning true marks the error as handled, so MediaPlayer does not also call the completion
 * listener.
 */
package com.rennotor.ringover.ui.utils;

import android.media.MediaPlayer;

import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;

public final class SoundReaderErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        SoundReaderListener soundReaderListener = this.soundReader.listener;
        if (soundReaderListener != null) {
            ((RecordingUiCallback) soundReaderListener).onPlaybackCompleted(this.soundReader);
        }

        return true;
    }

    public final SoundReader soundReader;

    public SoundReaderErrorListener(SoundReader soundReader) {
        this.soundReader = soundReader;
    }
}
