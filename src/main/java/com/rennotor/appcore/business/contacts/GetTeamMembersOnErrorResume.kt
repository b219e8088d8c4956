/*
 * Logs a failed team-members request. A NoSuchElementException becomes a Single of
 * TeamMembersResponse with an empty list. Every other error, HTTP ones included, is passed to f_2
 * through a Callable that returns it.
 */
package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import app.logging.Logger as Log
import io.reactivex.Single as SingleResult

internal val GetTeamMembersOnErrorResume: (t: Throwable) -> Any = {
  Log.tree.log("GetTeamMembersUseCase => onErrorResumeNext: ${it}")
  when (it) {
    is NoSuchElementException -> {
      SingleResult.just(
        RingoverApiResponse.TeamMembersResponse(
          emptyList()
        )
      )
    }
    else -> {
      f_2<Any>(java.util.concurrent.Callable { it }, 0)
    }
  }
}
