/*
 * After a delete, waits 2500 ms and then posts EmptyContactsState; it suspends, so it must run in
 * a coroutine.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.sipmanager.SipManager

suspend fun deleteExternalContactDelayed(
    viewModel: AddEditContactViewModel
) {
    SipManager.delay(2500)

    viewModel.eventState.value = EmptyContactsState.INSTANCE
}
