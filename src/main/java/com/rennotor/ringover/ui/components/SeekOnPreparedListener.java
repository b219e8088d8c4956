/*
 * Once a MediaPlayer finishes preparing, this seeks to a stored position in milliseconds and
 * starts playback only when autoStart is set; the seek comes first, so playback begins there.
 */
package com.rennotor.ringover.ui.components;

import android.media.MediaPlayer;

public final class SeekOnPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int seekPosition;
    public final boolean autoStart;

    public SeekOnPreparedListener(int seekPosition, boolean autoStart) {
        this.seekPosition = seekPosition;
        this.autoStart = autoStart;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(seekPosition);
        if (autoStart) mediaPlayer.start();
    }
}
