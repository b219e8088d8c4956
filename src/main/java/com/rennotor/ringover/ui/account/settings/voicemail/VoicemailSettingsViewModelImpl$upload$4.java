/*
 * Stateless error callback shared through INSTANCE that logs under the updateMeUseCase prefix. It
 * casts its argument to Throwable, throwing ClassCastException otherwise, and logs "null" for an
 * error without a message.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.logging.Loggers;

/**
 * Logs a failed greeting upload.
 */
final class VoicemailSettingsViewModelImpl$upload$4 implements Function1<Object, Unit> {
    public static final VoicemailSettingsViewModelImpl$upload$4 INSTANCE = new VoicemailSettingsViewModelImpl$upload$4();

    @Override
    public Unit invoke(Object error) {
        Loggers.multiLogger.error("updateMeUseCase => error: " + ((Throwable) error).getMessage());
        return Unit.INSTANCE;
    }
}
