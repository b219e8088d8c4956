package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import reactive.Stream

/**
 * Pairs each error with an attempt count from Stream.attempts(), logs it, then hands it to the
 * retry policy.
 */
@Suppress("UNCHECKED_CAST")
internal val GetExternalContactsErrorHandler: (t: Stream) -> Any = {
  v_2(
    it
      .zipWith(
        Stream.attempts()
      ) { error: Throwable, attempt: Int -> GetExternalContactsRetryLogger(error, attempt) },
    { attempt: Any -> GetExternalContactsRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
