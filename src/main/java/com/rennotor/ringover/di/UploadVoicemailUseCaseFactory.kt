/*
 * Creates an UploadVoicemailUseCase for Koin from the RingoverApiService and an
 * AccountSessionRepository, both resolved from the calling scope.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.AccountSessionRepository
import com.rennotor.appcore.business.account.UploadVoicemailUseCase
import com.rennotor.appcore.network.RingoverApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object UploadVoicemailUseCaseFactory : Lambda<UploadVoicemailUseCase>(2), Function2<Scope,
    ParametersHolder, UploadVoicemailUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UploadVoicemailUseCase =
      scope.run {
    // The updateVoicemailUseCase parameter receives the AccountSessionRepository resolved from the
    // scope, such as the one AccountSessionRepositoryFactory builds.
    UploadVoicemailUseCase(service = get<RingoverApiService>(null, null),
        updateVoicemailUseCase = get<AccountSessionRepository>(null, null))
  }
}
