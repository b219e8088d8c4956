/*
 * Success handler for mapped contact view objects: it logs the list and hands it to the view
 * model's updateContacts, which receives the list as delivered.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.logging.Loggers as MultiLoggers

internal class PhoneContactsViewModelImplGetPhoneContacts7(
    private val viewModel: PhoneContactsViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val success = it as List<ContactItemViewObject>
        MultiLoggers.multiLogger.log("getPhoneContacts => completed: $success")
        viewModel.updateContacts(success)
    }
}
