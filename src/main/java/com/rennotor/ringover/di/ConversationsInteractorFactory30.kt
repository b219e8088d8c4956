/*
 * Supplies Koin with a PostUserPushSmsMessageUseCase built around the RingoverApiService found in
 * the resolving scope. That service is the use case's only dependency.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.PostUserPushSmsMessageUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [PostUserPushSmsMessageUseCase]. */
internal object ConversationsInteractorFactory30 : Lambda<PostUserPushSmsMessageUseCase>(2), Function2<Scope, ParametersHolder, PostUserPushSmsMessageUseCase> {
    /**
     * Every invocation builds a separate use case. Whether they share one RingoverApiService
     * depends on how that service is registered in the scope.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): PostUserPushSmsMessageUseCase =
        PostUserPushSmsMessageUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
