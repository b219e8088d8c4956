/*
 * Builds ConversationsMainViewModelImpl by resolving a Context, team member lookup, both unread
 * counters and the tagging manager from the Koin scope.
 */
package com.rennotor.ringover.di

import android.content.Context

import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUnreadUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUnreadForTypeUseCase
import com.rennotor.ringover.ui.conversations.ConversationsMainViewModelImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import tagging.TaggingManager

internal class ConversationsViewModelModule1 : Lambda<ConversationsMainViewModelImpl>(2), (Scope, DefinitionParameters) -> ConversationsMainViewModelImpl{
    /**
     * p2 is ignored, so values passed at injection never reach the view model. A missing
     * definition for any of the five types fails here.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) : ConversationsMainViewModelImpl  = ConversationsMainViewModelImpl(p1.get<Context>(
        ),p1.get<GetTeamMembersUseCase>(),p1.get<GetConversationsUnreadForTypeUseCase>(),p1.get<GetChannelConversationsUnreadUseCase>(),p1.get<TaggingManager>()
    )
}
