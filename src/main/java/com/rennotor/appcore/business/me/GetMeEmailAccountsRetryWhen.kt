/*
 * Builds the email-accounts retry handler. Each error is zipped with attempt 1 to 3 via
 * CombinerAdapter around the logger, and the pairs go with the decider, wrapped in MapperAdapter,
 * to v_2.
 */
package com.rennotor.appcore.business.me

import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as ErrorFlowable

import com.rennotor.appcore.business.account.BiFunctionAdapter as CombinerAdapter
import com.rennotor.appcore.business.contacts.FunctionAdapter as MapperAdapter

internal val getMeEmailAccountsRetryWhen = { errors: ErrorFlowable<Throwable> ->
    v_2<Any>(
        errors.zipWith(ErrorFlowable.range(1, 3), CombinerAdapter(getMeEmailAccountsErrorLogger, 0)),
        MapperAdapter(0, getMeEmailAccountsRetryDecider),
        1
    )
}
