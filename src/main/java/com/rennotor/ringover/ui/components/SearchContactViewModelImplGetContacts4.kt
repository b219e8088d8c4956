/*
 * Error handler that ignores its argument and sets the view model's error flag to true.
 */
package com.rennotor.ringover.ui.components

internal class SearchContactViewModelImplGetContacts4(
    private val viewModel: SearchContactViewModelImpl,
) : (Any) -> Any {
    override fun invoke(result: Any): Any {

	viewModel.getErrors().value = true

	return Unit
	}
}
