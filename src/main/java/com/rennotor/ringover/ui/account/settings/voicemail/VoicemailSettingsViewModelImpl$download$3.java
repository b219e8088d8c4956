/*
 * Stateless progress callback shared through INSTANCE. Each progress value is logged through
 * string concatenation, so a null value prints as "null", and no other state changes.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.logging.Loggers;

/**
 * Logs the greeting download progress.
 */
final class VoicemailSettingsViewModelImpl$download$3 implements Function1<Object, Unit> {
    public static final VoicemailSettingsViewModelImpl$download$3 INSTANCE = new VoicemailSettingsViewModelImpl$download$3();

    @Override
    public Unit invoke(Object progress) {
        Loggers.multiLogger.debug("download => progress: " + progress);
        return Unit.INSTANCE;
    }
}
