/*
 * One click listener class serves the fragment's voicemail buttons, chosen by index: 0 plays, 1
 * records and 2 uploads. Any other index cancels the recording and also stops the fragment's
 * player if there is one. Each branch fetches the view model at click time instead of holding it.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import android.view.View;

import com.rennotor.ringover.ui.utils.SoundReader;

public final class VoicemailButtonClickListener implements View.OnClickListener {
    public final int index;
    public final VoicemailFragment fragment;

    public VoicemailButtonClickListener(VoicemailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.getViewModel().clickPlayVoicemail();
                return;
            case 1:
                this.fragment.getViewModel().clickRecordVoicemail();
                return;
            case 2:
                this.fragment.getViewModel().clickUploadVoicemailRecord();
                return;
            default:
                this.fragment.getViewModel().clickCancelVoicemailRecord();
                // A null player is skipped; the view model has already deleted the temp recording
                // and hidden the save layout.
                SoundReader audioPlayer = this.fragment.getPlayer();
                if (audioPlayer != null) {
                    audioPlayer.finishPlayback();
                }
                return;
        }
    }
}
