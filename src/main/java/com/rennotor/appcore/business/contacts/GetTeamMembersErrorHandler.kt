package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import reactive.Stream

/**
 * Zips errors with attempt numbers, logs each one, then applies the team-members retry policy.
 */
@Suppress("UNCHECKED_CAST")
internal val GetTeamMembersErrorHandler: (t: Stream) -> Any = {
  v_2(
    it
      .zipWith(
        Stream.attempts()
      ) { error: Throwable, attempt: Int -> GetTeamMembersRetryLogger(error, attempt) },
    { attempt: Any -> GetTeamMembersRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
