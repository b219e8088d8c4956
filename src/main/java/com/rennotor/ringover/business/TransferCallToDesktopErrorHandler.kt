/*
 * When a transfer to desktop fails, this posts an error whose last line is the localized
 * transfer-impossible string, read through the view model's context.
 */
package com.rennotor.ringover.business

import com.rennotor.ringover.R

internal class TransferCallToDesktopErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("transferCallToDesktop => handoverUseCase error: $error")
        viewModel.errorLiveData.postValue(
            ErrorMessage(
                "Ringover Error\nsetToggleRecordCall => " +
                        "Failed\n${viewModel.context.getString(R.string.incall_impossible_to_transfer_to_desktop)}"
            )
        )
    }
}
