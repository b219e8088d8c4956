package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as d_2

/**
 * Both adapters get the same number, 13; keep them equal when changing either one.
 */
object GetChannelNumberTemplatesUseCaseErrorPipeline : (d_2<Throwable>) -> Any {
    /**
     * Pairs each error with its attempt number, then lets the retry check decide whether to try again.
     */
    override fun invoke(it: d_2<Throwable>): Any =
        v_2<Any>(
            it.zipWith(d_2.range(1, 3), BiFunctionAdapter(GetChannelNumberTemplatesUseCaseErrorLogger, 13)),
            ThrowableMapperConsumer(13, GetChannelNumberTemplatesUseCaseErrorRetry),
            1
        )
}
