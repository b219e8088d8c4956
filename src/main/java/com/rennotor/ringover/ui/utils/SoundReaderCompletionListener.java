/*
 * Ends playback through finishPlayback when the player reaches the end of its data, unless looping
 * is on, in which case the player keeps going.
 */
package com.rennotor.ringover.ui.utils;

import android.media.MediaPlayer;

public final class SoundReaderCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        if (!this.soundReader.player.isLooping()) {
            this.soundReader.finishPlayback();
        }
    }

    public final SoundReader soundReader;

    public SoundReaderCompletionListener(SoundReader soundReader) {
        this.soundReader = soundReader;
    }
}
