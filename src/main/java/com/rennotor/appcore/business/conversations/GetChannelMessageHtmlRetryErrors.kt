/*
 * Builds the retryWhen handler for the Flowable message HTML request. Each error is zipped with an
 * attempt number from 1 to 3 and logged, then passed to GetChannelMessageHtmlRetryDecider. A value
 * returned by the decider resubscribes, and a throw stops with that error.
 */
package com.rennotor.appcore.business.conversations

import io.reactivex.functions.BiFunction

internal object GetChannelMessageHtmlRetryErrors :
    (io.reactivex.Flowable<Throwable>) -> org.reactivestreams.Publisher<*> {
    override fun invoke(errors: io.reactivex.Flowable<Throwable>): org.reactivestreams.Publisher<*> {
           // Pairs each error with its attempt number, then decides whether to retry
           return errors.zipWith(
                        io.reactivex.Flowable.range(1, 3),
                        BiFunction { error: Throwable, attempt: Int ->
                            GetChannelMessageHtmlRetryLog(error, attempt)
                        }
                    ).map { errorAndAttempt ->
                        GetChannelMessageHtmlRetryDecider(errorAndAttempt)
                    }
    }
}
