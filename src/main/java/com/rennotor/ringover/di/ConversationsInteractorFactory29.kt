/*
 * Supplies Koin with a GetUserPushSmsMessageUseCase whose RingoverApiService is resolved from the
 * scope, keeping the use case free of any knowledge of the container.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetUserPushSmsMessageUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [GetUserPushSmsMessageUseCase]. */
internal object ConversationsInteractorFactory29 : Lambda<GetUserPushSmsMessageUseCase>(2), Function2<Scope, ParametersHolder, GetUserPushSmsMessageUseCase> {
    /**
     * A new use case is returned on every call. If the scope has no RingoverApiService definition,
     * Koin's get throws and nothing is built.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetUserPushSmsMessageUseCase =
        GetUserPushSmsMessageUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
