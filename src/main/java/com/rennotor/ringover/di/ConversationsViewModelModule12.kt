/*
 * Builds ConversationsAttachmentViewModel with a Context resolved from the Koin scope as its only
 * constructor argument.
 */
package com.rennotor.ringover.di

import android.content.Context

import com.rennotor.ringover.ui.conversations.ConversationsAttachmentViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ConversationsViewModelModule12 : Lambda<ConversationsAttachmentViewModel>(2), (Scope, DefinitionParameters) -> ConversationsAttachmentViewModel{
    /**
     * Whatever parameters the caller supplies in p2 are dropped, and Context is looked up by type
     * alone.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) : ConversationsAttachmentViewModel  = ConversationsAttachmentViewModel(p1.get<Context>(
        )
    )
}
