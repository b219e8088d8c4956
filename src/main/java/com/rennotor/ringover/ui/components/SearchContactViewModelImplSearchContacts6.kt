/*
 * Error handler for a contact search that only logs the throwable's message; it posts no UI event
 * and sets no error flag.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers

internal class SearchContactViewModelImplSearchContacts6(
    private val viewModel: SearchContactViewModelImpl,
) : (Any) -> Any {
    override fun invoke(error: Any): Any {
    
	val localError =
	error as kotlin.Throwable
    Loggers.multiLogger.error("searchContacts => error: ${localError.message}")

	return Unit
	}
}
