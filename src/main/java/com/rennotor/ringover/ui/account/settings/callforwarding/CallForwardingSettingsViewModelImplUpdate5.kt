/*
 * Handles a failed update by posting a CallForwardingErrorState, which carries the exception
 * message, to the view model's navigation events.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

internal class CallForwardingSettingsViewModelImplUpdate5(
    private val viewModel: CallForwardingSettingsViewModelImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("update => error: $error")
        // If the exception has no message, the template prints the text null after msg.
        viewModel.navigationEvents.value = CallForwardingErrorState(
            "storeFilters Error\nfailed, msg: ${error.message}"
        )
    }
}
