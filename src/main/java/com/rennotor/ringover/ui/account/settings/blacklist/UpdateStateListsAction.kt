/*
 * Success callback for the blacklist fetch: logs the response, then feeds its incoming list to
 * incomingActions and its outgoing list to outgoingActions, each cast to BlackListViewModel.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListViewModel
import app.logging.Loggers.multiLogger

internal class UpdateStateListsAction(private val viewModel: BlacklistViewModel) :
    (RingoverApiResponse.UserBlackListResponse) -> Unit {

    override fun invoke(response: RingoverApiResponse.UserBlackListResponse) {

        multiLogger.debug("getBlackListUseCase => completed: $response")

        (viewModel.incomingActions as BlackListViewModel?)?.let { view ->
            val items = response.incoming ?: emptyList()
            // A null list in the response becomes empty, so that side is still refreshed, only
            // with nothing in it; a null holder makes the safe call skip that side.
            view.updateState(items)
        }

        (viewModel.outgoingActions as BlackListViewModel?)?.let { view ->
            val items = response.outgoing ?: emptyList()
            // The outgoing side is handled on its own, so a missing incoming holder does not stop
            // this update.
            view.updateState(items)
        }
    }
}
