package com.rennotor.appcore.business.call

import io.reactivex.internal.operators.flowable.v_2
import n9.d_2

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

/**
 * Pairs every campaigns error with its attempt number, logs it, then lets the delay rule retry or
 * fail.
 */
object CampaignsRetryFlow : Function1<d_2<Throwable>, Any> {

    // pairs each error with its attempt number, then retries or fails
    override fun invoke(it: d_2<Throwable>): Any =

            v_2(it.l(d_2.e(), BiFunctionAdapter(CampaignsRetryLogger, 6)), FunctionAdapter(6, CampaignsRetryDelay), 1)
}
