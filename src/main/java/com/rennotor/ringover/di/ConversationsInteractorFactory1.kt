/*
 * Builds a GetConversationsUseCase, resolving its one constructor argument by type from the Koin
 * scope and ignoring any definition parameters.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory1 = {
    it: Scope, _: ParametersHolder -> GetConversationsUseCase(it.get())
}
