/*
 * When authentication fails, logs the throwable, records its localized message under the crash
 * reporter key auth_error, and emits ShowInvalidPasswordEvent, the same event the password-change
 * handler uses as its fallback.
 */
package com.rennotor.ringover.ui.account.settings.password

import app.logging.Loggers
import crashreporting.CrashReporter

class ChangePasswordSettingsSettingsViewModelImplUpdateToken4(
    private val viewModel: ChangePasswordSettingsViewModelImpl,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("authUseCase => " + "error: $e")
        CrashReporter.getInstance().setCustomKey("auth_error", "Error, authentication failed: " + e.localizedMessage)
        viewModel.navigationEvents.value = ShowInvalidPasswordEvent.INSTANCE
    }
}
