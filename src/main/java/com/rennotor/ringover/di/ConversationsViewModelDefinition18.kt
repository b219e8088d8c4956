/*
 * Builds a ChannelConversationEmailMessagesViewModelImpl from twelve dependencies resolved by type
 * in the given Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

/**
 * As an object with no fields it keeps no state, so one shared instance can create any number of
 * view models.
 */
internal object ConversationsViewModelDefinition18 : Function2<Scope, a_2, ChannelConversationEmailMessagesViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ChannelConversationEmailMessagesViewModelImpl {
        return ChannelConversationEmailMessagesViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
