/*
 * Supplies Koin with an AccountSessionRepository built on the RingoverApiService from the calling
 * scope. UploadVoicemailUseCaseFactory resolves this repository type as a dependency.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountSessionRepository
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object AccountSessionRepositoryFactory : Lambda<AccountSessionRepository>(2),
    Function2<Scope, ParametersHolder, AccountSessionRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSessionRepository =
      scope.run {
    // The api argument is named, so reordering the constructor's parameters does not change which
    // value it receives.
    AccountSessionRepository(api = get<RingoverApiService>(null, null))
  }
}
