/*
 * Builds a MarkConversationAsReadUseCase for Koin, injecting the RingoverApiService resolved from
 * the current scope as its sole constructor argument.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.MarkConversationAsReadUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [MarkConversationAsReadUseCase]. */
internal object ConversationsInteractorFactory7 : Lambda<MarkConversationAsReadUseCase>(2), Function2<Scope, ParametersHolder, MarkConversationAsReadUseCase> {
    /**
     * Returns a fresh instance on every call. If the unqualified RingoverApiService cannot be
     * resolved, Koin's get throws and no use case is produced.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): MarkConversationAsReadUseCase =
        MarkConversationAsReadUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
