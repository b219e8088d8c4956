/*
 * Builds a NewChannelConversationViewModelImpl from six dependencies resolved by type in the given
 * Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.NewChannelConversationViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition15 : Function2<Scope, a_2, NewChannelConversationViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): NewChannelConversationViewModelImpl {
        // The count and order of arguments must follow the constructor, since each get() takes its
        // type from its position.
        return NewChannelConversationViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
