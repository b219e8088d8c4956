/*
 * Sets the view model's showEvents flag to true, ignoring whatever result it receives.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

internal class GetFiltersShowEvents(private val viewModel: ConversationsChannelFiltersViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        viewModel.showEvents.value = true
        return Unit
    }
}
