package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as Stream

/**
 * Zips errors with attempt numbers 1 to 3 and logs each one through GetTeamMembersRetryLogger. It
 * then passes that stream, along with GetTeamMembersRetryPolicy wrapped in FunctionAdapter, to
 * v_2.
 */
@Suppress("UNCHECKED_CAST")
internal val GetTeamMembersErrorHandler: (t: Stream<Throwable>) -> v_2<Any> = {
  v_2<Any>(
    it
      .zipWith(
        Stream.range(1, 3)
      ) { error: Throwable, attempt: Int -> GetTeamMembersRetryLogger(error, attempt) },
    FunctionAdapter(0) { attempt: Any -> GetTeamMembersRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
