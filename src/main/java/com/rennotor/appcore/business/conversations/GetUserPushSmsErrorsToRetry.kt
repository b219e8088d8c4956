package com.rennotor.appcore.business.conversations

import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import com.rennotor.appcore.business.account.BiFunctionAdapter as RetryWhenHandler
import io.reactivex.Flowable as ErrorFlowable

// Pairs each error with its attempt number, logs it, then lets the delay filter decide on a retry.
internal object GetUserPushSmsErrorsToRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * The attempt counter is zipped with the errors stream, so each retry pairs with exactly one
     * error; tag 21 selects this flow in the shared handler and mapper.
     */
    override operator fun invoke(errors: ErrorFlowable<Throwable>): Any {
        val attempts = errors.zipWith(
            ErrorFlowable.range(1, 3),
            RetryWhenHandler(GetUserPushSmsErrorLogger, 21)
        )
        val mapper = ThrowableMapperConsumer(21, GetUserPushSmsRetryDelayFilter)
        return v_2<Any>(attempts, mapper, 1)
    }
}
