/*
 * Builds an UploadConversationFileUseCase, resolving both constructor arguments separately by
 * their inferred types from the Koin scope; definition parameters go unused.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.UploadConversationFileUseCase
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal val ConversationsInteractorFactory10 = {
    it: Scope, _: ParametersHolder -> UploadConversationFileUseCase(it.get(), it.get())
}
