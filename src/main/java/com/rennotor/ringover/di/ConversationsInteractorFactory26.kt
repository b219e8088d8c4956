/*
 * Builds an UpdateChannelConversationMessageUseCase, resolving its single constructor dependency
 * by its inferred type from the given Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.UpdateChannelConversationMessageUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory26 = {
    it: Scope, _: ParametersHolder -> UpdateChannelConversationMessageUseCase(it.get())
}
