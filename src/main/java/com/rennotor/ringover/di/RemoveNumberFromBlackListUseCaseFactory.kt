/*
 * Builds a RemoveNumberFromBlackListUseCase for Koin from the RingoverApiService that the
 * resolving scope provides.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.RemoveNumberFromBlackListUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveNumberFromBlackListUseCaseFactory :
    Lambda<RemoveNumberFromBlackListUseCase>(2), Function2<Scope,
    ParametersHolder, RemoveNumberFromBlackListUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveNumberFromBlackListUseCase
      = scope.run {
    // The argument is positional, so the service must remain the first constructor parameter. The
    // unqualified definition is the one resolved.
    RemoveNumberFromBlackListUseCase(get<RingoverApiService>(null, null))
  }
}
