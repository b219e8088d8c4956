/*
 * Builds a GetConversationsUnreadForTypeUseCase for Koin by asking the current scope for a
 * RingoverApiService and passing it to the constructor. The use case is never created without that
 * service in place.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetConversationsUnreadForTypeUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring factory for [GetConversationsUnreadForTypeUseCase]. */
internal object ConversationsInteractorFactory3 : Lambda<GetConversationsUnreadForTypeUseCase>(2), Function2<Scope, ParametersHolder, GetConversationsUnreadForTypeUseCase> {
    /**
     * The null qualifier selects the default RingoverApiService binding. The null parameters mean
     * nothing from the caller reaches that lookup, and the result is cast straight to the service
     * type.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetConversationsUnreadForTypeUseCase =
        GetConversationsUnreadForTypeUseCase(
            `$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService
        )
}
