/*
 * Fallback for a failed team-tags request: a NoSuchElementException becomes a successful response
 * with an empty tag list, and any other error is logged and passed on unchanged as a failed
 * Single.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import java.util.NoSuchElementException
import io.reactivex.Single

internal object TeamTagsErrorHandler : (Throwable) -> Single<RingoverApiResponse.TeamTagsResponse> {
    override fun invoke(error: Throwable): Single<RingoverApiResponse.TeamTagsResponse> {
        Loggers.multiLogger.log("GetTeamTagsUseCase => onErrorResumeNext: $error")

        if (error is NoSuchElementException) {
            return Single.just(RingoverApiResponse.TeamTagsResponse(emptyList()))
        }

        return Single.error(error)
    }
}
