package com.rennotor.appcore.business.dialer

import android.support.v4.media.c_2
import app.logging.Loggers

// Reports the failed request, logs it and yields the (error, attempt) pair
internal val getPriceForNumberErrorLogger = { error: Throwable, attempt: Int ->
    c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_get_price_for_number_request", 1L)

    c_2.w(
        Loggers.multiLogger,
        "GetPriceForNumberUseCase => error: $error, attempt: $attempt",
        arrayOf<Any>(),
        error,
        attempt
    )
}
