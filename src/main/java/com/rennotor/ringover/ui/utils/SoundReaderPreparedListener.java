/*
 * Starts playback once the player finishes asynchronous preparation. It marks the SoundReader
 * READY and then, because autoStart is always true, posts the progress runnable with a 60 ms
 * delay, starts the player and sets PLAYING.
 */
package com.rennotor.ringover.ui.utils;

import android.media.MediaPlayer;

import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;

public final class SoundReaderPreparedListener implements MediaPlayer.OnPreparedListener {

    public final boolean autoStart;

    public final SoundReader soundReader;

    public SoundReaderPreparedListener(SoundReader soundReader) {
        this.soundReader = soundReader;
        this.autoStart = true;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SoundReader$Status ready = SoundReader$Status.READY;
        SoundReader soundReader = this.soundReader;
        soundReader.status = ready;
        if (this.autoStart) {
            soundReader.checkNotReleased();
            MediaPlayer player = soundReader.player;
            if (player != null && soundReader.status == ready) {
                // A zero duration leaves nothing to play, so instead the listener gets
                // onPlaybackCompleted and the status stays READY. A null player takes the same
                // path.
                if (player.getDuration() != 0) {
                    soundReader.handler.postDelayed(soundReader.progressRunnable, 60L);
                    soundReader.player.start();
                    soundReader.status = SoundReader$Status.PLAYING;
                    return;
                }
            }
            SoundReaderListener soundReaderListener = soundReader.listener;
            if (soundReaderListener != null) {
                ((RecordingUiCallback) soundReaderListener).onPlaybackCompleted(soundReader);
            }
        }
    }
}
