/*
 * Builds the retryWhen handler for the Flowable channel-by-UUID request. Each error is zipped with
 * an attempt number from 1 to 3 and logged, then judged by GetChannelByUuIdRetryDecider. A
 * returned value resubscribes to the request, and a throw ends it with that error.
 */
package com.rennotor.appcore.business.conversations

import io.reactivex.functions.BiFunction

internal object GetChannelByUuIdRetryErrors :
    (io.reactivex.Flowable<Throwable>) -> org.reactivestreams.Publisher<*> {
    override fun invoke(errors: io.reactivex.Flowable<Throwable>): org.reactivestreams.Publisher<*> {
           // Pairs each error with its attempt number, then decides whether to retry
           return errors.zipWith(
                        io.reactivex.Flowable.range(1, 3),
                        BiFunction { error: Throwable, attempt: Int ->
                            GetChannelByUuIdRetryLog(error, attempt)
                        }
                    ).map { errorAndAttempt ->
                        GetChannelByUuIdRetryDecider(errorAndAttempt)
                    }
    }
}
