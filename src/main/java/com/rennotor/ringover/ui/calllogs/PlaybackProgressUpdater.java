/*
 * Repeating task that keeps the call record player of CallLogDetailsInfoFragment in step with its
 * MediaPlayer. Each run reads the player through the fragment's binding. While it plays, the run
 * writes the formatted position to durationText, sets the waveform fraction to position over
 * duration, and posts itself again on playerView. When playback is no longer running, it restores
 * the play icon, sets the progress, and removes its own queued callbacks, which ends the loop. The
 * binding must be set on every run.
 */
package com.rennotor.ringover.ui.calllogs;

import android.media.MediaPlayer;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import app.binding.CallLogDetailsBinding;

public final class PlaybackProgressUpdater implements Runnable {
    /**
     * Held strongly, so a posted run keeps the fragment reachable until it executes or is removed.
     */
    public final CallLogDetailsInfoFragment fragment;

    public PlaybackProgressUpdater(CallLogDetailsInfoFragment callLogDetailsInfoFragment) {
        this.fragment = callLogDetailsInfoFragment;
    }

    // Refreshes the elapsed time and waveform progress every 80 ms while the record plays
    @Override
    public final void run() {
        CallLogDetailsInfoFragment callLogDetailsInfoFragment = this.fragment;
        CallLogDetailsBinding callLogDetailsInfoBinding = callLogDetailsInfoFragment.binding;
        if (callLogDetailsInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With no MediaPlayer the run ends without reposting, so the loop stops and the button
        // icon is left as it was.
        if (callLogDetailsInfoBinding.playerView.getMediaPlayer() != null) {
            MulticastLogger multicastLogger = Loggers.multiLogger;
            CallLogDetailsBinding callLogDetailsInfoBinding1 = callLogDetailsInfoFragment.binding;
            if (callLogDetailsInfoBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MediaPlayer mediaPlayer = callLogDetailsInfoBinding1.playerView.mediaPlayer;
            // Logs isPlaying on every tick; at the 80 ms delay that is about 12 lines per second
            // of playback (1000 / 80 = 12.5).
            multicastLogger.debug(android.support.v4.media.c_2.p("recordRunnable => isPlaying: ", mediaPlayer != null && mediaPlayer.isPlaying()));
            CallLogDetailsBinding callLogDetailsInfoBinding2 = callLogDetailsInfoFragment.binding;
            if (callLogDetailsInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MediaPlayer mediaPlayer2 = callLogDetailsInfoBinding2.playerView.mediaPlayer;
            // Playing is checked once per tick, so a pause lands in the else branch just as
            // reaching the end does.
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                CallLogDetailsBinding callLogDetailsInfoBinding3 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getCurrentPosition returns milliseconds, per MediaPlayer, and formatDuration
                // turns that into the displayed text.
                String duration = CallLogDetailsInfoFragment.formatDuration(callLogDetailsInfoBinding3.playerView.getMediaPlayer().getCurrentPosition());
                callLogDetailsInfoBinding3.durationText.setText(duration);
                CallLogDetailsBinding callLogDetailsInfoBinding4 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerVisualizerView playerVisualizerView = callLogDetailsInfoBinding4.playerView;
                // Taken as a float so the division below is not integer division: 30000 ms into a
                // 120000 ms record gives 0.25.
                float currentPosition = playerVisualizerView.getMediaPlayer().getCurrentPosition();
                CallLogDetailsBinding callLogDetailsInfoBinding5 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerVisualizerView.setProgressFraction(currentPosition / callLogDetailsInfoBinding5.playerView.getMediaPlayer().getDuration());
                CallLogDetailsBinding callLogDetailsInfoBinding6 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reposting from inside run keeps one pending instance per tick, as long as
                // nothing else posts this runnable.
                callLogDetailsInfoBinding6.playerView.postDelayed(this, 80L);
            } else {
                multicastLogger.debug("recordRunnable => end of media");
                CallLogDetailsBinding callLogDetailsInfoBinding3 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Restores the play-arrow drawable on the play/pause button once playback is no
                // longer running.
                callLogDetailsInfoBinding3.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                CallLogDetailsBinding callLogDetailsInfoBinding4 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callLogDetailsInfoBinding4.playerView.setProgressFraction(100.0f);
                CallLogDetailsBinding callLogDetailsInfoBinding5 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Drops any copy of this runnable still queued on playerView, so an extra earlier
                // post cannot restart updates.
                callLogDetailsInfoBinding5.playerView.removeCallbacks(this);
            }
        }
    }
}
