/*
 * Builds the request for external contacts at an offset with a search text, or an immediate
 * MissingParamsException error when params is null. Service failures go to
 * GetExternalContactsErrorHandler through retryWhen, and whatever still fails goes to
 * GetExternalContactsOnErrorResume.
 */
package com.rennotor.appcore.business.contacts

import usecase.UseCase
import tracing.PerformanceTracer
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Single

open class GetExternalContactsUseCase(
    private val service: RingoverApiContactService
) : UseCase<RingoverApiResponse.ExternalContactsResponse, SearchParams?>() {

    override fun createSingle(params: SearchParams?): Single<RingoverApiResponse.ExternalContactsResponse> {
        // The trace is stopped before the Single is returned, so it times only the building of the
        // chain, not the request itself.
        val trace = PerformanceTracer.startTrace("onGetExternalContactsUseCaseTrace")
        val result = when (params) {
            null -> Single.error { MissingParamsException() }
            else -> service.getExternalContacts(
                params.offset,
                params.search
            )
                .retryWhen { GetExternalContactsErrorHandler(it) }
                .onErrorResumeNext { GetExternalContactsOnErrorResume(it) as Single<RingoverApiResponse.ExternalContactsResponse> }
        }
        trace.stop()
        return result
    }
}
