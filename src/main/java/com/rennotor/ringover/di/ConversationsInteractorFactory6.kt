/*
 * Provides Koin with a PostConversationMessageUseCase wired to the RingoverApiService that the
 * resolving scope supplies. No other dependencies are passed in.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [PostConversationMessageUseCase]. */
internal object ConversationsInteractorFactory6 : Lambda<PostConversationMessageUseCase>(2), Function2<Scope, ParametersHolder, PostConversationMessageUseCase> {
    /**
     * Each call constructs its own use case. The service is requested by class with a null
     * qualifier and null parameters, so the default binding is used.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): PostConversationMessageUseCase =
        PostConversationMessageUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
