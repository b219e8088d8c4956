package com.rennotor.appcore.business.auth

import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import app.logging.Loggers

/**
 * Combines the auth response given at construction with each user response into OAuthParams.
 */
class OAuthFromPersistentUserFn(
    private val auth: AuthResponse
) : (UserResponse) -> OAuthParams {

    /**
     * Only builds the params; nothing is stored or validated here.
     */
    override fun invoke(userResponse: UserResponse): OAuthParams {
        Loggers.multiLogger.info("OAuthFromPersistentUseCase => registerAppUseCase response")
        return OAuthParams(auth, userResponse)
    }
}
