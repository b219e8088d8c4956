/*
 * Rethrows the given error, so a UserResponse is never actually returned.
 */
package com.rennotor.appcore.business.auth

import com.rennotor.appcore.network.RingoverApiResponse.UserResponse

object AuthRequestRethrowFn : (Throwable) -> UserResponse {

    override fun invoke(userError: Throwable): UserResponse {
        throw userError
    }
}
