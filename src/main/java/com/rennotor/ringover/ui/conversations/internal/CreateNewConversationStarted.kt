/*
 * Start callback for the conversation-creation use case; ignores the result it receives.
 */
package com.rennotor.ringover.ui.conversations.internal

import usecase.UseCaseResult

object CreateNewConversationStarted : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {

    }
}
