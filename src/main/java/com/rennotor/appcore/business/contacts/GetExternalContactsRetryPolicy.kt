/*
 * Decides what happens to each failed attempt. A NoSuchElementException or an HTTP 408 is rethrown
 * at once, and a JsonSyntaxException throws whatever c_2.d returns. Any other error is rethrown on
 * attempt 3, or else returned after a 1300 ms sleep.
 */
package com.rennotor.appcore.business.contacts

import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import app.logging.Logger as Log
import retrofit2.HttpException

internal val GetExternalContactsRetryPolicy: (it: Pair<Throwable, Int?>) -> Throwable = {
  when (it.first) {
    is NoSuchElementException -> {
      throw it.first
    }
    is retrofit2.HttpException -> {
      when ((it.first as HttpException).code()) {
        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> {
          throw it.first
        }
        else -> {
          // Retried below unless the attempt limit is reached
        }
      }
    }
    is JsonSyntaxException -> {
      throw android.support.v4.media.c_2.d(
        Log.tree,
        "GetExternalContactsUseCase => error: no need retry, json badly formatted!",
        arrayOf<Any>(),
        it,
        "<get-first>(...)"
      ) as Throwable
    }
    else -> {
      // Handled by limiting count
    }
  }
  if (it.second == 3) {
    // Attempt numbers come from Stream.range(1, 3), so attempts 1 and 2 each sleep for 1300 ms and
    // attempt 3 rethrows. A null count never equals 3.
    throw it.first
  } else {
    // Back off
    Thread.sleep(1300)
    it.first
  }
}
