package com.rennotor.appcore.business.account

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable

// Pairs each error with its attempt number, logs it and decides whether to retry.
internal val changeSipPasswordRetryWrapper = { t: Flowable<Throwable> ->
        v_2<Any>(
            t.zipWith(Flowable.range(1, 3), BiFunctionAdapter(changeSipPasswordErrorLogger)),
            ErrorMapper(changeSipPasswordRetryCheck),
            1
        )
    }
