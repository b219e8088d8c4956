package com.rennotor.appcore.business.call

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

/**
 * Feeds each error through the logger paired with its attempt number, then through the delay rule
 * deciding retry or failure.
 */
object NextCallRetryFlow : Function1<Flowable<Throwable>, Any> {

    // pairs each error with its attempt number, then retries or fails
    override fun invoke(it: Flowable<Throwable>): Any =

            v_2<Any>(it.zipWith(Flowable.range(1, 3), BiFunctionAdapter(NextCallRetryLogger, 5)), FunctionAdapter(5, NextCallRetryDelay), 1)
}
