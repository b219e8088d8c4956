/*
 * Applies a combined contact lookup result to the view model by passing one of its two contacts to
 * finalizeConversationWithUser.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

class GetContactSuccessHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<ContactResult, Unit> {

    override fun invoke(p1: ContactResult) {
        Loggers.multiLogger.debug("getContact => team contact: ${p1.teamContact}")
        Loggers.multiLogger.debug("getContact => external contact: ${p1.externalContact}")
        // The team contact wins when both are present. When neither is present nothing is called,
        // and the header keeps what it already had.
        if (p1.teamContact != null) {
            Loggers.multiLogger.debug("finalizeConversationWithInternalUser => contact: ${p1.teamContact}")
            viewModel.finalizeConversationWithUser(
                p1.teamContact
            )
        } else if (p1.externalContact != null) {
            Loggers.multiLogger.debug("finalizeConversationWithExternalUser => contact: ${p1.externalContact}")
            viewModel.finalizeConversationWithUser(
                p1.externalContact
            )
        }
    }
}
