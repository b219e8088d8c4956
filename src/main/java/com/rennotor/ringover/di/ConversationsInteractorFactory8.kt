/*
 * Supplies Koin with a CreateConversationUseCase built on the RingoverApiService found in the
 * resolving scope. The service is its only constructor argument.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [CreateConversationUseCase]. */
internal object ConversationsInteractorFactory8 : Lambda<CreateConversationUseCase>(2), Function2<Scope, ParametersHolder, CreateConversationUseCase> {
    /**
     * Every invocation creates a new use case. The service lookup carries no qualifier and no
     * parameters, so only the default binding can satisfy it.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): CreateConversationUseCase =
        CreateConversationUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
