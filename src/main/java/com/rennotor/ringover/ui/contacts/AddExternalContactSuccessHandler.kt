/*
 * On a successful add, reads the new contact id from the result, then waits 2500 ms in a
 * SipManager coroutine before posting a ContactIdEvent with that id.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.sipmanager.SipManager
import app.logging.Loggers.multiLogger

internal class AddExternalContactSuccessHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // A result that is not a Long throws ClassCastException.
        val contactId = res as Long

        multiLogger.debug("addExternalContactUseCase => completed")

        SipManager.launch(viewModel) {
            SipManager.delay(2500)

            viewModel.eventState.value = ContactIdEvent(contactId)
        }
    }
}
