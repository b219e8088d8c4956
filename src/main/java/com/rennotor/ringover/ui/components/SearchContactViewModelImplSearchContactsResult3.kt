/*
 * Action bound to one ContactItemViewObject that, when invoked, forwards it to the view model's
 * onClickSearchOtherContactItem.
 */
package com.rennotor.ringover.ui.components

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject

internal class SearchContactViewModelImplSearchContactsResult3(
    private val viewModel: SearchContactViewModelImpl,
    private val newItem: ContactItemViewObject,
) : () -> Any {
    override fun invoke(): Any {
    viewModel.onClickSearchOtherContactItem(newItem)

	return Unit
	}
}
