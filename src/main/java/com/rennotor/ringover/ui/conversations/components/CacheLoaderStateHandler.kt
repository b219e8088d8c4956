/*
 * Passes true to the view model's errorLiveData whenever the cache loader reports, whatever value
 * it reports.
 */
package com.rennotor.ringover.ui.conversations.components

class CacheLoaderStateHandler(
    private val viewModel: ExternalConversationViewVMImpl
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.errorLiveData.i(true)
    }
}
