package com.rennotor.appcore.business.me

import android.support.v4.media.c_2
import app.logging.Loggers

// Reports the failed request, logs it and yields the (error, attempt) pair
internal val getMeEmailAccountsErrorLogger = { error: Throwable, attempt: Int ->
    c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_get_channel_internal_numbers_request", 1L)

    c_2.w(
        Loggers.multiLogger,
        "GetMeEmailAccountsUseCase => error: $error, attempt: $attempt",
        arrayOf<Any>(),
        error,
        attempt
    )
}
