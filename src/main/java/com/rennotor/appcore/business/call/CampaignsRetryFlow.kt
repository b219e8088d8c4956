package com.rennotor.appcore.business.call

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

/**
 * Pairs every campaigns error with its attempt number, logs it, then lets the delay rule retry or
 * fail.
 */
object CampaignsRetryFlow : Function1<Flowable<Throwable>, Any> {

    // pairs each error with its attempt number, then retries or fails
    override fun invoke(it: Flowable<Throwable>): Any =

            v_2<Any>(it.zipWith(Flowable.range(1, 3), BiFunctionAdapter(CampaignsRetryLogger, 6)), FunctionAdapter(6, CampaignsRetryDelay), 1)
}
