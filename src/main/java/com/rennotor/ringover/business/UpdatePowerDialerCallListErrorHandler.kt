/*
 * When the call list update fails, this clears the power dialer caches and posts an error. Unlike
 * the next-call error handler, it keeps the saved campaign status.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper

internal class UpdatePowerDialerCallListErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("updatePowerDialerCallListUseCase => error: $error")
        CacheHelper.instance.clearPowerDialerCaches()
        viewModel.errorLiveData.postValue(ErrorMessage("Ringover error\nupdatePowerDialerCallListUseCase => Failed: msg: ${error.message}"))
    }
}
