/*
 * Runnable that scrolls the fragment's settings scroll view to its end. It reads the binding only
 * when it runs, so the binding must be set by then.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import app.binding.SettingsBinding;

public final class VoicemailBindingRunnable implements Runnable {
    public final VoicemailFragment fragment;

    public VoicemailBindingRunnable(VoicemailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingsBinding binding = this.fragment.binding;
        // 130 is View.FOCUS_DOWN: scrolls to the bottom of the layout
        binding.scrollView.fullScroll(130);
    }
}
