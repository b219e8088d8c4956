/*
 * Gives a failed push SMS request a replacement RxSingle: a NoSuchElementException becomes a
 * prebuilt empty UserPushSmsResponse, while any other error is wrapped in a CacheFileCallable and
 * handed to f_2.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import app.logging.Loggers
import app.params.CacheFileCallable
import io.reactivex.Single as RxSingle
import java.util.NoSuchElementException

// A missing result becomes an empty response; any other error is passed on.
internal object GetUserPushSmsEmptyResultFallback : (Throwable) -> RxSingle<RingoverApiResponse.UserPushSmsResponse> {
    override operator fun invoke(error: Throwable): RxSingle<RingoverApiResponse.UserPushSmsResponse> {
        // This runs before the type check, so errors that end in the empty response are logged
        // too.
        Loggers.multiLogger.error("GetUserPushSmsUseCase => onErrorResumeNext: $error")

        return when (error) {
            is NoSuchElementException -> {
                // The empty response is emitted at once through just, built from four zeros and an
                // empty list.
                RxSingle.just(
                    RingoverApiResponse.UserPushSmsResponse(
                        0,
                        0,
                        0,
                        0,
                        emptyList()
                    )
                )
            }
            else -> f_2(CacheFileCallable(4, error), 0)
        }
    }
}
