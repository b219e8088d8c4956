package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

internal class IvrContactsViewModelImplGetTeamIvrsSuccess(private val viewModel: IvrContactsViewModelImpl):
    (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        // Posts true to the loading state once the use case reports success.
        viewModel._loadingLiveData.postValue(true)

    }
}
