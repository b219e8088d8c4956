/*
 * Sets the view model's loading flag to true when called, and ignores its argument.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

internal class CallForwardingSettingsViewModelImplUpdate2(
    private val viewModel: CallForwardingSettingsViewModelImpl
) : Function1<p9.b_2, Unit> {
    override fun invoke(result: p9.b_2) {
        viewModel.loadingState.value = true
    }
}
