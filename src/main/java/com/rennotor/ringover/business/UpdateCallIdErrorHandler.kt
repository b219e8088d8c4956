/*
 * Reacts to a failed call-id request without changing the call or posting anything.
 */
package com.rennotor.ringover.business

internal object UpdateCallIdErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("updateCallId => getCallIdUseCase error: $error")
    }
}
