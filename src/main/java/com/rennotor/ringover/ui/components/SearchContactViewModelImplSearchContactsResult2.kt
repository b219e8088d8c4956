/*
 * Action bound to one ContactItemViewObject: when invoked, it logs the item and posts a
 * ContactLongClickUiEvent wrapping it to otherContactLiveData.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject

internal class SearchContactViewModelImplSearchContactsResult2(
    private val viewModel: SearchContactViewModelImpl,
    private val newItem: ContactItemViewObject,
) : () -> Any {
    override fun invoke(): Any {
    Loggers.multiLogger.debug("onClickSearchPhoneContactItem => contact: $newItem")
    viewModel.otherContactLiveData.value =
            ContactLongClickUiEvent(
                newItem
            )

	return Unit
	}
}
