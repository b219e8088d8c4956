/*
 * Passes the error and its attempt number, with fixed key strings, to c_2.B, then gives c_2.w a
 * one-line message such as "GetExternalContactsUseCase => error: java.io.IOException, attempt: 2"
 * and returns c_2.w's result.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Logger as Log

internal val GetExternalContactsRetryLogger: (Throwable, Int) -> Any = {
    tError: Throwable, total: Int ->

  android.support.v4.media.c_2.B(
    tError,
    "error",
    total,
    "attempt",
    "error_api_trace",
    "error_get_external_contacts_request",
    1L
  )

  android.support.v4.media.c_2.w(
    Log.tree,
    """GetExternalContactsUseCase => 
      |error: $tError
      |, attempt: $total""".trimMargin().replace("\n", ""),
    arrayOf<Any>(),
    tError,
    total
  )
}
