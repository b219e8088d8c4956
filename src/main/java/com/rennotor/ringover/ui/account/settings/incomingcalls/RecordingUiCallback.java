/*
 * Drives the recording and playback controls of two screens from one callback object. type selects
 * OutgoingCallsSettingsFragment or VoicemailFragment, and fragment is cast to that class on every
 * call, so a mismatched pair throws ClassCastException. onStart switches the controls into
 * recording mode and onProgress moves the seek bar. onStop and onReset both return to idle through
 * resetPlayback, which also notifies the screen's view model. Playback events take a separate
 * path, with onPlaybackCompleted forwarding to onPlaybackStopped, and every call requires the
 * fragment's binding to be set already.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment;
import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailFragment;
import com.rennotor.ringover.ui.dialogs.ContactDialogListener;
import com.rennotor.ringover.ui.utils.RecordingCallback;
import com.rennotor.ringover.ui.utils.SoundReader;
import com.rennotor.ringover.ui.utils.SoundReaderListener;

import kotlin.jvm.internal.Intrinsics;

import app.binding.PlayerControlsBinding;
import app.binding.SettingsBinding;

public final class RecordingUiCallback implements ContactDialogListener, RecordingCallback, SoundReaderListener {
    // 0 = outgoing calls settings screen, anything else = voicemail screen
    public final int type;
    /**
     * Must be an OutgoingCallsSettingsFragment when type is 0 and a VoicemailFragment otherwise,
     * because each method casts it according to type.
     */
    public final Fragment fragment;

    public RecordingUiCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                Toast.makeText(((OutgoingCallsSettingsFragment) fragment).requireContext(),
                        R.string.settings_greeting_error_while_record, 0).show();
                resetPlayback();
                return;
            default:
                Toast.makeText(((VoicemailFragment) fragment).requireContext(),
                        R.string.settings_greeting_error_while_record, 0).show();
                resetPlayback();
                return;
        }
    }

    @Override
    public void onProgress(int i, int i2) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    int i3 = i * 100 / i2;
                    PlayerControlsBinding playerControlsBinding = ((OutgoingCallsSettingsFragment) fragment).binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding.seekBar.setProgress(i3);
                    return;
                }
            default:
                {
                    // Same formula as the other branch; only the binding that receives the value
                    // differs.
                    int i3 = i * 100 / i2;
                    SettingsBinding settingsBinding = ((VoicemailFragment) fragment).binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.seekBar.setProgress(i3);
                    return;
                }
        }
    }

    @Override
    public void onStart() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    OutgoingCallsSettingsFragment outgoingCallsSettingsFragment = (OutgoingCallsSettingsFragment) fragment;
                    PlayerControlsBinding playerControlsBinding = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding.seekBar.setProgress(0);
                    PlayerControlsBinding playerControlsBinding2 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding2.previousButton.setEnabled(false);
                    PlayerControlsBinding playerControlsBinding3 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding3.nextButton.setImageResource(R.drawable.ic_pause_24_px);
                    return;
                }
            default:
                {
                    VoicemailFragment voicemailFragment = (VoicemailFragment) fragment;
                    SettingsBinding settingsBinding = voicemailFragment.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.seekBar.setProgress(0);
                    SettingsBinding settingsBinding2 = voicemailFragment.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.closeButton.setEnabled(false);
                    SettingsBinding settingsBinding3 = voicemailFragment.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.menuButton.setImageResource(R.drawable.ic_pause_24_px);
                    return;
                }
        }
    }

    @Override
    public void onStop() {
        // Both branches call resetPlayback, so stopping behaves the same on either screen.
        switch (type) {
            case 0:
                resetPlayback();
                return;
            default:
                resetPlayback();
                return;
        }
    }

    /**
     * Undoes what onStart changed: bar to 0, the disabled button re-enabled, and the idle icon
     * restored (ic_recording_voicemail on the outgoing screen, round on voicemail). It then tells
     * the view model the recording ended.
     */
    public void resetPlayback() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    OutgoingCallsSettingsFragment outgoingCallsSettingsFragment = (OutgoingCallsSettingsFragment) fragment;
                    PlayerControlsBinding playerControlsBinding = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding.seekBar.setProgress(0);
                    PlayerControlsBinding playerControlsBinding2 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding2.previousButton.setEnabled(true);
                    PlayerControlsBinding playerControlsBinding3 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding3.nextButton.setImageResource(R.drawable.ic_recording_voicemail);
                    // The view model is told only after the controls are reset, so the UI is
                    // already idle when onRecordEnded runs.
                    outgoingCallsSettingsFragment.getViewModel().onRecordEnded();
                    return;
                }
            default:
                {
                    VoicemailFragment voicemailFragment = (VoicemailFragment) fragment;
                    SettingsBinding settingsBinding = voicemailFragment.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.seekBar.setProgress(0);
                    SettingsBinding settingsBinding2 = voicemailFragment.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.closeButton.setEnabled(true);
                    SettingsBinding settingsBinding3 = voicemailFragment.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.menuButton.setImageResource(R.drawable.round);
                    // Voicemail counterpart of onRecordEnded; called after the controls are reset,
                    // as in the other branch.
                    voicemailFragment.getViewModel().endRecordVoicemail();
                    return;
                }
        }
    }

    /**
     * A finished playback and a manual stop end in the same control state, because both branches
     * forward to onPlaybackStopped.
     */
    public void onPlaybackCompleted(SoundReader soundReader) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(soundReader, "soundReader");
                onPlaybackStopped(soundReader);
                return;
            default:
                Intrinsics.checkNotNullParameter(soundReader, "soundReader");
                onPlaybackStopped(soundReader);
                return;
        }
    }

    /**
     * Playback uses the opposite pair of controls from recording. It re-enables nextButton or
     * menuButton, puts the play icon on previousButton or closeButton, then zeroes the bar,
     * without notifying any view model.
     */
    public void onPlaybackStopped(SoundReader soundReader) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // Throws on a null soundReader before any view changes, although the reader is
                    // not used otherwise.
                    Intrinsics.checkNotNullParameter(soundReader, "soundReader");
                    OutgoingCallsSettingsFragment outgoingCallsSettingsFragment = (OutgoingCallsSettingsFragment) fragment;
                    PlayerControlsBinding playerControlsBinding = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding.nextButton.setEnabled(true);
                    PlayerControlsBinding playerControlsBinding2 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding2.previousButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    PlayerControlsBinding playerControlsBinding3 = outgoingCallsSettingsFragment.binding;
                    if (playerControlsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    playerControlsBinding3.seekBar.setProgress(0);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(soundReader, "soundReader");
                    VoicemailFragment voicemailFragment = (VoicemailFragment) fragment;
                    SettingsBinding settingsBinding = voicemailFragment.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding.menuButton.setEnabled(true);
                    SettingsBinding settingsBinding2 = voicemailFragment.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.closeButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    SettingsBinding settingsBinding3 = voicemailFragment.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.seekBar.setProgress(0);
                    return;
                }
        }
    }
}
