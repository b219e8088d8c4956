/*
 * Turns the error stream of the add call log tag request into a bounded retry signal. Errors are
 * numbered 1 to 3 by zipping with a range, and a per-error step throws to stop or waits a second
 * and passes the error on.
 */
package com.rennotor.appcore.business.calllogs

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

import com.rennotor.appcore.business.contacts.FunctionAdapter

object AddCallLogTagRetry : (Flowable<Throwable>) -> Any {

  /**
   * Each call builds its own chain, so counts start at 1 every time; range(1, 3) lets at most
   * three errors through.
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
              "error_add_call_log_tag_request",
              1L)
          android.support.v4.media.c_2.w(
              cc.c_2.a,
              android.support.v4.media.c_2.n(
                  "AddCallLogTagUseCase => error: ", error, ", attempt: ", attempt),
              arrayOf<Any>(),
              error,
              attempt) as Pair<Throwable, Int>
        }
    // Gives up on malformed JSON or on the third attempt, otherwise waits before retrying.
    return io.reactivex.internal.operators.flowable.v_2<Any>(
        attempts,
        FunctionAdapter(0) { pair: Pair<Throwable, Int> ->
          if (pair.first is JsonSyntaxException) {
            // Checked ahead of the attempt count, so malformed JSON stops on any attempt.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "AddCallLogTagUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                pair,
                "<get-first>(...)") as Throwable
          }
          // Example: errors 1 and 2 fall through to the pause; error 3 is rethrown unchanged.
          if (pair.second == 3) throw pair.first
          Thread.sleep(1000L)
          pair.first
        },
        1)
  }
}
