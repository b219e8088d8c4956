/*
 * Handles saved filters by writing them to the cache at CONVERSATIONS_CHANNEL_FILTERS. It then
 * sets the count on the given ConversationFilterState and publishes that same object through
 * filterState.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import app.logging.Loggers

internal class StoreFiltersPersist(
    private val viewModel: ConversationsChannelFiltersViewModelImpl,
    private val data: ConversationFilterState
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The type is declared nullable, but the !! below requires a value, so null throws before
        // anything is cached or published.
        val filters = p1 as ConversationsChannelFilters?
        Loggers.multiLogger.debug("storeFilters => completed: $filters")
        CacheHelper.instance.persistObjectToPath(filters!!, "CONVERSATIONS_CHANNEL_FILTERS")
        // The same state instance is updated in place and published again.
        data.count = filters.count()
        viewModel.filterState.value = data
        return Unit
    }
}
