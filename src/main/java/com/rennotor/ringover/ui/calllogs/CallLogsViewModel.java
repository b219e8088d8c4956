package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract for the call log screen model: loading, refresh, filters, notes, deletion and
 * selection.
 */
public abstract class CallLogsViewModel extends ViewModel {
    public abstract void applyFilter(MeViewModel meViewModel);

    public abstract void deleteCallLog(RingoverApiResponse.CallLogResponse callLog);

    public abstract androidx.lifecycle.x_2 getCallLogsLiveData();

    public abstract androidx.lifecycle.x_2 getErrors();

    public abstract androidx.lifecycle.x_2 getLoadState();

    public abstract void loadCallLogs();

    public abstract void refresh();

    /**
     * The id is an int here, while the note edit event carries a long id.
     */
    public abstract void saveNote(int callLogId, String note);

    public abstract void selectCallLog(RingoverApiResponse.CallLogResponse callLog);
}
