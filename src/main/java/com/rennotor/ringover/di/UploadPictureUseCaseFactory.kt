/*
 * Creates an UploadPictureUseCase for Koin from two scope lookups: the RingoverApiService and an
 * UpdateMeUseCase, such as the one UpdateMeUseCaseFactory builds.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.business.me.UploadPictureUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object UploadPictureUseCaseFactory : Lambda<UploadPictureUseCase>(2), Function2<Scope,
    ParametersHolder, UploadPictureUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UploadPictureUseCase = scope.run {
    // Both gets run before the constructor, with the service resolved first. If either definition
    // is missing, Koin throws and no UploadPictureUseCase is made.
    UploadPictureUseCase(service = get<RingoverApiService>(null, null),
        updateMeUseCase = get<UpdateMeUseCase>(null, null))
  }
}
