/*
 * Posts each string it is called with to the view model's navigationEvents as a
 * TransferErrorState.
 */
package com.rennotor.ringover.ui.incall

internal class InitStateCallback(private val viewModel: InCallViewModelImpl2) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.navigationEvents.postValue(TransferErrorState(value))
    }
}
