package com.rennotor.appcore.business.account

import io.reactivex.internal.operators.flowable.v_2
import n9.d_2

// Pairs each error with its attempt number, logs it and decides whether to retry.
internal val addNumberRetryWrapper = { t: d_2<Throwable> ->
        v_2(
            t.l(d_2.e(), addNumberErrorLogger),
            addNumberRetryCheck,
            1
        )
    }
