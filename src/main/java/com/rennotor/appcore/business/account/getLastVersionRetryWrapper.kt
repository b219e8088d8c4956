package com.rennotor.appcore.business.account

import io.reactivex.internal.operators.observable.c0_2
import n9.f_2

// Pairs each error with its attempt number, logs it and decides whether to retry.
internal val getLastVersionRetryWrapper = { t: f_2<Throwable> ->
        c0_2(
            t.o(f_2.i(), getLastVersionErrorLogger),
            getLastVersionRetryCheck,
            1
        )
    }
