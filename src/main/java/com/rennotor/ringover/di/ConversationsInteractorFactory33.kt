/*
 * Builds a GetChannelConversationMessageHtmlUseCase for Koin by resolving RingoverApiService from
 * the scope and handing it to the constructor. That service is the one dependency this wiring
 * provides.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.GetChannelConversationMessageHtmlUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [GetChannelConversationMessageHtmlUseCase]. */
internal object ConversationsInteractorFactory33 : Lambda<GetChannelConversationMessageHtmlUseCase>(2), Function2<Scope, ParametersHolder, GetChannelConversationMessageHtmlUseCase> {
    /**
     * Each call yields a new use case. A missing unqualified RingoverApiService definition makes
     * Koin's get throw here instead of returning null.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetChannelConversationMessageHtmlUseCase =
        GetChannelConversationMessageHtmlUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
