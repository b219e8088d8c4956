/*
 * Supplies Koin with a SavePlanningUseCase built on the RingoverApiService resolved from the scope
 * passed in.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.SavePlanningUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object SavePlanningUseCaseFactory : Lambda<SavePlanningUseCase>(2), Function2<Scope,
    ParametersHolder, SavePlanningUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SavePlanningUseCase = scope.run {
    // A null qualifier and null parameters pick the default RingoverApiService definition.
    SavePlanningUseCase(get<RingoverApiService>(null, null))
  }
}
