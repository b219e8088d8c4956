/*
 * Creates a FileDownloaderUseCase for Koin. It takes an OkHttpClient from the scope rather than
 * the RingoverApiService.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.account.FileDownloaderUseCase
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.scope.Scope

internal object FileDownloaderUseCaseFactory : Lambda<FileDownloaderUseCase>(2), Function2<Scope,
    ParametersHolder, FileDownloaderUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FileDownloaderUseCase =
      scope.run {
    // An OkHttpClient definition must be reachable from this scope, or get throws and construction
    // stops.
    FileDownloaderUseCase(client = get<OkHttpClient>(null, null))
  }
}
