/*
 * Builds a ChannelConversationGoogleReviewsMessagesViewModelImpl, taking all eleven constructor
 * arguments from the given Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

/**
 * Implementing Function2 lets this object be passed wherever a two-argument function from Scope
 * and a_2 to this view model is expected.
 */
internal object ConversationsViewModelDefinition14 : Function2<Scope, a_2, ChannelConversationGoogleReviewsMessagesViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ChannelConversationGoogleReviewsMessagesViewModelImpl {
        return ChannelConversationGoogleReviewsMessagesViewModelImpl(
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
            p1.get()
        )
    }
}
