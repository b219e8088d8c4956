/*
 * Creates a RemoveTeamUserGroupUseCase for Koin, wiring in the RingoverApiService taken from the
 * calling scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.RemoveTeamUserGroupUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveTeamUserGroupUseCaseFactory : Lambda<RemoveTeamUserGroupUseCase>(2),
    Function2<Scope, ParametersHolder, RemoveTeamUserGroupUseCase> {
  /**
   * Inside scope.run the scope is the receiver, so get below looks up RingoverApiService in it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveTeamUserGroupUseCase =
      scope.run {
    RemoveTeamUserGroupUseCase(get<RingoverApiService>(null, null))
  }
}
