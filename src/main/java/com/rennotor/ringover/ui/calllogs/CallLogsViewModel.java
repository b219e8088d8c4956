package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract for the call log screen model: loading, refresh, filters, sharing and deletion.
 */
public abstract class CallLogsViewModel extends ViewModel {
    public abstract void applyFilter(MeViewModel meViewModel);

    public abstract void shareCallLog(RingoverApiResponse.CallLogResponse callLog);

    public abstract androidx.lifecycle.x_2<Object> getCallLogsLiveData();

    public abstract androidx.lifecycle.x_2<CallLogsState> getErrors();

    public abstract androidx.lifecycle.x_2<Boolean> getLoadState();

    public abstract void toggleMyLogsFilter();

    public abstract void openSearch();

    /**
     * Loads call logs from the given offset, filtered by the search text.
     */
    public abstract void getCallLogs(int offset, String search);

    public abstract void deleteCallLog(RingoverApiResponse.CallLogResponse callLog);
}
