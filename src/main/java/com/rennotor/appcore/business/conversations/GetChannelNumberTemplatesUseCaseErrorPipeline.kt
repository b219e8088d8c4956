package com.rennotor.appcore.business.conversations

import app.params.BiFunctionAdapter
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import n9.d_2

/**
 * Both adapters get the same number, 13; keep them equal when changing either one.
 */
object GetChannelNumberTemplatesUseCaseErrorPipeline : (d_2<Throwable>) -> Any {
    /**
     * Pairs each error with its attempt number, then lets the retry check decide whether to try again.
     */
    override fun invoke(it: d_2<Throwable>): Any =
        v_2(
            it.l(d_2.e(), BiFunctionAdapter(GetChannelNumberTemplatesUseCaseErrorLogger, 13)),
            ThrowableMapperConsumer(13, GetChannelNumberTemplatesUseCaseErrorRetry),
            1
        )
}
