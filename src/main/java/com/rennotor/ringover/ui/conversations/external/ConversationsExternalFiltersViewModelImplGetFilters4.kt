package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.CacheHelper
import app.logging.Loggers

internal object ConversationsExternalFiltersViewModelImplGetFilters4 :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        Loggers.multiLogger.error("getFilters => error: ${p1 as Throwable}")
        // On a load error the cached filter file is removed so a later load does not read it
        // again.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS")
        return Unit
    }
}
