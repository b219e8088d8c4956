/*
 * When toggling recording fails, this posts a fixed error message; the throwable's details are not
 * included in it.
 */
package com.rennotor.ringover.business

internal class SetToggleRecordCallErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("setToggleRecordCall => setToggleRecordUseCase error: $error")
        viewModel.errorLiveData.postValue(ErrorMessage("Ringover Error\nsetToggleRecordCall => Failed"))
    }
}
