/*
 * One RxJava Action class serves three callbacks of VoicemailSettingsViewModelImpl, chosen by the
 * index given at construction. Index 0 is the download's doFinally and index 1 is the upload's
 * doFinally. Any other index (the view model passes 2) is the upload's completion handler. That
 * branch moves the temp recording into place, hides the save layout by copying the current state,
 * and posts VoicemailSavedEvent.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;

import java.io.File;

import app.logging.Loggers;

public final class VoicemailActionRunnable implements Action {
    public final int index;
    public final VoicemailSettingsViewModelImpl viewModel;

    public VoicemailActionRunnable(VoicemailSettingsViewModelImpl viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.index) {
            // Both cases clear the loading flag, in doFinally for the download and for the upload.
            case 0:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                Loggers.multiLogger.debug("updateMeUseCase => completed");
                // The uploaded recording replaces the stored voicemail file
                File voicemailFile = this.viewModel.voicemailFile;
                // The old file is deleted before the rename. If voicemailFile is null, the temp
                // recording stays where it is.
                if (voicemailFile != null) {
                    voicemailFile.delete();
                    File voicemailTempFile = this.viewModel.voicemailTempFile;
                    if (voicemailTempFile != null) {
                        voicemailTempFile.renameTo(voicemailFile);
                    }
                }
                MutableLiveData<VoicemailState> state = this.viewModel.state;
                VoicemailState voicemailState = state.getValue();
                // With no state published yet, the state is left alone, but the saved event below
                // still fires.
                if (voicemailState != null) {
                    state.setValue(VoicemailState.copyWithDisplaySaveLayout(voicemailState, false));
                }
                this.viewModel.events.setValue(VoicemailSavedEvent.INSTANCE);
                return;
        }
    }
}
