/*
 * Handles a failed store: the argument must be a Throwable, which is logged and turned into a
 * ShowError event carrying its message.
 */
package com.rennotor.ringover.ui.conversations.external

import app.logging.Loggers

class ConversationsExternalFiltersViewModelImplStoreFilters5 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
) :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        Loggers.multiLogger.error("storeFilters => error: ${p1 as Throwable}")
        viewModel.events.value = ShowError("storeFilters Error\nfailed, msg: ${p1.message}")
        return Unit
    }
}
