/*
 * When a contact update fails, this posts an error that includes the throwable's message and
 * leaves the call unchanged.
 */
package com.rennotor.ringover.business

internal class UpdateCallContactErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("updateCallContact => error: ${error.message}")
        viewModel.errorLiveData.postValue(ErrorMessage("Ringover Error\nupdateCallContact => Failed: msg: ${error.message}"))
    }
}
