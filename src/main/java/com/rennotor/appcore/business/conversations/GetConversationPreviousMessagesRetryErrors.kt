package com.rennotor.appcore.business.conversations

import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.observable.c0_2
import com.rennotor.appcore.business.account.BiFunctionAdapter
import io.reactivex.Observable as ObservableWrapper

// Pairs each error with its attempt number, then decides whether to wait or give up.
internal object GetConversationPreviousMessagesRetryErrors :
    Function1<ObservableWrapper<Throwable>, Any> {

    /**
     * Each error is zipped with the next number from range(), so the delay step sees an error and
     * its attempt count together, and the stream ends when range runs out.
     */
    override fun invoke(errors: ObservableWrapper<Throwable>): Any =
        c0_2<Any>(errors.zipWith(ObservableWrapper.range(1, 3),
            BiFunctionAdapter(GetConversationPreviousMessagesRetryLogger, 16)),
            ThrowableMapperConsumer(16, GetConversationPreviousMessagesRetryDelay), 1)
}
