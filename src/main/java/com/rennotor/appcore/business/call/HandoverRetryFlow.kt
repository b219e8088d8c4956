package com.rennotor.appcore.business.call

import io.reactivex.internal.operators.flowable.v_2
import n9.d_2

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

/**
 * Pairs each handover error with its attempt number, logs it, then applies the retry or fail rule.
 */
object HandoverRetryFlow : Function1<d_2<Throwable>, Any> {

    // pairs each error with its attempt number, then retries or fails
    override fun invoke(it: d_2<Throwable>): Any =

            v_2(it.l(d_2.e(), BiFunctionAdapter(HandoverRetryLogger, 7)), FunctionAdapter(7, HandoverRetryDelay), 1)
}
