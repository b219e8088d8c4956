/*
 * Abstract view model that the voicemail settings screen codes against. initMeViewModel and
 * attachViewModel supply the user data and the account navigator, and getState, getLoading and
 * getEvents feed the screen. The click methods toggle the three switches and drive the greeting's
 * record, play, upload and cancel steps.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.business.me.ProgressListener;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

/**
 * Contract of the voicemail settings screen's view model: the voicemail switches, the greeting's
 * recording, playing and upload.
 */
public abstract class VoicemailViewModel extends ViewModel {
    public abstract LiveData<Boolean> getLoading();

    public abstract LiveData<VoicemailEvent> getEvents();

    public abstract LiveData<VoicemailState> getState();

    public abstract void initMeViewModel(MeViewModel meViewModel);

    public abstract void attachViewModel(AccountViewModel3 accountViewModel);

    public abstract void updateState();

    public abstract void clickBack();

    public abstract void clickActivateVoicemail();

    public abstract void clickActivateMessage();

    public abstract void clickActivateCustomize();

    public abstract void clickRecordVoicemail();

    public abstract void endRecordVoicemail();

    public abstract void clickPlayVoicemail();

    public abstract void clickCancelVoicemailRecord();

    public abstract void clickUploadVoicemailRecord();

    public abstract void clickCancelUploadVoicemailRecord();

    /**
     * uploadVoicemail takes the ProgressListener the upload reports to. endRecordVoicemail takes
     * no data, so the recording it ends is held by the implementation.
     */
    public abstract void uploadVoicemail(ProgressListener progressListener);

    public abstract void dispose();
}
