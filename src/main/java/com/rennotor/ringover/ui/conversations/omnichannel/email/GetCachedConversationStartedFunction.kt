/*
 * Callback that sets sendingLiveData to true each time it is invoked, ignoring its argument.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import usecase.UseCaseResult

internal class GetCachedConversationStartedFunction(
    private val viewModel: PostEmailViewModelImpl
) : (UseCaseResult) -> Unit {
    override fun invoke(useCaseResult: UseCaseResult) {
        viewModel.sendingLiveData.value = true
    }
}
