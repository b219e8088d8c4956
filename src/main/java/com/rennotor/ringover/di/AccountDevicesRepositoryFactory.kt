/*
 * Produces an AccountDevicesRepository for Koin. Its only dependency, the RingoverApiService,
 * comes from the scope passed in.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountDevicesRepository
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDevicesRepositoryFactory : Lambda<AccountDevicesRepository>(2),
    Function2<Scope, ParametersHolder, AccountDevicesRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDevicesRepository =
      scope.run {
    // Passing null for both qualifier and parameters selects the unnamed definition, with no
    // parameters injected.
    AccountDevicesRepository(api = get<RingoverApiService>(null, null))
  }
}
