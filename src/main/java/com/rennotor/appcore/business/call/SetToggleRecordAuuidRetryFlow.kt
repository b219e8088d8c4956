/*
 * Flowable.range(1, 3) emits 1, 2, 3 and then completes, so zipWith combines only the first three
 * errors, through an adapter around the SetToggleRecordAuuid logger. The zipped stream and an
 * adapter around the matching delay then go to v_2.
 */
package com.rennotor.appcore.business.call

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable

import com.rennotor.appcore.business.account.BiFunctionAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter

object SetToggleRecordAuuidRetryFlow : Function1<Flowable<Throwable>, Any> {

    // pairs each error with its attempt number, then retries or fails
    override fun invoke(it: Flowable<Throwable>): Any =

            v_2<Any>(it.zipWith(Flowable.range(1, 3), BiFunctionAdapter(SetToggleRecordAuuidRetryLogger, 8)), FunctionAdapter(8, SetToggleRecordAuuidRetryDelay), 1)
}
