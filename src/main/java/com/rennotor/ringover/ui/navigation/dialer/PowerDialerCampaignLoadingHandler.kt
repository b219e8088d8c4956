package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.appcore.UseCaseResult

internal class PowerDialerCampaignLoadingHandler(
    private val viewModel: PowerDialerCampaignViewModelImpl
) : (UseCaseResult.Loading) -> Unit {
    /**
     * Only raises the flag; the response and error handlers are not shown clearing it.
     */
    override fun invoke(result: UseCaseResult.Loading) {
        viewModel.loadingLiveData.value = true
    }
}
