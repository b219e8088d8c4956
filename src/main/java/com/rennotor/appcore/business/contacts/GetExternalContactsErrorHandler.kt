package com.rennotor.appcore.business.contacts

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as Stream

/**
 * Pairs each error with an attempt count from Stream.range(1, 3), logs it, then hands it to the
 * retry policy.
 */
@Suppress("UNCHECKED_CAST")
internal val GetExternalContactsErrorHandler: (t: Stream<Throwable>) -> v_2<Any> = {
  v_2<Any>(
    it
      .zipWith(
        Stream.range(1, 3)
      ) { error: Throwable, attempt: Int -> GetExternalContactsRetryLogger(error, attempt) },
    FunctionAdapter(0) { attempt: Any -> GetExternalContactsRetryPolicy(attempt as Pair<Throwable, Int?>) },
    1
  )
}
