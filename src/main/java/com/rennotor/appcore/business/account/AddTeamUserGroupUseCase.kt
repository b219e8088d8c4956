/*
 * Builds a traced Completable for joining a team user group.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService
import io.reactivex.Completable
import tracing.PerformanceTracer
import usecase.UseCase

/**
 * Adds the user to a team user group, retrying through [addTeamUserGroupRetryWrapper].
 */
open class AddTeamUserGroupUseCase(private val service: RingoverApiService) :
    UseCase<Any, AddTeamUserGroupParams?>(UseCase.COMPLETABLE) {

    override fun createCompletable(params: AddTeamUserGroupParams?): Completable {
        val trace = PerformanceTracer.startTrace("onAddTeamUserGroupUseCaseTrace")
        val completable = params?.let {
            // Only groupId is sent; retryWhen passes the error stream to
            // addTeamUserGroupRetryWrapper, which decides whether to resubscribe.
            service.addTeamUserGroups(it.groupId).retryWhen { addTeamUserGroupRetryWrapper(it) }
        } ?: Completable.error(ErrorSupplier(2).call() as Throwable)
        trace.stop()
        return completable
    }
}
