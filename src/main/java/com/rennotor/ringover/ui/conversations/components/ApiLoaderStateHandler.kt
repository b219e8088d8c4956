/*
 * Reacts to the API loader state by passing true to the view model's errorLiveData, but only when
 * built with withLoader set.
 */
package com.rennotor.ringover.ui.conversations.components

class ApiLoaderStateHandler(
    private val viewModel: ExternalConversationViewVMImpl,
    private val withLoader: Boolean
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        if (withLoader) viewModel.errorLiveData.i(true)
    }

}
