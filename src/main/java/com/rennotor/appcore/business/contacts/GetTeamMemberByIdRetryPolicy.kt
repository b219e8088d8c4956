/*
 * For each failed attempt, rethrows at once on a NoSuchElementException or an HTTP 400 or 408, and
 * throws the c_2.d result on a JsonSyntaxException. Any other error is rethrown on attempt 3, or
 * else returned after sleeping for 1000 ms.
 */
package com.rennotor.appcore.business.contacts

import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import app.logging.Logger as Log
import retrofit2.HttpException

internal val GetTeamMemberByIdRetryPolicy: (it: Pair<Throwable, Int?>) -> Throwable = {
  when (it.first) {
    is NoSuchElementException -> {
      throw it.first
    }
    is retrofit2.HttpException -> {
      // No retry for these status codes
      when ((it.first as HttpException).code()) {
        HttpURLConnection.HTTP_BAD_REQUEST -> {
          throw it.first
        }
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
        "GetTeamMemberByIdUseCase => error: no need retry, json badly formatted!",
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
    // The count runs 1, 2, 3 from Stream.range, so two 1000 ms pauses happen before the third
    // error is rethrown.
    throw it.first
  } else {
    // Back off
    Thread.sleep(1000)
    it.first
  }
}
