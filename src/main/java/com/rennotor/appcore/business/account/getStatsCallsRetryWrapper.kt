package com.rennotor.appcore.business.account

import io.reactivex.internal.operators.observable.c0_2
import io.reactivex.Observable

// Pairs each error with its attempt number, logs it and decides whether to retry.
internal val getStatsCallsRetryWrapper = { t: Observable<Throwable> ->
        c0_2<Any>(
            t.zipWith(Observable.range(1, 3), BiFunctionAdapter(getStatsCallsErrorLogger)),
            ErrorMapper(getStatsCallsRetryCheck),
            1
        )
    }
