/*
 * Pairs each request error with attempt 1, 2 or 3 through the error logger, then passes those
 * pairs and the retry decider to v_2.
 */
package com.rennotor.appcore.business.dialer

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as ErrorFlowable

internal val getPriceForNumberRetryWhen = { errors: ErrorFlowable<Throwable> ->
    v_2<Any>(
        errors.zipWith(ErrorFlowable.range(1, 3), LambdaAdapter(getPriceForNumberErrorLogger, 6)),
        LambdaAdapter(getPriceForNumberRetryDecider, 0),
        1
    )
}
