/*
 * Builds a GetStatsSnoozesUseCase for Koin from the RingoverApiService resolved in the calling
 * scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.GetStatsSnoozesUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object GetStatsSnoozesUseCaseFactory : Lambda<GetStatsSnoozesUseCase>(2), Function2<Scope,
    ParametersHolder, GetStatsSnoozesUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetStatsSnoozesUseCase =
      scope.run {
    // The service is passed positionally, so it must stay the first constructor parameter of
    // GetStatsSnoozesUseCase.
    GetStatsSnoozesUseCase(get<RingoverApiService>(null, null))
  }
}
