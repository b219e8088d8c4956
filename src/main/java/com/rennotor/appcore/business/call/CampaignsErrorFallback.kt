/*
 * Turns an error from the power dialer campaigns request into what the stream resumes with after
 * logging it. A NoSuchElementException or an HTTP 408 gives n_2.c around a campaigns response with
 * -1L, five nulls and an empty list. Any other error goes to f_2 with a ThrowableCallable,
 * numbered 3 for other HTTP errors and 4 for the rest.
 */
package com.rennotor.appcore.business.call

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT
import app.logging.Loggers
import n9.n_2
import retrofit2.HttpException

object CampaignsErrorFallback : Function1<Throwable, n_2<RingoverApiResponse.UserPowerDialerCampaignsResponse>> {
    override fun invoke(it: Throwable): n_2<RingoverApiResponse.UserPowerDialerCampaignsResponse> {
        Loggers.multiLogger.at("GetPowerDialerCampaignsUseCase => onErrorResumeNext: $it")
        return when (it) {
            is NoSuchElementException -> {
                n_2.c(
                        RingoverApiResponse.UserPowerDialerCampaignsResponse(
                                -1L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                emptyList()
                        )
                )
            }
            is HttpException -> {
                // HTTP_CLIENT_TIMEOUT is 408, so only a request-timeout reply gets the same empty
                // response as a missing element. Every other status code, such as 500, takes the
                // else branch.
                if (it.code() == HTTP_CLIENT_TIMEOUT)
                    n_2.c(
                            RingoverApiResponse.UserPowerDialerCampaignsResponse(
                                    -1L,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    emptyList()
                            )
                    )
                else f_2(ThrowableCallable(3, it), 0)
            }
            else -> {
                f_2(ThrowableCallable(4, it), 0)
            }
        }
    }
}
