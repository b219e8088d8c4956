/*
 * Handles a failed password change by logging it and choosing a navigation event. For an HTTP
 * failure with a readable body, it parses the body as JSON and picks an event by matching known
 * phrases in its errors field. Any other outcome, including a non-HTTP error, a missing body or
 * unparsable JSON, ends with ShowInvalidPasswordEvent.
 */
package com.rennotor.ringover.ui.account.settings.password

import app.logging.Loggers
import org.json.JSONObject
import retrofit2.HttpException

class ChangePasswordSettingsSettingsViewModelImplChangePassword14(
    private val viewModel: ChangePasswordSettingsViewModelImpl,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("changePassword => " + "error: $e")
        if (e is HttpException) {
            // A null response or error body skips this block and reaches the fallback at the end.
            e.response()?.errorBody()?.string()?.let { errorBody ->
                Loggers.multiLogger.error("changePassword => " + "error: " + "errorBody: $errorBody")
                // A body that is not a JSON object falls through to the fallback at the end.
                val jObjError = try {
                    JSONObject(errorBody)
                } catch (ex: Exception) {
                    return@let
                }
                try {
                    jObjError.getString("status")
                } catch (e: Exception) {
                }
                // A missing errors key yields an empty string, which matches neither phrase below
                // and so selects ShowInvalidPasswordEvent.
                val errors = try {
                    jObjError.getString("errors")
                } catch (e: Exception) {
                    ""
                }
                if (errors.contains("Provided current_password does not match your password")) {
                    viewModel.navigationEvents.value = ShowSuccessEvent.INSTANCE
                } else if (errors.contains("New password can't be one of your old password")) {
                    viewModel.navigationEvents.value = ShowErrorEvent.INSTANCE
                } else {
                    viewModel.navigationEvents.value = ShowInvalidPasswordEvent.INSTANCE
                }
                // Returning here keeps the fallback below from overwriting the event just chosen.
                return
            }
        }
        viewModel.navigationEvents.value = ShowInvalidPasswordEvent.INSTANCE
    }
}
