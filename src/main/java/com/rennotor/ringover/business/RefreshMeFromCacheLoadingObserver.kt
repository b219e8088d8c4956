package com.rennotor.ringover.business

import p9.b_2

/**
 * Loading callback for the cache refresh; the b_2 argument is ignored and the state is always set
 * to true.
 */
class RefreshMeFromCacheLoadingObserver(private val viewModel: MeViewModelImpl) : (b_2) -> Unit {

    override fun invoke(result: b_2) {
        viewModel.stateLiveData.i(true)
    }

}
