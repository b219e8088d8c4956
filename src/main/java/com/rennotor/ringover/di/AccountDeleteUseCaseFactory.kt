/*
 * Creates an AccountDeleteUseCase for Koin and hands it the RingoverApiService that the resolving
 * scope provides.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountDeleteUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDeleteUseCaseFactory : Lambda<AccountDeleteUseCase>(2), Function2<Scope,
    ParametersHolder, AccountDeleteUseCase> {
  /**
   * scope.run makes the scope the receiver, so the bare get call below resolves against it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDeleteUseCase = scope.run {
    AccountDeleteUseCase(api = get<RingoverApiService>(null, null))
  }
}
