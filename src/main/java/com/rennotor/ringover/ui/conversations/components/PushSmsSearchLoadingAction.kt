/*
 * Posts true to the loading state when an external contact lookup starts.
 */
package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

class PushSmsSearchLoadingAction(private val viewModel: PushSmsViewVMImpl) : (UseCaseResult) -> Unit {
    override fun invoke(event: UseCaseResult) = viewModel.loadingLiveData.postValue(true)
}
