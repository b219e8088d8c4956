/*
 * Result handler that takes a UseCaseResult and does nothing with it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import usecase.UseCaseResult

internal object CreateChannelConversationIgnoredResult : (UseCaseResult) -> Unit {
    override fun invoke(useCaseResult: UseCaseResult) {}
}
