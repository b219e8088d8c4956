/*
 * Error handler that only logs the failure from fetching phone contacts, changing no loading flag
 * or event.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers as MultiLoggers

internal class PhoneContactsViewModelImplGetPhoneContacts4 : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val error = it as Throwable
        MultiLoggers.multiLogger.error("getPhoneContacts => error: $error")
    }
}
