/*
 * Renders a BlackListViewState: logs it, toggles the list and empty views, stops the swipe refresh
 * and tells the adapter that the data changed.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.view.setVisible
import app.binding.SettingsBlacklistBinding
import app.logging.Loggers.multiLogger

internal class BlackListStateRenderer(private val binding: SettingsBlacklistBinding) :
    (BlackListViewState) -> Unit {

    override fun invoke(state: BlackListViewState) {

        multiLogger.debug(
            "blacklistView => state: $state "
        )

        with(binding) {
            // With isRecyclerVisible false, both views get false; with it true and no items, only
            // the empty state is shown.
            blacklistRecyclerView.setVisible(state.isRecyclerVisible && state.items.isNotEmpty())
            emptyStateContainer.setVisible(state.isRecyclerVisible && state.items.isEmpty())
            // Every render ends any pull-to-refresh spinner, whatever the state holds.
            swipeRefresh.isRefreshing = false
            blacklistRecyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
