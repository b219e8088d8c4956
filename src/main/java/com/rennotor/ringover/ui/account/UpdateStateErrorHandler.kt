/*
 * Logs a failed state update and puts an ErrorEvent carrying the error message into the view
 * model's state, which is separate from the events that hold AccountState.
 */
package com.rennotor.ringover.ui.account

import app.logging.Loggers

class UpdateStateErrorHandler(private val viewModel: MainSettingsViewModelImpl) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("searchContacts => error: ".plus(error.message))
        viewModel.state.value =
            ErrorEvent("Ringover Error\nupdateState => Failed, msg: ".plus(error.message))
    }
}
