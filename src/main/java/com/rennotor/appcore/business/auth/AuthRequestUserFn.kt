/*
 * Maps an auth response to a Single of AuthResult by running the getMeUseCase of the given
 * AuthRequestUseCase and saving both through AuthRequestSaveFn.
 */
package com.rennotor.appcore.business.auth

import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import io.reactivex.Observable
import io.reactivex.Single

class AuthRequestUserFn(private val authRequestUseCase: AuthRequestUseCase) : (AuthResponse) -> Single<AuthResult> {

    /**
     * Fetches the [UserResponse] and saves [authResponse] together with it.
     */
    override fun invoke(authResponse: AuthResponse): Single<AuthResult> {
        // The execute result is cast to an Observable of UserResponse unchecked.
        @Suppress("UNCHECKED_CAST")
        val users = authRequestUseCase.getMeUseCase.execute<Any>(null) as Observable<UserResponse>
        // singleOrError fails if the stream emits no user or more than one.
        return users
            .singleOrError()
            .doOnError(AuthRequestUserErrorFn)
            .map(AuthRequestSaveFn(authResponse))
    }
}
