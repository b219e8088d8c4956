/*
 * Action bound to one ContactItemViewObject: when invoked, it logs the item and posts a
 * ContactSelectedUiEvent wrapping it to otherContactLiveData.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject

internal class SearchContactViewModelImplSearchContactsResult1(
    private val viewModel: SearchContactViewModelImpl,
    private val newItem: ContactItemViewObject,
) : () -> Any {
    override fun invoke(): Any {
    Loggers.multiLogger.debug("onClickSearchRingoverContactItem => callNumber: $newItem")
    viewModel.otherContactLiveData.value = ContactSelectedUiEvent(newItem)


	return Unit
	}
}
