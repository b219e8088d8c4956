/*
 * Sets loadingPaging to true when a search request starts.
 */
package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

private class ConversationsSetSearchFlagHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val useCaseResult = (p1 as UseCaseResult)
        // The search error handler sets this back to false.
        viewModel.loadingPaging = true
        return Unit
    }
}
