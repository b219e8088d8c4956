/*
 * Start callback for the cached-conversations use case; ignores the result it receives.
 */
package com.rennotor.ringover.ui.conversations.internal

import usecase.UseCaseResult

object CachedConversationsStarted : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {

    }

}
