/*
 * Rethrows a NoSuchElementException at once and throws c_2.d's result for a JsonSyntaxException.
 * Every other error, with no special case for HTTP codes, is rethrown on attempt 3 or returned
 * after a 1000 ms sleep.
 */
package com.rennotor.appcore.business.contacts

import com.google.gson.JsonSyntaxException
import app.logging.Logger as Log

internal val GetTeamMembersRetryPolicy: (it: Pair<Throwable, Int?>) -> Throwable = {
  when (it.first) {
    is NoSuchElementException -> {
      throw it.first
    }
    is JsonSyntaxException -> {
      throw android.support.v4.media.c_2.d(
        Log.tree,
        "GetTeamMembersUseCase => error: no need retry, json badly formatted!",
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
    throw it.first
  } else {
    // Back off
    Thread.sleep(1000)
    it.first
  }
}
