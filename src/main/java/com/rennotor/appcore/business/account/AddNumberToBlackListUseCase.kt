/*
 * Builds the Completable that adds a number to the blacklist, wrapped in a performance trace.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Adds a number to the user's blacklist, retrying through [addNumberRetryWrapper].
 */
open class AddNumberToBlackListUseCase(private val service: RingoverApiService) :
    UseCase<Any, BlackListParam?>(UseCase.COMPLETABLE) {

    /**
     * Null params make no request: the Completable fails with the "params are mandatory" error.
     */
    override fun createCompletable(params: BlackListParam?): Completable {
        val trace = PerformanceTracer.startTrace("onAddNumberToBlackListUseCaseTrace")
        // Only it.request is sent; retryWhen hands the error stream to addNumberRetryWrapper,
        // which decides whether and when to resubscribe.
        val completable = params?.let {
            service.addNumberToBlackList(it.request).retryWhen { addNumberRetryWrapper(it) }
        } ?: Completable.error(ErrorSupplier(0).call() as Throwable)
        // The trace stops before the Completable is returned, so it times only the building, not
        // the request.
        trace.stop()
        return completable
    }
}
