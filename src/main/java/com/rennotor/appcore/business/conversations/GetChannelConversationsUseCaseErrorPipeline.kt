package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as d_2

/**
 * Both adapters get the same number, 11; keep them equal when changing either one.
 */
object GetChannelConversationsUseCaseErrorPipeline : (d_2<Throwable>) -> Any {
    /**
     * Pairs each error with its attempt number, then lets the retry check decide whether to try again.
     */
    override fun invoke(it: d_2<Throwable>): Any =
        v_2<Any>(
            it.zipWith(d_2.range(1, 3), BiFunctionAdapter(GetChannelConversationsUseCaseErrorLogger, 11)),
            ThrowableMapperConsumer(11, GetChannelConversationsUseCaseErrorRetry),
            1
        )
}
