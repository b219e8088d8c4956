/*
 * When reading a contact from the cache fails, logs the Throwable and falls back to loading the
 * same contact id through getContactExternal.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

internal class CacheContactErrorHandler(
    private val viewModel: AddEditContactViewModel,
    private val contactId: Long
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val error = res as Throwable
        multiLogger.error("getContact => error: $error")

        viewModel.getContactExternal(contactId)
    }
}
