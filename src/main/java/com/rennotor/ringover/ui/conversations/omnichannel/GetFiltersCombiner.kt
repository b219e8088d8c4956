/*
 * Pairs the team's tag list with the channel filters into a TagFilterData. Because the signature
 * is untyped, callers must pass the tags response first and the filters second.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import app.logging.Loggers

internal class GetFiltersCombiner : (Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        // A null or differently typed argument makes either cast throw before anything is logged.
        val tagList = p1 as RingoverApiResponse.TeamTagsResponse
        val filters = p2 as ConversationsChannelFilters
        Loggers.multiLogger.debug("getFilters => tagList: $tagList")
        Loggers.multiLogger.debug("getFilters => filters: $filters")

        return TagFilterData(tagList.tags, filters)
    }
}
