/*
 * Builds an UploadVoicemailDropUseCase for Koin, resolving both the RingoverApiService and an
 * UpdateMeUseCase from the calling scope. UploadPictureUseCaseFactory uses the same pair of
 * dependencies.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.UploadVoicemailDropUseCase
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object UploadVoicemailDropUseCaseFactory : Lambda<UploadVoicemailDropUseCase>(2),
    Function2<Scope, ParametersHolder, UploadVoicemailDropUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UploadVoicemailDropUseCase =
      scope.run {
    // Arguments are evaluated left to right, so the service is resolved before UpdateMeUseCase. A
    // failure in either lookup stops construction.
    UploadVoicemailDropUseCase(service = get<RingoverApiService>(null, null),
        updateMeUseCase = get<UpdateMeUseCase>(null, null))
  }
}
