package com.rennotor.appcore.business.conversations

import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import io.reactivex.internal.operators.flowable.v_2
import com.rennotor.appcore.business.account.BiFunctionAdapter
import io.reactivex.Flowable as ErrorFlowable

// Pairs each error with its attempt number, then decides whether to wait or give up.
internal object GetUserPushSmsMessageRetryErrors : Function1<ErrorFlowable<Throwable>, Any> {

    /**
     * This is the Flowable form of the same pairing of each error with its attempt number from
     * range().
     */
    override fun invoke(errors: ErrorFlowable<Throwable>): Any =
        v_2<Any>(errors.zipWith(ErrorFlowable.range(1, 3),
            BiFunctionAdapter(GetUserPushSmsMessageRetryLogger, 20)),
            ThrowableMapperConsumer(20, GetUserPushSmsMessageRetryDelay), 1)
}
