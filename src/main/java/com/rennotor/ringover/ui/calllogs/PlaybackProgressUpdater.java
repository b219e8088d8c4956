package com.rennotor.ringover.ui.calllogs;

import android.media.MediaPlayer;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import viewbinding.CallLogDetailsInfoBinding;

/**
 * Runnable that reposts itself while playback continues and stops at the end of the media.
 */
public final class PlaybackProgressUpdater implements Runnable {
    public final CallLogDetailsInfoFragment fragment;

    public PlaybackProgressUpdater(CallLogDetailsInfoFragment callLogDetailsInfoFragment) {
        this.fragment = callLogDetailsInfoFragment;
    }

    // Refreshes the elapsed time and waveform progress every 80 ms while the record plays
    @Override
    public final void run() {
        CallLogDetailsInfoFragment callLogDetailsInfoFragment = this.fragment;
        CallLogDetailsInfoBinding callLogDetailsInfoBinding = callLogDetailsInfoFragment.binding;
        // Throws if the binding is not yet set, for example when the callback runs before the view
        // exists.
        if (callLogDetailsInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Nothing happens and nothing is reposted when no player is attached, so the loop ends
        // quietly.
        if (callLogDetailsInfoBinding.playerVisualizer.getMediaPlayer() != null) {
            MulticastLogger multicastLogger = Loggers.multiLogger;
            CallLogDetailsInfoBinding callLogDetailsInfoBinding1 = callLogDetailsInfoFragment.binding;
            if (callLogDetailsInfoBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MediaPlayer mediaPlayer = callLogDetailsInfoBinding1.playerVisualizer.mediaPlayer;
            multicastLogger.debug(android.support.v4.media.c_2.p("recordRunnable => isPlaying: ", mediaPlayer != null && mediaPlayer.isPlaying()));
            CallLogDetailsInfoBinding callLogDetailsInfoBinding2 = callLogDetailsInfoFragment.binding;
            if (callLogDetailsInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MediaPlayer mediaPlayer2 = callLogDetailsInfoBinding2.playerVisualizer.mediaPlayer;
            // Playing state is read again after logging; only a playing record schedules another
            // tick.
            if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                CallLogDetailsInfoBinding callLogDetailsInfoBinding3 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String duration = CallLogDetailsInfoFragment.formatDuration(callLogDetailsInfoBinding3.playerVisualizer.getMediaPlayer().getCurrentPosition());
                callLogDetailsInfoBinding3.durationText.setText(duration);
                CallLogDetailsInfoBinding callLogDetailsInfoBinding4 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerVisualizerView playerVisualizerView = callLogDetailsInfoBinding4.playerVisualizer;
                // Converted to float before dividing so the fraction is not truncated to 0; for
                // example 30000 of 120000 ms gives 0.25.
                float currentPosition = playerVisualizerView.getMediaPlayer().getCurrentPosition();
                CallLogDetailsInfoBinding callLogDetailsInfoBinding5 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                playerVisualizerView.setProgressFraction(currentPosition / callLogDetailsInfoBinding5.playerVisualizer.getMediaPlayer().getDuration());
                CallLogDetailsInfoBinding callLogDetailsInfoBinding6 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reposting at 80 ms gives about 12 updates per second.
                callLogDetailsInfoBinding6.playerVisualizer.postDelayed(this, 80L);
            } else {
                multicastLogger.debug("recordRunnable => end of media");
                CallLogDetailsInfoBinding callLogDetailsInfoBinding3 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callLogDetailsInfoBinding3.playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                CallLogDetailsInfoBinding callLogDetailsInfoBinding4 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Sets the end-of-media progress value before the loop stops.
                callLogDetailsInfoBinding4.playerVisualizer.setProgressFraction(100.0f);
                CallLogDetailsInfoBinding callLogDetailsInfoBinding5 = callLogDetailsInfoFragment.binding;
                if (callLogDetailsInfoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clears any copy of this runnable still queued on the view so no further tick
                // runs.
                callLogDetailsInfoBinding5.playerVisualizer.removeCallbacks(this);
            }
        }
    }
}
