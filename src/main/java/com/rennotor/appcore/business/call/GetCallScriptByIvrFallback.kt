/*
 * Turns a failure into a replacement Single: a NoSuchElementException yields a successful
 * CallScriptResponse built with "-1", and anything else is passed on as Single.error.
 */
package com.rennotor.appcore.business.call

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Single
import timber.log.Timber
import java.util.NoSuchElementException

internal object GetCallScriptByIvrFallback : (Throwable) -> Any {
    /**
     * Timber.d returns Unit, so inside run the name it still refers to the error.
     */
    override fun invoke(it: Throwable) = Timber
        .d("GetCallScriptByIvrUseCase => onErrorResumeNext: $it")
        .run {
            when (it) {
                is NoSuchElementException -> Single.just(RingoverApiResponse.CallScriptResponse("-1"))
                else -> Single.error<RingoverApiResponse.CallScriptResponse> { it }
            }
        }
}
