/*
 * Turns the error stream of the delete call log request into a bounded retry signal. Errors are
 * numbered 1 to 3 by zipping with a range, then a per-error step throws to stop or waits a second
 * and passes the error on.
 */
package com.rennotor.appcore.business.calllogs

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

import com.rennotor.appcore.business.contacts.FunctionAdapter

object DeleteCallLogRetry : (Flowable<Throwable>) -> Any {

  /**
   * Every call builds a new chain, so attempt counts never carry over; range(1, 3) completes
   * zipWith after three errors.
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
              "error_delete_call_log_request",
              1L)
          android.support.v4.media.c_2.w(
              cc.c_2.a,
              android.support.v4.media.c_2.n(
                  "DeleteCallLogUseCase => error: ", error, ", attempt: ", attempt),
              arrayOf<Any>(),
              error,
              attempt) as Pair<Throwable, Int>
        }
    // Gives up on malformed JSON or on the third attempt, otherwise waits before retrying.
    return io.reactivex.internal.operators.flowable.v_2<Any>(
        attempts,
        FunctionAdapter(0) { pair: Pair<Throwable, Int> ->
          if (pair.first is JsonSyntaxException) {
            // Tested before the count, so malformed JSON stops at once, even on the first attempt.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "DeleteCallLogUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                pair,
                "<get-first>(...)") as Throwable
          }
          if (pair.second == 3) throw pair.first
          // A fixed pause that blocks whichever thread runs this step.
          Thread.sleep(1000L)
          pair.first
        },
        1)
  }
}
