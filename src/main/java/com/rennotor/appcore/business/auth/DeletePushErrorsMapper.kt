package com.rennotor.appcore.business.auth

import io.reactivex.Flowable

object DeletePushErrorsMapper : (Flowable<Throwable>) -> Flowable<Throwable> {

    override fun invoke(deleteErrors: Flowable<Throwable>): Flowable<Throwable> {
        // Each error is zipped with an element of Flowable.e() as its attempt number.
        return deleteErrors.zipWith(Flowable.e(), DeletePushErrorLogFn)
            .map(DeletePushRetryFn)
    }
}
