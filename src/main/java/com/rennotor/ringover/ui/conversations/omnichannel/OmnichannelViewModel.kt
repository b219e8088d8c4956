package com.rennotor.ringover.ui.conversations.omnichannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.ui.conversations.ConversationsCounterState

/**
 * The conversations screen's own view model: its state is the view shown, the unread counts of
 * each channel, and whether that view can be filtered and by how many filters.
 */
abstract class OmnichannelViewModel : ViewModel() {
    abstract val state: LiveData<ConversationsCounterState>

    /**
     * Shows that view (a channel, or PUSHSMS for the one-way SMS) with the unread count of each
     * channel; its stored filters are counted again.
     */
    abstract fun selectView(view: String, unread: Map<*, *>?)
}
