/*
 * When the call list request starts, this receives its Disposable and posts true to the view
 * model's loading LiveData.
 */
package com.rennotor.ringover.ui.navigation.dialer

import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.Disposable as UseCaseStart

internal class GetCampaignCallListStartHandler(
    private val viewModel: PowerDialerCampaignCallListViewModelImpl
) : Lambda<Unit>(1), (UseCaseStart) -> Unit {

    override operator fun invoke(value: UseCaseStart) {
        viewModel.loadingLiveData.postValue(true)
    }
}
