package com.rennotor.appcore.business.auth

import io.reactivex.Flowable

object DeletePushErrorsMapper : (Flowable<Throwable>) -> Flowable<Throwable> {

    override fun invoke(deleteErrors: Flowable<Throwable>): Flowable<Throwable> {
        // Each error is zipped with an element of Flowable.range(1, 3) as its attempt number.
        return deleteErrors.zipWith(Flowable.range(1, 3), DeletePushErrorLogFn)
            .map(DeletePushRetryFn)
    }
}
