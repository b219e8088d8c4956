/*
 * Error handler for the IVR contacts request: logs the throwable, then posts a ContactsErrorState.
 * Its text joins a fixed prefix with the throwable's message, which may read null.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class IvrContactsViewModelImplGetIvrContactsError(private val viewModel: IvrContactsViewModel):
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Loggers.log.error ("getIvrContacts => error: $it")
        viewModel.eventsLiveData.postValue(
            ContactsErrorState(
               ("Ringover Error\ngetIvrContacts => Failed, " +
                        "msg: ${it.message}")
            )
        )

    }
}
