package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

/**
 * Contract of the call log actions sheet: call, block, delete and share one call log.
 */
public abstract class CallLogsViewModel3 extends ViewModel {

    public abstract androidx.lifecycle.LiveData getCallLogs();

    public abstract void clickOnBlockNumber();

    public abstract void clickOnDelete();

    public abstract void clickOnMakeCall();

    public abstract androidx.lifecycle.LiveData getErrors();

    public abstract void clickOnShare();

    /**
     * Applies a change to one call log using the current profile and SIP state.
     */
    public abstract void initState(MeViewModel profile, SipViewModel sipManager, RingoverApiResponse.CallLogResponse callLog);
}
