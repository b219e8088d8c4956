/*
 * Logs a failed team-snoozes request. A NoSuchElementException turns into a Single of
 * TeamSnoozesResponse with an empty list. Every other error, HTTP ones included, goes to f_2
 * through a Callable returning that error.
 */
package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import app.logging.Logger as Log
import io.reactivex.Single as SingleResult

internal val GetTeamSnoozesOnErrorResume: (t: Throwable) -> Any = {
  Log.tree.log("GetTeamSnoozesUseCase => onErrorResumeNext: ${it}")
  when (it) {
    is NoSuchElementException -> {
      SingleResult.just(
        RingoverApiResponse.TeamSnoozesResponse(
          emptyList()
        )
      )
    }
    else -> {
      f_2<Any>(java.util.concurrent.Callable { it }, 0)
    }
  }
}
