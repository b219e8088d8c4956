/*
 * Builds a ChannelConversationMessagesViewModelImpl, taking all fourteen constructor arguments
 * from the given Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition13 : Function2<Scope, a_2, ChannelConversationMessagesViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ChannelConversationMessagesViewModelImpl {
        // Each get() resolves the type inferred from its constructor position, and any type not
        // registered in the scope makes creation fail.
        return ChannelConversationMessagesViewModelImpl(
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
            p1.get(),
            p1.get(),
        )
    }
}
