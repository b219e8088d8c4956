/*
 * Sets viewModel.loading to true when the message fetch is subscribed, ignoring its argument.
 */
package com.rennotor.ringover.ui.calllogs

import usecase.UseCaseResult

class ConversationMessagesLoadingHandler(private val viewModel: CallLogDetailsHistoryViewModelImpl)
    : kotlin.jvm.functions.Function1<UseCaseResult, Unit> {
    override fun invoke(it: UseCaseResult) {
        viewModel.loading.value = true
    }
}
