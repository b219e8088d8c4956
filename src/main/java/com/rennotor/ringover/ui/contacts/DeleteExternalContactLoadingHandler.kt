/*
 * Marks the view model as loading when deleting an external contact begins; the argument is
 * ignored.
 */
package com.rennotor.ringover.ui.contacts

internal class DeleteExternalContactLoadingHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        viewModel.loadingState.value = true
    }
}
