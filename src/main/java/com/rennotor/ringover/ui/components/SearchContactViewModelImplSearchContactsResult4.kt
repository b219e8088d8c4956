/*
 * Action bound to one ExternalContactItemViewObject that, when invoked, forwards it to the view
 * model's onClickSearchOtherContactItem and returns Unit.
 */
package com.rennotor.ringover.ui.components

import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject

internal class SearchContactViewModelImplSearchContactsResult4(
    private val viewModel: SearchContactViewModelImpl,
    private val cnt: ExternalContactItemViewObject,
) : () -> Any {
    override fun invoke(): Any {
    viewModel.onClickSearchOtherContactItem(cnt)

	return Unit
	}
}
