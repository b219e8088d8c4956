/*
 * Once a MediaPlayer has prepared its source, writes the media's length into the held text view as
 * a clock-style duration.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.ui.utils.DateUtils;

import e7.Intrinsics;

public final class MediaDurationListener implements MediaPlayer.OnPreparedListener {

    public final AppCompatTextView durationTime;

    public MediaDurationListener(AppCompatTextView appCompatTextView) {
        this.durationTime = appCompatTextView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AppCompatTextView appCompatTextView = this.durationTime;
        Intrinsics.l(appCompatTextView, "$durationTime");
        // getDuration reports milliseconds, and integer division drops the remainder before
        // formatting. For example, 65,900 ms becomes 65 whole seconds.
        appCompatTextView.setText(DateUtils.formatDurationClock(mediaPlayer.getDuration() / 1000));
    }
}
