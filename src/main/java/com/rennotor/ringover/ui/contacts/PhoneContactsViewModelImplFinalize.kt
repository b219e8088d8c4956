/*
 * Click action for a contact item: logs the item and posts a GroupDetailsEvent carrying its id to
 * the view model's events.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.logging.Loggers as MultiLoggers

internal class PhoneContactsViewModelImplFinalize(
    private val viewModel: PhoneContactsViewModelImpl,
    private val item: ContactItemViewObject
) : () -> Unit {
    /**
     * Assigning value directly uses LiveData.setValue, which must run on the main thread.
     */
    override fun invoke() {
        MultiLoggers.multiLogger.log("onClickContactItem => contact: $item")
        (viewModel.events as androidx.lifecycle.MutableLiveData<ContactEvent2>).value = GroupDetailsEvent(item.id)
    }
}
