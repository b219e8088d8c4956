package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.logging.Loggers

//contact item click
internal class IvrContactsViewModelImplFinalizeClick(
    private val viewModel: IvrContactsViewModel,
    private val item: ContactItemViewObject
) : () -> Unit {
    override fun invoke() {
        Loggers.log.debug("onClickContactItem => contact: $item")
        // The click is delivered on the events channel as a GroupIdEvent carrying the item id.
        viewModel.eventsLiveData.postValue(GroupIdEvent(item.id))

    }
}
