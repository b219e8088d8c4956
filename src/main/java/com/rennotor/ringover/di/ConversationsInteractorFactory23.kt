/*
 * Builds a GetChannelConversationByUuIdUseCase, resolving its single constructor dependency by
 * type from the given Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetChannelConversationByUuIdUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory23 = {
    it: Scope, _: ParametersHolder -> GetChannelConversationByUuIdUseCase(it.get())
}
