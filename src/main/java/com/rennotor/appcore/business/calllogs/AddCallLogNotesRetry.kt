/*
 * Turns the error stream of the add call log notes request into a bounded retry signal. Errors are
 * numbered 1 to 3 by zipping with a range, then a per-error step either throws to stop or waits a
 * second and passes the error on.
 */
package com.rennotor.appcore.business.calllogs

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

import com.rennotor.appcore.business.contacts.FunctionAdapter

object AddCallLogNotesRetry : (Flowable<Throwable>) -> Any {

  /**
   * A fresh chain is built on each call, so no attempt count is shared; with only three range
   * values, zipWith completes after the third error.
   */
  override fun invoke(errors: Flowable<Throwable>): Any {
    // Pairs each error with its attempt number and reports it.
    val attempts =
        errors.zipWith(Flowable.range(1, 3)) { error: Throwable, attempt: Int ->
          android.support.v4.media.c_2.B(
              error,
              "error",
              attempt,
              "attempt",
              "error_api_trace",
              "error_add_call_log_notes_request",
              1L)
          android.support.v4.media.c_2.w(
              cc.c_2.a,
              android.support.v4.media.c_2.n(
                  "AddCallLogNotesUseCase => error: ", error, ", attempt: ", attempt),
              arrayOf<Any>(),
              error,
              attempt) as Pair<Throwable, Int>
        }
    // Gives up on malformed JSON or on the third attempt, otherwise waits before retrying.
    return io.reactivex.internal.operators.flowable.v_2<Any>(
        attempts,
        FunctionAdapter(0) { pair: Pair<Throwable, Int> ->
          if (pair.first is JsonSyntaxException) {
            // Tested first, so a JSON error on attempt 1, 2 or 3 takes this path, not the rethrow
            // below.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "AddCallLogNotesUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                pair,
                "<get-first>(...)") as Throwable
          }
          if (pair.second == 3) throw pair.first
          // A fixed delay that blocks the running thread.
          Thread.sleep(1000L)
          pair.first
        },
        1)
  }
}
