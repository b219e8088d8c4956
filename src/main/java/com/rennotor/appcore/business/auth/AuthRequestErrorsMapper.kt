package com.rennotor.appcore.business.auth

import io.reactivex.Observable

object AuthRequestErrorsMapper : (Observable<Throwable>) -> Observable<Throwable> {

    override fun invoke(authErrors: Observable<Throwable>): Observable<Throwable> {
        // Each error is zipped with the matching element of Observable.range(1, 3) as its attempt number,
        // then logged and checked for retry.
        return authErrors.zipWith(Observable.range(1, 3), AuthRequestErrorLogFn)
            .map(AuthRequestRetryFn)
    }
}
