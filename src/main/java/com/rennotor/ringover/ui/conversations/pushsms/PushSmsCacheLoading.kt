/*
 * While the cached data loads, disables the view model's enabled state regardless of the result.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import usecase.UseCaseResult

internal class PushSmsCacheLoading(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        viewModel._enabledLiveData.value = false
    }
}
