/*
 * Supplies the OkHttpClient registered as InterceptorHttpClient by delegating to
 * ConfigModules.okHttpClient.
 */
package com.rennotor.ringover.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

internal val interceptorHttpClientDefinition: Definition<OkHttpClient> = {
    ConfigModules.okHttpClient(get())
}
