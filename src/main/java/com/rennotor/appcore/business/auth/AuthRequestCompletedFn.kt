/*
 * Logs that auth finished, stores the response on AuthSession.INSTANCE, and returns the same
 * response so it passes through a map step.
 */
package com.rennotor.appcore.business.auth

import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import app.logging.Loggers

object AuthRequestCompletedFn : (AuthResponse) -> AuthResponse {

    override fun invoke(authResponse: AuthResponse): AuthResponse {
        Loggers.multiLogger.info("auth => completed")
        AuthSession.INSTANCE.authResponse = authResponse
        return authResponse
    }
}
