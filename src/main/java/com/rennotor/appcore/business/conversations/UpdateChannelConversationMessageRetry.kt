package com.rennotor.appcore.business.conversations

import app.params.CodedFunction
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.MappedFlowable
import reactive.ErrorFlowable

/**
 * Retry
 */
object UpdateChannelConversationMessageRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * Retries use the default policy, logging each attempt; the check then decides per error
     * whether to stop or wait and retry it.
     */
    override fun invoke(errors: ErrorFlowable<Throwable>): Any = MappedFlowable(errors.retryWhen(ErrorFlowable.defaultRetryPolicy(), CodedFunction(UpdateChannelConversationMessageErrorLogger, 29)),
            ThrowableMapperConsumer(29, UpdateChannelConversationMessageRetryCheck), 1)
}
