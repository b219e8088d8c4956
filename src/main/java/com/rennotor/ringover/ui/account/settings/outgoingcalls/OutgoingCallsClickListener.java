/*
 * Routes clicks from several buttons of the outgoing-calls settings screen through one listener
 * class, with actionId choosing the branch at click time. Actions 1 to 3 only forward to the
 * fragment's view model. The mute action also swaps the mute icon and rebuilds the fragment's
 * sound player. The fallback action also stops the fragment's recorder.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import android.view.View;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;
import com.rennotor.ringover.ui.utils.SoundReader;
import com.rennotor.ringover.ui.utils.WavRecorder;
import com.rennotor.ringover.ui.utils.SoundReader$Status;

import app.binding.PlayerControlsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OutgoingCallsClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener runs.
    public final int actionId;
    /**
     * Fragment whose binding, sound player, recorder and view model the actions use.
     */
    public final OutgoingCallsSettingsFragment fragment;

    public OutgoingCallsClickListener(OutgoingCallsSettingsFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        OutgoingCallsSettingsFragment fragment = this.fragment;
        // Id 0 toggles mute, 1 plays, 2 records and 3 uploads; any other id, negative ones
        // included, cancels the recording.
        switch (i) {
            case 0:
                // The icon shows the state after the toggle: sound that was on becomes muted, so
                // the volume-off icon appears. A binding that is not yet set throws instead of
                // doing nothing.
                if (fragment.soundEnabled) {
                    PlayerControlsBinding playerControlsBinding = fragment.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding.muteButton.setImageResource(R.drawable.ic_volume_off_black_24dp);
                } else {
                    PlayerControlsBinding playerControlsBinding2 = fragment.binding;
                    if (playerControlsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding2.muteButton.setImageResource(R.drawable.ic_volume_up_black_18dp);
                }
                fragment.soundEnabled ^= true;
                SoundReader audioPlayer = fragment.getSoundPlayer();
                // The playback status has to be read before releaseSoundPlayer, because the player
                // is replaced right after that call. A null player counts as not playing.
                boolean z = (audioPlayer != null ? audioPlayer.status : null) == SoundReader$Status.PLAYING;
                fragment.releaseSoundPlayer();
                fragment.setSoundPlayer(new SoundReader());
                fragment.getSoundPlayer().listener = new RecordingUiCallback(fragment, 0);
                // Playback restarts only if it was running before the toggle, and it restarts by
                // asking the view model to post the play event again.
                if (z) {
                    fragment.getViewModel().onPlayVoicemailDropClicked();
                    return;
                }
                return;
            case 1:
                fragment.getViewModel().onPlayVoicemailDropClicked();
                return;
            case 2:
                fragment.getViewModel().onRecordVoicemailDropClicked();
                return;
            case 3:
                fragment.getViewModel().onUploadVoicemailDropRecordClicked();
                return;
            // The view model is told first, and it deletes the temp recording and hides the
            // save/cancel buttons. The recorder is then stopped if one exists, and a null recorder
            // is skipped.
            default:
                fragment.getViewModel().onCancelRecordClicked();
                WavRecorder audioRecorder = fragment.getRecorder();
                if (audioRecorder != null) {
                    audioRecorder.stop();
                    return;
                }
                return;
        }
    }
}
