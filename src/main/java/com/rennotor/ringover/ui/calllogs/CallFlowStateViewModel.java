/*
 * Abstract view model shared by the call log details screens. Three loaders take a string call id,
 * an integer call log id, or that id together with a contact id. The on-click methods receive the
 * screen's actions. Four getters expose the state, loading, action and transcription streams.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract of the call log details screen's shared view model: the activity and its info, history
 * and call flow pages read the call log state, the loading flag, one-off actions and the
 * transcription export from it, and forward the screen's clicks to it.
 */
public abstract class CallFlowStateViewModel extends ViewModel {
    /**
     * Takes the context and the user repository.
     */
    public abstract void init(Context context, MeViewModel meViewModel);

    public abstract String getCallId();

    public abstract androidx.lifecycle.x_2 getStateLiveData();

    public abstract androidx.lifecycle.x_2 getLoadingLiveData();

    public abstract androidx.lifecycle.x_2 getActionLiveData();

    public abstract androidx.lifecycle.x_2 getTranscriptionLiveData();

    /** Loads the call log of the given call id (a refresh after a change uses it too). */
    public abstract void getCallLogByCallId(String callId);

    /**
     * Takes the integer call log id, whereas getCallLogByCallId takes the string call id.
     */
    public abstract void getCallLogByCallLogId(int callLogId);

    /**
     * Takes the same integer id plus the contact id the screen was opened for.
     */
    public abstract void getCallLogFromContactDetails(int callLogId, long contactId);

    public abstract void setContact(long contactId);

    public abstract void onBackClick();

    public abstract void onBgBottomSheetClick();

    public abstract void onBlockCallNumberClick();

    public abstract void onCallClick();

    public abstract void onCallWithClick(String number);

    public abstract void onContactClick();

    public abstract void onDeleteCallLogClick();

    public abstract void onExportTranscriptionClick();

    /**
     * Receives an explicit export type, which onExportTranscriptionClick does not take.
     */
    public abstract void exportTranscription(String type);

    public abstract void onMessageClick();

    public abstract void onProcessedClick();

    /**
     * Receives the processed type the user confirmed.
     */
    public abstract void onProcessedValidateClick(RingoverApiResponse.CallLogResponse.CallLogProcessedType selected);

    public abstract void onSettingsClick();

    public abstract void onStarClick();

    public abstract void onReset();

    /**
     * refreshMe, onSessionLost, onError and reauthenticate form the session group, and none of
     * them takes arguments.
     */
    public abstract void refreshMe();

    public abstract void onSessionLost();

    public abstract void onError();

    public abstract void reauthenticate();
}
