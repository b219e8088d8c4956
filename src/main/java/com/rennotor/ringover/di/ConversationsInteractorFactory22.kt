/*
 * Builds a PostChannelConversationTemplateUseCase, resolving its single constructor dependency by
 * its inferred type from the given Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.PostChannelConversationTemplateUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory22 = {
    it: Scope, _: ParametersHolder -> PostChannelConversationTemplateUseCase(it.get())
}
