package com.rennotor.appcore.business.conversations

import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import com.rennotor.appcore.business.account.BiFunctionAdapter as RetryWhenHandler
import io.reactivex.Flowable as ErrorFlowable

// Pairs each error with its attempt number, logs it, then lets the delay filter decide on a retry.
internal object PostChannelConversationMessageErrorsToRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * Tag 24 must match in both the handler and the mapper; the zip pairs each error with its
     * attempt number.
     */
    override operator fun invoke(errors: ErrorFlowable<Throwable>): Any {
        val attempts = errors.zipWith(
            ErrorFlowable.range(1, 3),
            RetryWhenHandler(PostChannelConversationMessageErrorLogger, 24)
        )
        val mapper = ThrowableMapperConsumer(24, PostChannelConversationMessageRetryDelayFilter)
        return v_2<Any>(attempts, mapper, 1)
    }
}
