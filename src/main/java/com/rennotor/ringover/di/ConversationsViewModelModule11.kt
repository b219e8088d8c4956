/*
 * Builds ConversationsDetailViewModel from four scope lookups: Context, the persistent OAuth use
 * case, conversation files and the tagging manager.
 */
package com.rennotor.ringover.di

import android.content.Context

import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.conversations.GetConversationFilesUseCase
import com.rennotor.ringover.ui.conversations.ConversationsDetailViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import tagging.TaggingManager

internal class ConversationsViewModelModule11 : Lambda<ConversationsDetailViewModel>(2), (Scope, DefinitionParameters) -> ConversationsDetailViewModel{
    /**
     * GetConversationFilesUseCase comes from a factory, so each detail view model gets its own
     * instance. Parameters in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) : ConversationsDetailViewModel  = ConversationsDetailViewModel(p1.get<Context>(
        ),p1.get<OAuthFromPersistentUseCase>(),p1.get<GetConversationFilesUseCase>(),p1.get<TaggingManager>()
    )
}
