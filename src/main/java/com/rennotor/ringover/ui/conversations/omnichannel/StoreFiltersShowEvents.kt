/*
 * Sets showEvents to true whatever the result. hideEventsAfterDelay sets it back to false.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

internal class StoreFiltersShowEvents(private val viewModel: ConversationsChannelFiltersViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        viewModel.showEvents.value = true
        return Unit
    }
}
