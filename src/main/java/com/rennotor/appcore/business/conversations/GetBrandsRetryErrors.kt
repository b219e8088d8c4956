/*
 * Builds the retryWhen handler for the Flowable brands request. Each error is paired with an
 * attempt number from 1 to 3 and logged, then passed to GetBrandsRetryDecider. A value the decider
 * returns causes a resubscription, and a throw ends the chain with that error.
 */
package com.rennotor.appcore.business.conversations

import io.reactivex.functions.BiFunction

internal object GetBrandsRetryErrors :
    (io.reactivex.Flowable<Throwable>) -> org.reactivestreams.Publisher<*> {
    override fun invoke(errors: io.reactivex.Flowable<Throwable>): org.reactivestreams.Publisher<*> {
           // Pairs each error with its attempt number, then decides whether to retry
           return errors.zipWith(
                        io.reactivex.Flowable.range(1, 3),
                        BiFunction { error: Throwable, attempt: Int ->
                            GetBrandsRetryLog(error, attempt)
                        }
                    ).map { errorAndAttempt ->
                        GetBrandsRetryDecider(errorAndAttempt)
                    }
    }
}
