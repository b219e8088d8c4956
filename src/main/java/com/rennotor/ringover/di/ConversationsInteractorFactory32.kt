/*
 * Provides Koin with a GetMeEmailAccountsUseCase backed by the RingoverApiService from the
 * resolving scope. It sits with the conversation factories but builds a "me" use case.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/** Wiring for [GetMeEmailAccountsUseCase]. */
internal object ConversationsInteractorFactory32 : Lambda<GetMeEmailAccountsUseCase>(2), Function2<Scope, ParametersHolder, GetMeEmailAccountsUseCase> {
    /**
     * Returns a new instance per call. The service is fetched by class alone, with no qualifier or
     * parameters passed.
     */
    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): GetMeEmailAccountsUseCase =
        GetMeEmailAccountsUseCase(`$this$factory`.get(RingoverApiService::class, null, null) as RingoverApiService)
}
