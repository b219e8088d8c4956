/*
 * Creates a GetTeamUserGroupsUseCase for Koin and hands it the RingoverApiService from the scope
 * that performs the lookup.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument 2 given to Lambda is the arity, matching the scope and parameters that invoke
 * takes.
 */
internal object GetTeamUserGroupsUseCaseFactory : Lambda<GetTeamUserGroupsUseCase>(2),
    Function2<Scope, ParametersHolder, GetTeamUserGroupsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetTeamUserGroupsUseCase =
      scope.run {
    GetTeamUserGroupsUseCase(get<RingoverApiService>(null, null))
  }
}
