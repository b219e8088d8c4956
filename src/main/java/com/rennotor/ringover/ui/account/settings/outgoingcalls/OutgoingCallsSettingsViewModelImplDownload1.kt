package com.rennotor.ringover.ui.account.settings.outgoingcalls

import streams.StreamHandle

class OutgoingCallsSettingsViewModelImplDownload1(
    private val viewModel: OutgoingCallsSettingsViewModelImpl,
) : (StreamHandle) -> Unit {
    /**
     * Runs when a stream handle arrives; the handle itself is ignored and only the loading flag is
     * set.
     */
    override fun invoke(it: StreamHandle) {
        viewModel.loading.value = true
    }
}
