/*
 * Posts true to the loading state when an API fetch starts, but only if built with withLoader set;
 * otherwise the event is ignored.
 */
package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

class PushSmsApiLoadingAction(
    private val viewModel: PushSmsViewVMImpl,
    private val withLoader: Boolean
) : (UseCaseResult) -> Unit {
    override fun invoke(event: UseCaseResult) {
        if (withLoader) viewModel.loadingLiveData.postValue(true)
    }
}
