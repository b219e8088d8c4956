/*
 * Posts true to the loading state whenever the cache read starts, with no withLoader check.
 */
package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

class PushSmsCacheLoadingAction(private val viewModel: PushSmsViewVMImpl) : (UseCaseResult) -> Unit {
    override fun invoke(res: UseCaseResult) = viewModel.loadingLiveData.postValue(true)
}
