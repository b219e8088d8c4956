/*
 * Handles an authentication state for the conversation screen: OnAuthenticateOk reloads messages
 * through getConversationMessagesFromApi(true), NoUserError calls onLostMe, and ErrorWithMessage
 * has no effect.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.business.AuthState
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk

internal class ConversationMessagesActivityInitObservables3(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The cast throws for values that are not an AuthState, and any other AuthState subtype
        // matches no branch and does nothing.
        when (it as AuthState) {
            is OnAuthenticateOk -> activity.viewModel.getConversationMessagesFromApi(true)
            is NoUserError      -> activity.viewModel.onLostMe()
            is ErrorWithMessage -> {
            }
        }
    }
}
