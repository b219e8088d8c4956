/*
 * Supplies Koin with an AccountContactsRepository made from the RingoverApiService that the
 * calling scope resolves.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountContactsRepository
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

/**
 * The 2 given to Lambda is the function's arity and matches the two parameters of Function2.
 */
internal object AccountContactsRepositoryFactory : Lambda<AccountContactsRepository>(2),
    Function2<Scope, ParametersHolder, AccountContactsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountContactsRepository =
      scope.run {
    AccountContactsRepository(api = get<RingoverApiService>(null, null))
  }
}
