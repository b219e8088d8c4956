/*
 * Builds the user request's retry handler on Observable rather than Flowable. Errors are zipped
 * with attempts 1 to 3 through the logger, then handed with the decider to c0_2.
 */
package com.rennotor.appcore.business.me

import io.reactivex.internal.operators.observable.c0_2
import io.reactivex.Observable as ObservableWrapper

import com.rennotor.appcore.business.account.BiFunctionAdapter as CombinerAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter as MapperAdapter

internal val getMeRetryWhen = { errors: ObservableWrapper<Throwable> ->
    c0_2<Any>(
        errors.zipWith(ObservableWrapper.range(1, 3), CombinerAdapter(getMeErrorLogger, 1)),
        MapperAdapter(1, getMeRetryDecider),
        1
    )
}
