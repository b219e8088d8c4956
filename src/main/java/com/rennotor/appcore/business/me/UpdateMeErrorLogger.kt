package com.rennotor.appcore.business.me

import android.support.v4.media.c_2
import app.logging.Loggers

// Reports the failed request, logs it and yields the (error, attempt) pair
internal val updateMeErrorLogger = { error: Throwable, attempt: Int ->
    c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_update_user_request", 1L)

    c_2.w(
        Loggers.multiLogger,
        "UpdateMeUseCaseTrace => error: $error, attempt: $attempt",
        arrayOf<Any>(),
        error,
        attempt
    )
}
