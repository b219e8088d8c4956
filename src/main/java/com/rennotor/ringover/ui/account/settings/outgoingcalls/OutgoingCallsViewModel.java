/*
 * Abstract view model that the outgoing calls screen codes against. initState and setNavigator
 * take the user data and the account navigator, and getState, getLoading and getEvents feed the
 * screen. The on...Clicked methods cover the voicemail drop's record, play, upload and cancel
 * steps, plus the ring duration and the power dialer.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.business.me.ProgressListener;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

/**
 * Contract of the outgoing calls settings screen's view model: the user's outgoing call settings,
 * the voicemail drop recording and its upload.
 */
public abstract class OutgoingCallsViewModel extends ViewModel {
    public abstract LiveData<Boolean> getLoading();

    public abstract LiveData<Object> getEvents();

    /** An OutgoingCallsState, set by updateState. */
    public abstract LiveData<OutgoingCallsState> getState();

    public abstract void initState(MeViewModel meViewModel);

    public abstract void setNavigator(AccountViewModel3 accountViewModel);

    public abstract void updateState();

    public abstract void onBackClicked();

    public abstract void onCancelUploadClicked();

    public abstract void onCancelRecordClicked();

    public abstract void onPlayVoicemailDropClicked();

    public abstract void onPowerDialerClicked();

    public abstract void onRecordVoicemailDropClicked();

    public abstract void onRingDurationClicked();

    public abstract void onUploadVoicemailDropRecordClicked();

    public abstract void onVoicemailDropClicked();

    /**
     * onRecordEnded carries no data, so the finished recording is held by the implementation.
     * uploadVoicemailDrop takes the ProgressListener the upload reports to, and setRingDuration
     * carries the chosen value as an int.
     */
    public abstract void onRecordEnded();

    public abstract void uploadVoicemailDrop(ProgressListener progressListener);

    public abstract void setRingDuration(int ringDuration);
}
