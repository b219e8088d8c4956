/*
 * Builds a GetConversationFilesUseCase for Koin by resolving RingoverApiService from the current
 * scope and passing it to the constructor.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetConversationFilesUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [GetConversationFilesUseCase]. */
internal object ConversationsInteractorFactory9 : Lambda<GetConversationFilesUseCase>(2), Function2<Scope, ParametersHolder, GetConversationFilesUseCase> {
    /**
     * A separate use case is returned per call. A missing unqualified RingoverApiService makes
     * Koin's get throw before the constructor runs.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetConversationFilesUseCase =
        GetConversationFilesUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
