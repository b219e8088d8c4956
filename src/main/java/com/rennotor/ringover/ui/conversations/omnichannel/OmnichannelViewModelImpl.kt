package com.rennotor.ringover.ui.conversations.omnichannel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.ui.conversations.ConversationsCounterState
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import com.rennotor.ringover.ui.models.ConversationsExternalFilters

/**
 * The SMS and one-way SMS views read the SMS filters (CONVERSATIONS_EXTERNAL_FILTERS), the other
 * channels the channel filters (CONVERSATIONS_CHANNEL_FILTERS); the team chat has none.
 */
class OmnichannelViewModelImpl(private val context: Context) : OmnichannelViewModel() {
    override val state = MutableLiveData<ConversationsCounterState>()

    override fun selectView(view: String, unread: Map<*, *>?) {
        fun unread(channel: String) = unread?.get(channel) as? Int ?: 0
        val filters = when (view) {
            "INTERNAL" -> null
            "EXTERNAL", "PUSHSMS" -> CacheHelper.instance.getObjectFromPath("CONVERSATIONS_EXTERNAL_FILTERS")
            else -> CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS")
        }
        val filtersNumber = (filters as? ConversationsExternalFilters)?.count() ?: (filters as? ConversationsChannelFilters)?.count() ?: 0
        state.value = ConversationsCounterState(view, unread("INTERNAL"), unread("EXTERNAL"), unread("WHATSAPP"), unread("INSTAGRAM"),
            unread("MESSENGER"), unread("GOOGLE-REVIEW"), unread("MAIL"), view != "INTERNAL", filtersNumber)
    }
}
