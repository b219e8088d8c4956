/*
 * When the MediaPlayer finishes preparing, its duration in milliseconds is formatted by
 * CallLogDetailsInfoFragment.formatDuration and shown in the fragment's durationText view.
 */
package com.rennotor.ringover.ui.calllogs;

import android.media.MediaPlayer;

import app.binding.CallLogDetailsBinding;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CallLogDetailsInfoFragment fragment;

    @Override
    public final void onPrepared(MediaPlayer player) {
        CallLogDetailsBinding binding = this.fragment.binding;
        String duration = CallLogDetailsInfoFragment.formatDuration(player.getDuration());
        binding.durationText.setText(duration);
    }

    public PlayerPreparedListener(CallLogDetailsInfoFragment fragment) {
        this.fragment = fragment;
    }
}
