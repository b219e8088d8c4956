/*
 * Completion actions for the view model's Rx chains, chosen by actionId. Ids 0 and 1 set the
 * loading flag back to false for the download and the upload. Any other id finishes a successful
 * upload: it moves the temp recording over the saved file, hides the save/cancel buttons and posts
 * UploadCompletedState.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;

import app.logging.Loggers;

import java.io.File;

public final class OutgoingCallsUploadTask implements Action {
    // Selects which completion action this task runs.
    public final int actionId;
    public final OutgoingCallsSettingsViewModelImpl viewModel;

    public OutgoingCallsUploadTask(OutgoingCallsSettingsViewModelImpl outgoingCallsSettingsViewModel, int i) {
        this.actionId = i;
        this.viewModel = outgoingCallsSettingsViewModel;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        OutgoingCallsSettingsViewModelImpl outgoingCallsSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                outgoingCallsSettingsViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                outgoingCallsSettingsViewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                Loggers.multiLogger.debug("uploadVoicemailDropUseCase => completed");
                // The saved file is deleted first so the temp file can be renamed into its place.
                // If voicemailDropFile is null, the temp file stays where it is.
                File file = outgoingCallsSettingsViewModel.voicemailDropFile;
                if (file != null) {
                    file.delete();
                    File file2 = outgoingCallsSettingsViewModel.voicemailDropTempFile;
                    if (file2 != null) {
                        // After the rename the temp file no longer exists, so play taps fall back
                        // to voicemailDropFile.
                        file2.renameTo(file);
                    }
                }
                MutableLiveData mutableLiveData = outgoingCallsSettingsViewModel.state;
                OutgoingCallsState outgoingCallsState = (OutgoingCallsState) mutableLiveData.getValue();
                // The buttons are hidden only when a state exists, but the completion event is
                // posted either way.
                if (outgoingCallsState != null) {
                    mutableLiveData.setValue(OutgoingCallsState.copyWithButtonsVisible(outgoingCallsState, false));
                }
                outgoingCallsSettingsViewModel.events.setValue(UploadCompletedState.INSTANCE);
                return;
        }
    }
}
