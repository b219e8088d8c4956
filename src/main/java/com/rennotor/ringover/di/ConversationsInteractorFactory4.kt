/*
 * Supplies Koin with a GetConversationMessagesUseCase whose only collaborator, RingoverApiService,
 * is resolved from the scope when the definition runs.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetConversationMessagesUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [GetConversationMessagesUseCase]. */
internal object ConversationsInteractorFactory4 : Lambda<GetConversationMessagesUseCase>(2), Function2<Scope, ParametersHolder, GetConversationMessagesUseCase> {
    /**
     * The lookup uses the default, unqualified binding with no definition parameters. The returned
     * object is cast to RingoverApiService before being passed to the constructor.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetConversationMessagesUseCase =
        GetConversationMessagesUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
