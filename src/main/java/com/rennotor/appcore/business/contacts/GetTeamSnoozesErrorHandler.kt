package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as Stream

/**
 * Pairs each error with an attempt number from 1 to 3 and logs it through
 * GetTeamSnoozesRetryLogger. It then hands that stream, with GetTeamSnoozesRetryPolicy wrapped in
 * FunctionAdapter, to v_2.
 */
@Suppress("UNCHECKED_CAST")
internal val GetTeamSnoozesErrorHandler: (t: Stream<Throwable>) -> v_2<Any> = {
  v_2<Any>(
    it
      .zipWith(
        Stream.range(1, 3)
      ) { error: Throwable, attempt: Int -> GetTeamSnoozesRetryLogger(error, attempt) },
    FunctionAdapter(0) { attempt: Any -> GetTeamSnoozesRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
