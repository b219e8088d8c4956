/*
 * Result handler for the message post that discards its UseCaseResult argument.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import usecase.UseCaseResult

internal object PostConversationMessageIgnoredResult : (UseCaseResult) -> Unit {
    override fun invoke(useCaseResult: UseCaseResult) {}
}
