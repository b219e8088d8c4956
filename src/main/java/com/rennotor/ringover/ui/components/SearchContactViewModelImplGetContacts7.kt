/*
 * Error handler for loading contacts: logs the throwable's message and posts a MessageUiEvent
 * carrying that message to otherContactLiveData.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers

internal class SearchContactViewModelImplGetContacts7(
    private val viewModel: SearchContactViewModelImpl,
) : (Any) -> Any {
    override fun invoke(error: Any): Any {
    
	// Throws ClassCastException if the argument is not a Throwable.
	val localError =
	error as kotlin.Throwable
    Loggers.multiLogger.error("initContacts => error: ${localError.message}")

    viewModel.otherContactLiveData.value =
        MessageUiEvent("InCallPickupContactViewModelImpl Error\n" +
                    "getContactsTeam => Failed, msg: ${localError.message}")


	return Unit
	}
}
