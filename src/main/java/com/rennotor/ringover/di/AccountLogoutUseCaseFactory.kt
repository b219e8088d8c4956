/*
 * Creates an AccountLogoutUseCase for Koin, wired to the RingoverApiService that the resolving
 * scope returns.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountLogoutUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as an object, so one shared, stateless instance serves as the definition function.
 */
internal object AccountLogoutUseCaseFactory : Lambda<AccountLogoutUseCase>(2), Function2<Scope,
    ParametersHolder, AccountLogoutUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountLogoutUseCase = scope.run {
    AccountLogoutUseCase(api = get<RingoverApiService>(null, null))
  }
}
