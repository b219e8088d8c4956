package com.rennotor.appcore.business.auth

import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import app.logging.Loggers

/**
 * Combines the auth response given at construction with each user response into an AuthUserResult.
 */
class OAuthFromPersistentUserFn(
    private val auth: AuthResponse
) : (UserResponse) -> AuthUserResult {

    /**
     * Only builds the params; nothing is stored or validated here.
     */
    override fun invoke(userResponse: UserResponse): AuthUserResult {
        Loggers.multiLogger.info("OAuthFromPersistentUseCase => registerAppUseCase response")
        return AuthUserResult(auth, userResponse)
    }
}
