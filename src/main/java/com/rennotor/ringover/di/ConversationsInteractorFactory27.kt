/*
 * Builds a GetBrandsUseCase, resolving its single constructor dependency by type from the given
 * Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetBrandsUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory27 = {
    it: Scope, _: ParametersHolder -> GetBrandsUseCase(it.get())
}
