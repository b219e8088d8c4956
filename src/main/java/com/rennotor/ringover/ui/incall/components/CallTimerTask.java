/*
 * Timer task that, on each run, computes the time since the call's start date and posts it as text
 * to the header view model's durationText LiveData.
 */
package com.rennotor.ringover.ui.incall.components;

import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.ui.utils.DateUtils;

import java.util.Calendar;
import java.util.TimerTask;

import kotlin.Lazy;

public final class CallTimerTask extends TimerTask {
    public final InCallHeaderViewModel header;
    public final RingoverCall ringoverCall;

    public CallTimerTask(InCallHeaderViewModel header, RingoverCall ringoverCall) {
        this.header = header;
        this.ringoverCall = ringoverCall;
    }

    @Override
    public void run() {
        MutableLiveData mutableLiveData = header.durationText;
        Long startDate = this.ringoverCall.callStartDate;
        // A null start date counts as 0, so the elapsed value is then the full current epoch time.
        long startMillis = (startDate != null ? startDate.longValue() : 0L);
        long elapsedMillis = Calendar.getInstance().getTimeInMillis() - startMillis;
        // postValue is used because a TimerTask runs on the Timer's own thread. Under one second
        // the text is "00:00"; otherwise whole seconds go to formatDurationClock, so 125400 ms
        // becomes 125 seconds.
        mutableLiveData.postValue(elapsedMillis < 1000 ? "00:00" : DateUtils.formatDurationClock(elapsedMillis / 1000));
    }

}
