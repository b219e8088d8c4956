/*
 * Builds an ArchiveUserPushSmsMessageUseCase for Koin, wiring in the RingoverApiService that the
 * current scope provides. Nothing else is injected.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.ArchiveUserPushSmsMessageUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [ArchiveUserPushSmsMessageUseCase]. */
internal object ConversationsInteractorFactory31 : Lambda<ArchiveUserPushSmsMessageUseCase>(2), Function2<Scope, ParametersHolder, ArchiveUserPushSmsMessageUseCase> {
    /**
     * The service is looked up with no qualifier and no parameters, so it must be registered
     * unqualified, or Koin's get throws before construction.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): ArchiveUserPushSmsMessageUseCase =
        ArchiveUserPushSmsMessageUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
