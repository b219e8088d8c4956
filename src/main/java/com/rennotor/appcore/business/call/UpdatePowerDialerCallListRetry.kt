/*
 * Turns the error stream of the update power dialer call list request into a bounded retry signal.
 * Each error is numbered 1 to 3 by zipping with a range, then a per-error step either throws to
 * stop or pauses a second and passes the error on.
 */
package com.rennotor.appcore.business.call

import com.google.gson.JsonSyntaxException

import io.reactivex.Flowable

import com.rennotor.appcore.business.contacts.FunctionAdapter

object UpdatePowerDialerCallListRetry : (Flowable<Throwable>) -> Any {

  /**
   * Each call builds a fresh chain, so attempt counts are never shared; range(1, 3) holds three
   * values, so zipWith completes after the third error.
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
              "error_update_power_dialer_call_list_request",
              1L)
          android.support.v4.media.c_2.w(
              cc.c_2.a,
              android.support.v4.media.c_2.n(
                  "UpdatePowerDialerCallListUseCase => error: ", error, ", attempt: ", attempt),
              arrayOf<Any>(),
              error,
              attempt) as Pair<Throwable, Int>
        }
    // Gives up on malformed JSON or on the third attempt, otherwise waits before retrying.
    return io.reactivex.internal.operators.flowable.v_2<Any>(
        attempts,
        FunctionAdapter(0) { pair: Pair<Throwable, Int> ->
          if (pair.first is JsonSyntaxException) {
            // Checked before the attempt count, so malformed JSON stops at once on any attempt,
            // even the first.
            throw android.support.v4.media.c_2.d(
                cc.c_2.a,
                "UpdatePowerDialerCallListUseCase => error: no need retry, json badly formatted!",
                arrayOf<Any>(),
                pair,
                "<get-first>(...)") as Throwable
          }
          if (pair.second == 3) throw pair.first
          // A fixed pause that blocks whichever thread runs this step.
          Thread.sleep(1_000)
          pair.first
        },
        1)
  }
}
