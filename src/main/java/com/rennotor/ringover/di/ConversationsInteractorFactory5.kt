/*
 * Builds a GetConversationNextMessagesUseCase for Koin, pulling the RingoverApiService it needs
 * from the current scope. This keeps construction of the use case inside the container.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetConversationNextMessagesUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [GetConversationNextMessagesUseCase]. */
internal object ConversationsInteractorFactory5 : Lambda<GetConversationNextMessagesUseCase>(2), Function2<Scope, ParametersHolder, GetConversationNextMessagesUseCase> {
    /**
     * A new use case is created on every invocation. Resolution fails with Koin's exception if no
     * unqualified RingoverApiService is registered in reach of the scope.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetConversationNextMessagesUseCase =
        GetConversationNextMessagesUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
