/*
 * Builds a traced Completable that sends both passwords as one map to setCredentials.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Changes the user's password: the current and the new one are sent to the credentials endpoint,
 * retrying through [changePasswordRetryWrapper].
 */
open class ChangePasswordUseCase(private val service: RingoverApiService) :
    UseCase<Any, ChangePasswordParams?>(UseCase.COMPLETABLE) {

    override fun createCompletable(params: ChangePasswordParams?): Completable {
        val trace = PerformanceTracer.startTrace("onChangePasswordUseCaseTrace")
        val completable = params?.let {
            // The body keys are "old_password" and "new_password"; a null password still goes into
            // the map under its key, as null.
            service.setCredentials(hashMapOf("old_password" to it.oldPassword, "new_password" to it.newPassword))
                .retryWhen { changePasswordRetryWrapper(it) }
        } ?: Completable.error(ErrorSupplier(1).call() as Throwable)
        trace.stop()
        return completable
    }
}
