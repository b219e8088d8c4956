package com.rennotor.appcore.business.auth

import io.reactivex.Flowable

/**
 * Introspect request [Flowable] operator.
 */
object IntrospectErrorsMapper : (Flowable<Throwable>) -> Flowable<Throwable> {

    override fun invoke(introspectErrors: Flowable<Throwable>): Flowable<Throwable> {
        // Each introspect error is zipped with an element of Flowable.range(1, 3) as its attempt number,
        // then logged and checked.
        return introspectErrors.zipWith(Flowable.range(1, 3), IntrospectErrorLogFn)
            .map(IntrospectRetryFn)
    }
}
