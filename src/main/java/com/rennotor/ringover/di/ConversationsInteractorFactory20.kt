/*
 * Builds a GetChannelInternalNumbersUseCase, resolving its single constructor dependency by type
 * from the given Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetChannelInternalNumbersUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory20 = {
    it: Scope, _: ParametersHolder -> GetChannelInternalNumbersUseCase(it.get())
}
