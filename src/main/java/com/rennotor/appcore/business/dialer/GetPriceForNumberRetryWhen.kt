package com.rennotor.appcore.business.dialer

import io.reactivex.internal.operators.flowable.v_2
import reactive.ErrorFlowable

/**
 * Pairs each error with its attempt number, logs it, then lets the decider retry or fail.
 */
internal val getPriceForNumberRetryWhen = { errors: ErrorFlowable ->
    v_2(
        errors.zipWith(ErrorFlowable.attempts(), LambdaAdapter(getPriceForNumberErrorLogger, 6)),
        LambdaAdapter(getPriceForNumberRetryDecider, 0),
        1
    )
}
