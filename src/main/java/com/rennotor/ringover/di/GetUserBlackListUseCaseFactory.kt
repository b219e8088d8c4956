/*
 * Supplies Koin with a GetUserBlackListUseCase backed by the RingoverApiService resolved from the
 * calling scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.GetUserBlackListUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserBlackListUseCaseFactory : Lambda<GetUserBlackListUseCase>(2),
    Function2<Scope, ParametersHolder, GetUserBlackListUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserBlackListUseCase =
      scope.run {
    // If no RingoverApiService definition is registered, this get throws, so the use case is never
    // built.
    GetUserBlackListUseCase(get<RingoverApiService>(null, null))
  }
}
