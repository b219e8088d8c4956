/*
 * Marks loading as started whenever any UseCaseResult arrives.
 */
package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

private class ConversationsLoadingHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // The cast only checks the argument's type; its value is not used.
        val useCaseResult = (p1 as UseCaseResult)
        viewModel.loadingLiveData.value = true
        return Unit
    }
}
