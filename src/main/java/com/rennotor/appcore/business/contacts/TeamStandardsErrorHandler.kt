/*
 * Fallback for a failed team-standards request: a NoSuchElementException becomes a successful
 * response with an empty standards list, and any other error is logged and passed on unchanged as
 * a failed Single.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import java.util.NoSuchElementException
import io.reactivex.Single

internal object TeamStandardsErrorHandler : (Throwable) -> Single<RingoverApiResponse.TeamStandardsResponse> {
    override fun invoke(error: Throwable): Single<RingoverApiResponse.TeamStandardsResponse> {
        Loggers.multiLogger.log("GetStandardsUseCase => onErrorResumeNext: $error")

        if (error is NoSuchElementException) {
            return Single.just(RingoverApiResponse.TeamStandardsResponse(emptyList()))
        }

        return Single.error(error)
    }
}
