/*
 * Marks the view model as loading when modifying an external contact starts; the argument is
 * ignored.
 */
package com.rennotor.ringover.ui.contacts

internal class ModifyExternalContactLoadingHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        viewModel.loadingState.value = true
    }
}
