/*
 * Passes the error and its attempt number, with fixed keys, to c_2.B, then gives c_2.w one log
 * line such as "GetTeamMembersUseCase => error: <error>, attempt: 3" and returns c_2.w's result.
 */
package com.rennotor.appcore.business.contacts

import app.logging.Logger as Log

internal val GetTeamMembersRetryLogger: (Throwable, Int) -> Any = {
  tError: Throwable, total: Int ->

  android.support.v4.media.c_2.B(
    tError,
    "error",
    total,
    "attempt",
    "error_api_trace",
    "error_get_team_members_request",
    1L
  )

  android.support.v4.media.c_2.w(
    Log.tree,
    """GetTeamMembersUseCase => 
      |error: $tError
      |, attempt: $total""".trimMargin().replace("\n", ""),
    arrayOf<Any>(),
    tError,
    total
  )
}
