package com.rennotor.appcore.business.conversations

import app.params.BiFunctionAdapter
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.observable.c0_2
import n9.f_2

/**
 * Both adapters get the same number, 15; keep them equal when changing either one.
 */
object GetConversationMessagesUseCaseErrorPipeline : (f_2<Throwable>) -> Any {
    /**
     * Pairs each error with its attempt number, then lets the retry check decide whether to try again.
     */
    override fun invoke(it: f_2<Throwable>): Any {
        val zipped = it.o(f_2.i(), BiFunctionAdapter(GetConversationMessagesUseCaseErrorLogger, 15))
        // The third argument is passed as 1 here and in every sibling pipeline.
        return c0_2(zipped, ThrowableMapperConsumer(15, GetConversationMessagesUseCaseErrorRetry), 1)
    }
}
