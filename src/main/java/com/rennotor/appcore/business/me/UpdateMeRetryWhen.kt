/*
 * Builds the update-user retry handler on Flowable. Each error is zipped with attempt 1 to 3
 * through the logger, and the pairs plus the decider go to v_2.
 */
package com.rennotor.appcore.business.me

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as ErrorFlowable

import com.rennotor.appcore.business.account.BiFunctionAdapter as CombinerAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter as MapperAdapter

internal val updateMeRetryWhen = { errors: ErrorFlowable<Throwable> ->
    v_2<Any>(
        errors.zipWith(ErrorFlowable.range(1, 3), CombinerAdapter(updateMeErrorLogger, 2)),
        MapperAdapter(3, updateMeRetryDecider),
        1
    )
}
