/*
 * Stateless error callback shared through INSTANCE. The argument is cast to Throwable, so any
 * other type throws ClassCastException, and an error without a message logs "error: null".
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.logging.Loggers;

/**
 * Logs a failed greeting download.
 */
final class VoicemailSettingsViewModelImpl$download$4 implements Function1<Object, Unit> {
    public static final VoicemailSettingsViewModelImpl$download$4 INSTANCE = new VoicemailSettingsViewModelImpl$download$4();

    @Override
    public Unit invoke(Object error) {
        Loggers.multiLogger.error("download => error: " + ((Throwable) error).getMessage());
        return Unit.INSTANCE;
    }
}
