/*
 * Sets sendingLiveData to true on each call, ignoring its argument; it runs when the
 * cached-messages load subscribes.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import usecase.UseCaseResult

internal class MessagesSendingStartedFunction(
    private val viewModel: PostEmailViewModelImpl
) : (UseCaseResult) -> Unit {
    override fun invoke(useCaseResult: UseCaseResult) {
        viewModel.sendingLiveData.value = true
    }
}
