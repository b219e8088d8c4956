package com.rennotor.appcore.business.conversations

import app.params.CodedFunction
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.MappedFlowable
import reactive.ErrorFlowable

/**
 * Retry
 */
object PostConversationMessageRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * Retries use the default policy, logging each attempt; the check then decides per error
     * whether to stop or wait and retry.
     */
    override fun invoke(errors: ErrorFlowable<Throwable>): Any = MappedFlowable(errors.retryWhen(ErrorFlowable.defaultRetryPolicy(), CodedFunction(PostConversationMessageErrorLogger, 26)),
            ThrowableMapperConsumer(26, PostConversationMessageRetryCheck), 1)
}
