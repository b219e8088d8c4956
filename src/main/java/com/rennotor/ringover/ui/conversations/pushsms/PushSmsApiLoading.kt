/*
 * While the API load runs, disables the view model's enabled state, ignoring the result passed in.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import usecase.UseCaseResult

internal class PushSmsApiLoading(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        viewModel._enabledLiveData.value = false
    }
}
