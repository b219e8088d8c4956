package com.rennotor.appcore.business.conversations

import app.params.IndexedFunction
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper
import io.reactivex.internal.operators.flowable.MappedFlowable
import reactive.ErrorFlowable

/**
 * Retry
 */
object UpdateConversationMessageRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * Retries use the default policy, logging each attempt; the check then decides per error
     * whether to stop or wait and retry.
     */
    override fun invoke(errors: ErrorFlowable<Throwable>): Any = MappedFlowable(errors.retryWhen(ErrorFlowable.defaultRetryPolicy(), IndexedFunction(UpdateConversationMessageErrorLogger, 0)),
            ReactiveMapper(0, UpdateConversationMessageRetryCheck), 1)
}
