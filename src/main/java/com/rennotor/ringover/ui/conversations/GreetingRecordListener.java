/*
 * Reflects the recording progress of a vocal message dialog in its seek bar: start and stop set
 * the bar to 0, and progress moves it to a percentage. Reset also shows an error toast. Stop and
 * reset both clear the view model's selection as well.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.Toast;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.utils.RecordingCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GreetingRecordListener implements RecordingCallback {
    public final MessageVocalDialog fragment;

    public GreetingRecordListener(MessageVocalDialog messageVocalDialog) {
        this.fragment = messageVocalDialog;
    }

    @Override
    public void onStop() {
        resetRecording();
    }

    @Override
    public void onReset() {
        Context requireContext = this.fragment.requireContext();
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireContext, R.string.settings_greeting_error_while_record, 0).show();
        resetRecording();
    }

    @Override
    public void onStart() {
        MessageVocalDialogBinding binding = this.fragment.binding;
        // The dialog's binding must be set before any callback runs; otherwise an
        // UninitializedPropertyAccessException for binding is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeekBar seekBar = (SeekBar) binding.seekBar;
        seekBar.setProgress(0);
    }

    @Override
    public void onProgress(int i, int i2) {
        // Converts the position to a percentage with integer math: 30 of 120 gives 3000 / 120 =
        // 25. A total of 0 throws ArithmeticException, and a position above about 21 million
        // overflows the multiplication.
        i = (i * 100) / i2;
        MessageVocalDialogBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeekBar seekBar = (SeekBar) binding.seekBar;
        seekBar.setProgress(i);
    }

    public final void resetRecording() {
        MessageVocalDialogBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeekBar seekBar = (SeekBar) binding.seekBar;
        seekBar.setProgress(0);
        this.fragment.getViewModel().clearSelection();
    }
}
