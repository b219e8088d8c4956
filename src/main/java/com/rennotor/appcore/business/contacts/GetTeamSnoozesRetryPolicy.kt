/*
 * Rethrows a NoSuchElementException immediately and throws c_2.d's result for a
 * JsonSyntaxException. Any other error is rethrown once the attempt count reaches 3, or else
 * returned after a pause.
 */
package com.rennotor.appcore.business.contacts

import com.google.gson.JsonSyntaxException
import app.logging.Logger as Log

internal val GetTeamSnoozesRetryPolicy: (it: Pair<Throwable, Int?>) -> Throwable = {
  when (it.first) {
    is NoSuchElementException -> {
      throw it.first
    }
    is JsonSyntaxException -> {
      throw android.support.v4.media.c_2.d(
        Log.tree,
        "GetTeamSnoozesUseCase => error: no need retry, json badly formatted!",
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
    // Thread.sleep blocks whichever thread runs this policy for the full second before the error
    // is returned.
    it.first
  }
}
