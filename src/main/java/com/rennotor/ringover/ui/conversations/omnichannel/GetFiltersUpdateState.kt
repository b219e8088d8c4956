/*
 * Applies a loaded TagFilterData to the filters view model. It stores the filters, then, if they
 * are non-null, publishes a new ConversationFilterState built from them. The result's tag list is
 * not used here.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class GetFiltersUpdateState(private val viewModel: ConversationsChannelFiltersViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        result as TagFilterData
        Loggers.multiLogger.debug("updateFilters => completed: $result")
        viewModel.conversationsChannelFilters = result.filters
        Loggers.multiLogger.debug("finalize => conversationsChannelFilters: ${viewModel.conversationsChannelFilters}")
        // Reading the property back means a null filters value leaves filterState unchanged.
        viewModel.conversationsChannelFilters?.also { filters ->
            val star = ArrayList<RingoverApiResponse.CallLogResponse.CallLogStar>().also {
                it.addAll(filters.star)
            }
            // Exactly one date flag can be true. For example, date LastWeek gives false, true,
            // false, while any other value gives three falses. A null unreadOnly or archivedOnly
            // counts as false.
            viewModel.filterState.value = ConversationFilterState(
                filters.unreadOnly == true,
                filters.archivedOnly == true,
                filters.date == ConversationsChannelFilters.DateValue.Yesterday,
                filters.date == ConversationsChannelFilters.DateValue.LastWeek,
                filters.date == ConversationsChannelFilters.DateValue.Custom,
                filters.fromDate,
                filters.toDate,
                filters.count(),
                star
            )
        }
        return Unit
    }
}
