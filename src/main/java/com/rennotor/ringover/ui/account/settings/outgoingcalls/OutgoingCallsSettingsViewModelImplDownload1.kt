/*
 * Receives the Subscription when the download starts and sets the view model's loading flag to
 * true, ignoring the subscription itself.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import org.reactivestreams.Subscription

class OutgoingCallsSettingsViewModelImplDownload1(
    private val viewModel: OutgoingCallsSettingsViewModelImpl,
) : (Subscription) -> Unit {
    override fun invoke(it: Subscription) {
        viewModel.loading.value = true
    }
}
