/*
 * Error callback for the OAuth request: it logs the Throwable and passes an OAuthErrorState to i
 * on the view model's authorizeUrlLiveData.
 */
package com.rennotor.ringover.ui.login

import com.rennotor.ringover.R
import app.logging.Logger
import retrofit2.HttpException

class OAuthLoginViewModelImplObtainAccessToken4(private val viewModel: OAuthLoginViewModelImpl): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.error("oauthRequestUseCase => error: $p1")

        if (p1 is HttpException) {
            // A missing response or body gives an empty string, so the user-match check fails and
            // the message ends with an empty body.
            val errorBody = p1.response()?.errorBody()?.string() ?: ""
            val errorCode = p1.code()
            Logger.debug("oauthRequestUseCase => error, errorCode: $errorCode, errorBody: $errorBody")
            // A body containing this server text selects the localized message; any other HTTP
            // error shows the raw code and body.
            if (errorBody.contains("Unable to find matching user"))
                viewModel.authorizeUrlLiveData.i(
                    OAuthErrorState(viewModel.context.getString(R.string.auth_failed_impossible_to_find_user))
                )
            else
                viewModel.authorizeUrlLiveData.i(
                    OAuthErrorState("oauthRequestUseCase Error\nlogin Code error: $errorCode\n\n$errorBody")
                )
        } else {
            // For any other Throwable, a null message is printed as "null".
            viewModel.authorizeUrlLiveData.i(OAuthErrorState("oauthRequestUseCase Error:\n$p1,\n${p1.message}"))
        }
    }

}
