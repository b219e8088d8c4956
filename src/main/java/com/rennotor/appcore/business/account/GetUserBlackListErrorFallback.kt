/*
 * Handles a user black list error: a NullPointerException or NoSuchElementException yields a
 * freshly built default UserBlackListResponse, and any other error is wrapped in ThrowableCallable
 * for f_2.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiResponse
import java.util.NoSuchElementException

internal object GetUserBlackListErrorFallback : (Throwable) -> n9.n_2<*> {
    override fun invoke(error: Throwable): n9.n_2<*> {
        cc.c_2.a.c(android.support.v4.media.c_2.m("GetBrandsUseCase => onErrorResumeNext: ", error))

        // These two types match those the black list retry mapper rethrows without waiting.
        return when (error) {
            is NullPointerException,
            is NoSuchElementException -> n9.n_2.c(RingoverApiResponse.UserBlackListResponse())
            else -> io.reactivex.internal.operators.single.f_2<Any>(ThrowableCallable(error), 0)
        }
    }
}
