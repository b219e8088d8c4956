/*
 * Handles a failed filter load by logging the throwable and deleting the cache file at
 * CONVERSATIONS_CHANNEL_FILTERS, the same path StoreFiltersPersist writes to.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.CacheHelper
import app.logging.Loggers

internal class GetFiltersLogError : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val error = p1 as Throwable
        Loggers.multiLogger.error("updateFilters => error: $error")
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_CHANNEL_FILTERS")
        return Unit
    }
}
