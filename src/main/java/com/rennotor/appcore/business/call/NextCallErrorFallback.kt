/*
 * Logs every error first. A NoSuchElementException becomes n_2.c around a next-call number
 * response holding -1L and the uuId of the params given at construction. Any other error goes to
 * f_2 with ThrowableCallable(2, it).
 */
package com.rennotor.appcore.business.call

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import app.logging.Loggers
import n9.n_2

class NextCallErrorFallback(private val input: PowerDialerCampaignParams) : Function1<Throwable, n_2<RingoverApiResponse.PowerDialerCampaignNumberResponse>> {
    override fun invoke(it: Throwable): n_2<RingoverApiResponse.PowerDialerCampaignNumberResponse> {
        Loggers.multiLogger.at("GetPowerDialerCampaignNextCallUseCase => onErrorResumeNext: $it")
        return if (it is NoSuchElementException) n_2.c(
                RingoverApiResponse.PowerDialerCampaignNumberResponse(
                        -1L,
                        input.uuId
                )
        ) else f_2(ThrowableCallable(2, it), 0)
    }
}
