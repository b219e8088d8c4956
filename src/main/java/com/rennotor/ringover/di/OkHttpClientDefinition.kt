/*
 * Registers an unqualified OkHttpClient that is rebuilt through newBuilder, so it shares its pool
 * and dispatcher with the client it copies.
 */
package com.rennotor.ringover.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

internal val okHttpClientDefinition: Definition<OkHttpClient> = {
    ConfigModules.okHttpClient(get()).newBuilder().build()
}
