package com.rennotor.appcore.business.me

import io.reactivex.internal.operators.observable.c0_2
import reactive.ObservableWrapper

import com.rennotor.appcore.business.account.BiFunctionAdapter as CombinerAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter as MapperAdapter

/**
 * Observable variant: zips errors with attempt numbers, logs, then decides whether to retry.
 */
internal val getMeRetryWhen = { errors: ObservableWrapper ->
    c0_2(
        errors.zipWith(ObservableWrapper.attempts(), CombinerAdapter(getMeErrorLogger, 1)),
        MapperAdapter(1, getMeRetryDecider),
        1
    )
}
