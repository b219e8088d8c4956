/*
 * Marks the view model as loading when the cached-contact lookup starts; the argument is ignored.
 */
package com.rennotor.ringover.ui.contacts

internal class CacheContactLoadingHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        viewModel.loadingState.value = true
    }
}
