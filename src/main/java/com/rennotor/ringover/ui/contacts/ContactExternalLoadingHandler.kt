/*
 * Marks the view model as loading when fetching a contact directly starts; the argument is
 * ignored.
 */
package com.rennotor.ringover.ui.contacts

internal class ContactExternalLoadingHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        viewModel.loadingState.value = true
    }
}
