/*
 * Builds an ArchiveConversationMessageUseCase, resolving its single constructor dependency by type
 * from the given Koin scope; parameters passed in are ignored.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.ArchiveConversationMessageUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory12 = {
    it: Scope, _: ParametersHolder -> ArchiveConversationMessageUseCase(it.get())
}
