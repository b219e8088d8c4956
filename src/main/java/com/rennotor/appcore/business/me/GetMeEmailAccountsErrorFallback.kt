/*
 * Replaces any email-accounts error with a log line and a Single that emits an empty list.
 */
package com.rennotor.appcore.business.me

import app.logging.Loggers
import io.reactivex.Single as SingleStream

internal val getMeEmailAccountsErrorFallback = { error: Throwable ->
    Loggers.multiLogger.log("GetMeEmailAccountsUseCase => onErrorResumeNext: $error")
    SingleStream.just(listOf<Any>())
}
