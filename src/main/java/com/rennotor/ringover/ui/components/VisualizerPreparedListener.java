/*
 * Wraps a MediaPlayer prepared callback. It marks the visualizer as playing and then forwards the
 * call to the wrapped listener, if one was given.
 */
package com.rennotor.ringover.ui.components;

import android.media.MediaPlayer;

public final class VisualizerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerVisualizerView visualizer;
    public final MediaPlayer.OnPreparedListener preparedListener;

    public VisualizerPreparedListener(PlayerVisualizerView visualizer, MediaPlayer.OnPreparedListener preparedListener) {
        this.visualizer = visualizer;
        this.preparedListener = preparedListener;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The flag is set before forwarding, so the wrapped listener already sees the visualizer
        // as playing. A null listener is allowed and skipped.
        this.visualizer.isPlaying = true;
        MediaPlayer.OnPreparedListener preparedListener = this.preparedListener;
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }
}
