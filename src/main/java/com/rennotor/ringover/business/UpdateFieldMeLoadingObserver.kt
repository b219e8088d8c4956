package com.rennotor.ringover.business

import p9.b_2

/**
 * Use case updateMeUseCase is running.
 */
class UpdateFieldMeLoadingObserver(private val viewModel: MeViewModelImpl) : (b_2) -> Unit {

    /**
     * The b_2 argument is ignored; any loading event sets the state to true.
     */
    override fun invoke(result: b_2) {
        viewModel.stateLiveData.i(true)
    }

}
