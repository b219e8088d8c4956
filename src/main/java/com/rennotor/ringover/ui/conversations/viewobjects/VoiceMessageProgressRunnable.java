/*
 * Links one voice-message row's waveform view, elapsed-time label and play button to the
 * MediaPlayer held by the waveform view. Each run does one of two things. While the player plays,
 * it advances the label and the waveform and schedules the next run on the view's message queue.
 * Once the player has stopped, it restores the play icon and cancels any runs still queued for it.
 * After a first run it keeps itself going, with no outside scheduling, until playback ends.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.rennotor.ringover.ui.utils.DateUtils;

/**
 * Progress of a voice message while it plays: the elapsed time and the waveform fraction, every
 * 80 ms (kind 5 of android.support.v4.media.g_2, which hands on to this class).
 */
public final class VoiceMessageProgressRunnable implements Runnable {
    private final PlayerVisualizerView playerVisualizerView;
    private final AppCompatTextView timeView;
    private final ImageView playButton;

    public VoiceMessageProgressRunnable(PlayerVisualizerView playerVisualizerView, AppCompatTextView timeView, ImageView playButton) {
        this.playerVisualizerView = playerVisualizerView;
        this.timeView = timeView;
        this.playButton = playButton;
    }

    @Override
    public void run() {
        // Without a player nothing is updated and this runnable is not posted again.
        if (playerVisualizerView.getMediaPlayer() != null) {
            MediaPlayer mediaPlayer = playerVisualizerView.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // The position is in milliseconds, so integer division gives whole seconds. For
                // example, 65432 ms is passed as 65.
                timeView.setText(DateUtils.formatDurationClock(playerVisualizerView.getMediaPlayer().getCurrentPosition() / 1000));
                // Progress is position divided by duration as floats, for example 30000 /
                // 120000 = 0.25.
                playerVisualizerView.setProgressFraction(((float) playerVisualizerView.getMediaPlayer().getCurrentPosition()) / ((float) playerVisualizerView.getMediaPlayer().getDuration()));
                // Reposts itself every 80 ms while playback continues; when playback
                // stops, the else branch removes pending posts.
                playerVisualizerView.postDelayed(this, 80);
            } else {
                // Reached when the player exists but is paused or finished, so the button offers
                // play again.
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                // When playback stops the fraction is set to 100, not 1.0, so the view
                // receives a value far outside the 0 to 1 range used while playing.
                playerVisualizerView.setProgressFraction(100.0f);
                playerVisualizerView.removeCallbacks(this);
            }
        }
    }
}
