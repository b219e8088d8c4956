/*
 * After SipManager.delay(2500L) returns, sends the OnBack event; it must run in a coroutine.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.sipmanager.SipManager

internal class DeleteExternalContactDelayHandler(
    private val viewModel: ContactDetailsViewModelImpl
) {

    suspend fun execute() {
        SipManager.delay(2500L)
        viewModel.uiEvents.value = OnBack
    }

}
