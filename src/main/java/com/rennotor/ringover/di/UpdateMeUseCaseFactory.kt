/*
 * Builds an UpdateMeUseCase for Koin from the RingoverApiService in the calling scope. The picture
 * and voicemail-drop upload factories also resolve an UpdateMeUseCase from their scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateMeUseCaseFactory : Lambda<UpdateMeUseCase>(2), Function2<Scope,
    ParametersHolder, UpdateMeUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateMeUseCase = scope.run {
    UpdateMeUseCase(get<RingoverApiService>(null, null))
  }
}
