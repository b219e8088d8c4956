package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Logger

/**
 * Get User Numbers viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetUserNumbersResult(
    private val viewModel: NewChannelConversationViewModelImpl
) : (List<RingoverApiResponse.ChannelInternalNumbersResponse>) -> Unit {

    /**
     * Invoke, preselects the sender when there is a single internal number
     *
     * @param result List of ChannelInternalNumbersResponse
     */
    override fun invoke(
        result: List<RingoverApiResponse.ChannelInternalNumbersResponse>
    ) {
        Logger.tree.debug("getWhatsAppInternalNumbersUseCase => completed: $result")
        // The full list is always stored, even when it is empty or holds several numbers.
        viewModel.internalNumbers = result
        if (result.size == 1) {
            // A single number becomes the sender through a brand-new ComposeState, which drops any
            // fields already in the form.
            viewModel.formState.value = ComposeState(
                result[0].number, result[0].number.toString(), null, null, 12
            )
        }
    }
}
