package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.observable.c0_2
import io.reactivex.Observable as f_2

/**
 * Both adapters get the same number, 14; keep them equal when changing either one.
 */
object GetConversationFilesUseCaseErrorPipeline : (f_2<Throwable>) -> Any {
    /**
     * Pairs each error with its attempt number, then lets the retry check decide whether to try again.
     */
    override fun invoke(it: f_2<Throwable>): Any {
        val zipped = it.zipWith(f_2.range(1, 3), BiFunctionAdapter(GetConversationFilesUseCaseErrorLogger, 14))
        // The third argument is passed as 1 here and in every sibling pipeline.
        return c0_2<Any>(zipped, ThrowableMapperConsumer(14, GetConversationFilesUseCaseErrorRetry), 1)
    }
}
