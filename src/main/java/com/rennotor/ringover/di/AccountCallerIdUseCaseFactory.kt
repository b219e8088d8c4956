/*
 * Builds an AccountCallerIdUseCase for Koin, passing it, as api, the RingoverApiService that the
 * resolving scope returns.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountCallerIdUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountCallerIdUseCaseFactory : Lambda<AccountCallerIdUseCase>(2), Function2<Scope,
    ParametersHolder, AccountCallerIdUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountCallerIdUseCase =
      scope.run {
    // A null qualifier asks for the unnamed RingoverApiService definition. Koin throws if none is
    // registered.
    AccountCallerIdUseCase(api = get<RingoverApiService>(null, null))
  }
}
