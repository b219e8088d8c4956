/*
 * Turns an error from the brands request into a fallback Single. A NoSuchElementException becomes
 * an empty brand list, so "nothing found" reads as success. Any other error comes back as a failed
 * Single that carries the same error.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiResponse.BrandResponse as Brand
import java.util.NoSuchElementException
import java.util.concurrent.Callable

internal object GetBrandsFallback :
    (Throwable) -> io.reactivex.Single<List<Brand>> {
    override fun invoke(error: Throwable): io.reactivex.Single<List<Brand>> {
           // Runs for every error, so a NoSuchElementException that is swallowed below still
           // leaves a log line.
           app.logging.Loggers.multiLogger.log(
                        "GetBrandsUseCase => onErrorResumeNext: $error"
                    )
                    return when (error) {
                        is NoSuchElementException ->
                            io.reactivex.Single.just(
                                emptyList()
                            )
                        else -> io.reactivex.Single.error<List<Brand>>(
                            Callable { error }
                        )
                    }
    }
}
