/*
 * Callback run when the greeting upload is subscribed to. It ignores its argument and only sets
 * the view model's loading value to true, never back to false.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the loading overlay when the greeting upload starts.
 */
final class VoicemailSettingsViewModelImpl$upload$1 implements Function1<Object, Unit> {
    public final VoicemailSettingsViewModelImpl viewModel;

    VoicemailSettingsViewModelImpl$upload$1(VoicemailSettingsViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object subscription) {
        this.viewModel.loading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
