/*
 * Logs a failed external-contacts request and picks a fallback by error type: a
 * NoSuchElementException or an HTTP 408 each yield a Single of an empty ExternalContactsResponse,
 * and every other error is passed to f_2 through a Callable that returns the same throwable.
 */
package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import java.net.HttpURLConnection
import app.logging.Logger as Log
import io.reactivex.Single as SingleResult

internal val GetExternalContactsOnErrorResume: (t: Throwable) -> Any = {
  Log.tree.log("GetExternalContactsUseCase => onErrorResumeNext: ${it}")
  when (it) {
    is NoSuchElementException -> {
      SingleResult.just(
        RingoverApiResponse.ExternalContactsResponse(
          -1L,
          0,
          0,
          0,
          0,
          emptyList()
        )
      )
    }
    is retrofit2.HttpException -> {
      when (it.code()) {
        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> {
          // This is the same empty response as the NoSuchElementException case, except that the
          // first field is -408L instead of -1L, which keeps a timeout apart from a missing
          // element.
          SingleResult.just(
            RingoverApiResponse.ExternalContactsResponse(
              -408L,
              0,
              0,
              0,
              0,
              emptyList()
            )
          )
        }
        else -> f_2<Any>(java.util.concurrent.Callable { it }, 0)
      }
    }
    else -> {
      f_2<Any>(java.util.concurrent.Callable { it }, 0)
    }
  }
}
