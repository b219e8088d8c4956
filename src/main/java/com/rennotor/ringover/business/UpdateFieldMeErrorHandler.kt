/*
 * Handles a failed user update: it clears the busy flag, then publishes an ErrorWithMessage whose
 * text depends on whether the failure was an HTTP error.
 */
package com.rennotor.ringover.business

import app.logging.Loggers
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Use case updateMeUseCase has failed.
 */
class UpdateFieldMeErrorHandler(private val viewModel: MeViewModelImpl) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val logger = Loggers.multiLogger
        logger.error("updateMeUseCase => error: $throwable")

        // Cleared before either branch, so the busy state ends whatever the failure.
        viewModel.stateLiveData.setValue(false)

        // A missing error body becomes "{}" and unparsable text becomes an empty object. In both
        // cases optString returns "", so the message ends with nothing after "Failed: ".
        if (throwable is HttpException) {
            // http protocol error.
            val body = throwable.response()?.errorBody()?.string() ?: "{}"
            val jsonObj = try {
                JSONObject(body)
            } catch (e: JSONException) {
                JSONObject()
            }

            val status = jsonObj.optString("status")
            val errors = jsonObj.optString("errors")
            logger.error("updateMeUseCase => status: $status, errors: $errors")
            viewModel.resultLiveData.setValue(ErrorWithMessage("Ringover Error\nupdateMeUseCase => Failed: $errors"))

        } else {
            // Other failures use the throwable's message, which prints as "null" when absent.
            viewModel.resultLiveData.setValue(ErrorWithMessage("Ringover Error\nupdateMeUseCase => Failed: msg: ${throwable.message}"))
        }
    }

}
