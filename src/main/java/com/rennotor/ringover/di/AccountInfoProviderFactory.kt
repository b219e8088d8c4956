/*
 * Builds an AccountInfoProvider for Koin around the RingoverApiService taken from the calling
 * scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountInfoProvider
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountInfoProviderFactory : Lambda<AccountInfoProvider>(2), Function2<Scope,
    ParametersHolder, AccountInfoProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountInfoProvider =
      scope.run {
    // If no RingoverApiService is registered where this scope can reach it, get throws and no
    // provider is created.
    AccountInfoProvider(api = get<RingoverApiService>(null, null))
  }
}
