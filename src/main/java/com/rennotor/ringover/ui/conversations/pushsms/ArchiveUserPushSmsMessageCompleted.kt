/*
 * Once archiving finishes, disables the view model's enabled state; the use case result itself is
 * ignored.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import usecase.UseCaseResult

internal class ArchiveUserPushSmsMessageCompleted(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        viewModel._enabledLiveData.value = false
    }
}
