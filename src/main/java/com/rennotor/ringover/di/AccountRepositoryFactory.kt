/*
 * Builds an AccountRepository for Koin and gives it the RingoverApiService resolved from the scope
 * passed in.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountRepository
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountRepositoryFactory : Lambda<AccountRepository>(2), Function2<Scope,
    ParametersHolder, AccountRepository> {
  /**
   * Koin calls this with the scope doing the lookup, and the service is fetched from that same
   * scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountRepository = scope.run {
    AccountRepository(api = get<RingoverApiService>(null, null))
  }
}
