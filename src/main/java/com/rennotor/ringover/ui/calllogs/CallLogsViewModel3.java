package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

/**
 * Contract for call log screens: pagination, refresh, tags and error reporting.
 */
public abstract class CallLogsViewModel3 extends ViewModel {

    public abstract androidx.lifecycle.x_2 getCallLogs();

    public abstract void refreshCallLogs();

    public abstract void clearCallLogs();

    public abstract void loadNextPage();

    public abstract androidx.lifecycle.x_2 getErrors();

    public abstract void fetchTags();

    /**
     * Applies a change to one call log using the current profile and SIP state.
     */
    public abstract void updateCallLog(MeViewModel profile, SipViewModel sipManager, RingoverApiResponse.CallLogResponse callLog);
}
