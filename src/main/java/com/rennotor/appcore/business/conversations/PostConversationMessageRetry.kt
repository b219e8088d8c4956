/*
 * Builds the retry stream for a failed post-conversation-message request by numbering each error 1
 * to 3 through CodedFunction over the error logger, then handing that stream with
 * PostConversationMessageRetryCheck to MappedFlowable.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.business.account.BiFunctionAdapter as CodedFunction
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2 as MappedFlowable
import io.reactivex.Flowable as ErrorFlowable

/**
 * Retry
 */
object PostConversationMessageRetry : (ErrorFlowable<Throwable>) -> Any {
    /**
     * range(1, 3) ends after three values, so zipWith stops after the third error, which is the
     * attempt at which the check rethrows.
     */
    override fun invoke(errors: ErrorFlowable<Throwable>): Any = MappedFlowable<Any>(errors.zipWith(ErrorFlowable.range(1, 3), CodedFunction(PostConversationMessageErrorLogger, 26)),
            ThrowableMapperConsumer(26, PostConversationMessageRetryCheck), 1)
}
