package com.rennotor.appcore.business.contacts

import io.reactivex.Flowable

import com.rennotor.appcore.business.account.BiFunctionAdapter

/**
 * Retry policy for retryWhen: up to two retries, one second apart, ending on the third failure
 * with that error.
 */
internal object ModifyExternalContactRetryFlow : (Flowable<Throwable>) -> Flowable<Throwable> {
    override fun invoke(errorsFlow: Flowable<Throwable>): Flowable<Throwable> {
        // Pairs each failure with its attempt number (1..3) before deciding whether to retry
        return errorsFlow.zipWith(Flowable.range(1, 3), BiFunctionAdapter(ModifyExternalContactRetryLogger))
            .map { ModifyExternalContactRetryDelay(it as Pair<Throwable, Int>) }
    }
}
