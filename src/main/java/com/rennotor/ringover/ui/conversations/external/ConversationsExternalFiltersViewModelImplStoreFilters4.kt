/*
 * Handles a successful store: the returned filters are logged and persisted under the
 * CONVERSATIONS_EXTERNAL_FILTERS cache key, then the captured state takes its count from those
 * returned filters and is published through filtersState.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.ui.models.ConversationsExternalFilters
import app.logging.Loggers

class ConversationsExternalFiltersViewModelImplStoreFilters4 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
    private val data: ConversationsExternalFiltersState
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        (p1 as ConversationsExternalFilters)
        Loggers.multiLogger.debug("storeFilters => completed: ${p1}")
        CacheHelper.instance.persistObjectToPath(p1, "CONVERSATIONS_EXTERNAL_FILTERS")
        data.count = p1.count()
        viewModel.filtersState.value = data
        return Unit
    }
}
