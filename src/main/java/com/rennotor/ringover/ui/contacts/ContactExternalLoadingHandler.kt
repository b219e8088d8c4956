package com.rennotor.ringover.ui.contacts

internal class ContactExternalLoadingHandler(
    private val viewModel: NewAddEditContactViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        viewModel.loadingState.value = true
    }
}
