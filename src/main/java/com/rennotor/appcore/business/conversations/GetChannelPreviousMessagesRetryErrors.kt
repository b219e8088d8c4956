/*
 * Builds the retryWhen handler for this Observable messages request. Each error is zipped with an
 * attempt number from 1 to 3 and logged, then judged by GetChannelPreviousMessagesRetryDecider. A
 * value the decider returns resubscribes, and a throw ends the stream with that error.
 */
package com.rennotor.appcore.business.conversations

import io.reactivex.functions.BiFunction

internal object GetChannelPreviousMessagesRetryErrors :
    (io.reactivex.Observable<Throwable>) -> io.reactivex.ObservableSource<*> {
    override fun invoke(errors: io.reactivex.Observable<Throwable>): io.reactivex.ObservableSource<*> {
           // Pairs each error with its attempt number, then decides whether to retry
           return errors.zipWith(
                        io.reactivex.Observable.range(1, 3),
                        BiFunction { error: Throwable, attempt: Int ->
                            GetChannelPreviousMessagesRetryLog(error, attempt)
                        }
                    ).map { errorAndAttempt ->
                        GetChannelPreviousMessagesRetryDecider(errorAndAttempt)
                    }
    }
}
