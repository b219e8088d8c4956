/*
 * Failure callback for adding a number to the blacklist: logs the throwable, then hands an
 * ErrorMessageState that carries its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class AddNumberToBlackListError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("addNumberToBlackList => addNumberToBlackListUseCase: error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\nclickOnBlockNumber => Failed: msg: ${t.message}"))
    }
}
