/*
 * Numbers each error 1 to 3, logs it and filters it; with three failures the request runs at most
 * three times.
 */
package com.rennotor.appcore.business.account

import io.reactivex.Flowable

class RemoveTeamUserGroupRetryHandler : (Flowable<Throwable>) -> Flowable<*> {
    override fun invoke(errors: Flowable<Throwable>) = errors.zipWith(Flowable.range(1, 3), BiFunctionAdapter(RemoveTeamUserGroupRetryLogger())).map(ErrorMapper(RemoveTeamUserGroupRetryFilter()))
}
