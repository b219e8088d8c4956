/*
 * Sends the error, its attempt number and fixed trace keys to c_2.B, then returns c_2.w applied to
 * c_2.n's output over a prefix, error and number.
 */
package com.rennotor.appcore.business.conversations

object GetChannelNumberTemplatesUseCaseErrorLogger : (Throwable, Int) -> Any {

    override fun invoke(t: Throwable, u: Int): Any {
        android.support.v4.media.c_2.B(t, "error", u, "attempt", "error_api_trace", "error_get_channel_internal_numbers_request", 1L)
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetChannelInternalNumbersUseCase => error: ", t, ", attempt: ", u),
            arrayOf<Any>(),
            t,
            u
        )
    }
}
