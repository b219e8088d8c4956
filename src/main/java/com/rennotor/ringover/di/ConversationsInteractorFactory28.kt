/*
 * Builds a GetUserPushSmsUseCase for Koin, taking its single RingoverApiService dependency from
 * the resolving scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetUserPushSmsUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [GetUserPushSmsUseCase]. */
internal object ConversationsInteractorFactory28 : Lambda<GetUserPushSmsUseCase>(2), Function2<Scope, ParametersHolder, GetUserPushSmsUseCase> {
    /**
     * Each call constructs a new use case. The lookup passes no qualifier and no parameters, so
     * only the unqualified RingoverApiService binding is used.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetUserPushSmsUseCase =
        GetUserPushSmsUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
