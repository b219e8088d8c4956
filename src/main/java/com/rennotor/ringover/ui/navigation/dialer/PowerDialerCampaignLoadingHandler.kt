package com.rennotor.ringover.ui.navigation.dialer

internal class PowerDialerCampaignLoadingHandler(
    private val viewModel: PowerDialerCampaignViewModelImpl
) : (Any?) -> Unit {
    /**
     * Only raises the flag; the request's end lowers it.
     */
    override fun invoke(subscription: Any?) {
        viewModel.campaignsLiveData.value = true
    }
}
