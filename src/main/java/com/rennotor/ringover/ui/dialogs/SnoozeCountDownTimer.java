/*
 * Counts down a snooze in one-second ticks, publishing each remaining time, capped at maxDuration
 * and formatted by DateUtils.formatDurationHms, on the owner's eventLiveData. When the countdown
 * ends it refreshes MeViewModel, posts DefaultBottomSheet.instance to errorLiveData and drops the
 * owner's timer reference.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.CountDownTimer;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.utils.DateUtils;
import format.MessageFormatter;
import app.logging.Loggers;
import e7.Intrinsics;

public final class SnoozeCountDownTimer extends CountDownTimer {

    public final long maxDuration;

    public final ChooseSnoozeBottomSheetDialogViewModelImpl owner;

    /**
     * Constructor
     *
     * @param maxDuration   max duration in millis
     * @param viewModel     owner
     * @param millisInFuture    time that count down will last
     */
    public SnoozeCountDownTimer(
            long maxDuration,
            ChooseSnoozeBottomSheetDialogViewModelImpl viewModel,
            long millisInFuture
    ) {
        // The tick interval is 1000 ms.
        super(millisInFuture, 1000L);
        this.maxDuration = maxDuration;
        this.owner = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final String formattedTime;
        // never display more than maxDuration
        if (millisUntilFinished > maxDuration) {
            formattedTime = DateUtils.formatDurationHms(maxDuration);
        } else {
            formattedTime = DateUtils.formatDurationHms(millisUntilFinished);
        }
        Loggers.multiLogger.debug(MessageFormatter.concat("onSnoozeDuration => onTick: ", formattedTime));
        owner.eventLiveData.setValue(formattedTime);
    }

    @Override
    public void onFinish() {
        Loggers.multiLogger.debug("onSnoozeDuration => onFinish");
        MeViewModel meViewModel = owner.meViewModel;
        // meViewModel must be bound before the timer finishes; if it is null, onFinish ends at the
        // throw, before the refresh or the live-data update.
        if (meViewModel == null) {
            Intrinsics.J("meViewModel");
            throw null;
        }
        meViewModel.refresh();
        owner.errorLiveData.setValue(DefaultBottomSheet.instance);
        // Cancelling the timer and setting the owner's field to null leaves the owner with no
        // reference to this finished timer.
        if (null != owner.countDownTimer) {
            owner.countDownTimer.cancel();
        }
        owner.countDownTimer = null;
    }
}
