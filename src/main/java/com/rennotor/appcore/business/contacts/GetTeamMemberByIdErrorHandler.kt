package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import reactive.Stream

/**
 * Zips errors with attempt numbers, logs each one, then applies the team-member-by-id retry
 * policy.
 */
@Suppress("UNCHECKED_CAST")
internal val GetTeamMemberByIdErrorHandler: (t: Stream) -> Any = {
  v_2(
    it
      .zipWith(
        Stream.attempts()
      ) { error: Throwable, attempt: Int -> GetTeamMemberByIdRetryLogger(error, attempt) },
    { attempt: Any -> GetTeamMemberByIdRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
