/*
 * Logs a failed team-member lookup and chooses a fallback. A NoSuchElementException, an HTTP 400
 * and an HTTP 408 all yield a Single of ContactResponse(-1L), so callers see the same result for
 * all three. Every other error, including other HTTP codes, goes to f_2.
 */
package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import java.net.HttpURLConnection
import app.logging.Logger as Log
import io.reactivex.Single as SingleResult

internal val GetTeamMemberByIdOnErrorResume: (t: Throwable) -> Any = {
  Log.tree.log("GetExternalContactByIdUseCase => onErrorResumeNext: ${it}")
  when (it) {
    is NoSuchElementException -> {
      SingleResult.just(
        RingoverApiResponse.ContactResponse(
          -1L
        )
      )
    }
    is retrofit2.HttpException -> {
      when (it.code()) {
        HttpURLConnection.HTTP_BAD_REQUEST -> SingleResult
          .just(RingoverApiResponse.ContactResponse(-1L))
        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> SingleResult
          .just(RingoverApiResponse.ContactResponse(-1L))
        else -> f_2<Any>(java.util.concurrent.Callable { it }, 0)
      }
    }
    else -> {
      f_2<Any>(java.util.concurrent.Callable { it }, 0)
    }
  }
}
