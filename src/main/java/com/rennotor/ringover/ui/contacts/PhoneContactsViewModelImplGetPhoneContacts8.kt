/*
 * Error handler for fetching phone contacts: it logs the throwable and posts an ErrorMessageEvent
 * including the error's message, which the fragment shows as a toast.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers as MultiLoggers

internal class PhoneContactsViewModelImplGetPhoneContacts8(
    private val viewModel: PhoneContactsViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val error = it as Throwable
        MultiLoggers.multiLogger.error("getPhoneContacts => error: $error")
        (viewModel.events as androidx.lifecycle.MutableLiveData<ContactEvent2>).value = ErrorMessageEvent("Acme Error\ngetPhoneContacts => Failed, msg: ${error.message}")
    }
}
