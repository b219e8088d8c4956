/*
 * Toggles playback of a voice message shown in a PlayerVisualizerView when its button is clicked,
 * swapping the button icon to match. Pausing removes the progress runnable from the view's message
 * queue. Resuming stores that runnable on the view and posts it again, so progress updates stop
 * and restart in step with the MediaPlayer.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;

import e7.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final PlayerVisualizerView playerView;

    public final ImageView button;

    public final VoiceMessageProgressRunnable mediaPlayerRunnable;

    public PlayPauseClickListener(PlayerVisualizerView playerVisualizerView, AppCompatImageButton appCompatImageButton, VoiceMessageProgressRunnable runnable) {
        this.playerView = playerVisualizerView;
        this.button = appCompatImageButton;
        this.mediaPlayerRunnable = runnable;
    }

    @Override
    public final void onClick(View view) {
        PlayerVisualizerView playerVisualizerView = this.playerView;
        Intrinsics.l(playerVisualizerView, "$playerView");
        ImageView button = this.button;
        Intrinsics.l(button, "$button");
        VoiceMessageProgressRunnable runnable = this.mediaPlayerRunnable;
        Intrinsics.l(runnable, "$mediaPlayerRunnable");
        // Clicks do nothing unless the view's own isPlaying flag is set. That flag is separate
        // from MediaPlayer.isPlaying, which decides below between pausing and resuming.
        if (!playerVisualizerView.isPlaying) {
            return;
        }
        if (playerVisualizerView.getMediaPlayer().isPlaying()) {
            button.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            playerVisualizerView.mediaPlayer.pause();
            // Removing the callbacks cancels any pending run of the runnable, so progress stops
            // advancing while the player is paused.
            playerVisualizerView.removeCallbacks(runnable);
            return;
        }
        button.setImageResource(R.drawable.ic_pause_black_24dp);
        // start is skipped when the duration is not positive. The icon still changes to pause and
        // the runnable is still posted in that case.
        if (playerVisualizerView.mediaPlayer.getDuration() > 0) {
            playerVisualizerView.mediaPlayer.start();
        }
        // The runnable is recorded on the view before posting, so the view's field names the
        // runnable that is currently scheduled.
        playerVisualizerView.progressRunnable = runnable;
        playerVisualizerView.post(runnable);
    }
}
