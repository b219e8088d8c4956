/*
 * Builds the Retrofit singleton registered as RingoverApiV4, which backs RingoverApiV4Service.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.ServerUrls
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base URL, adapter, converters and client all match the RingoverApi builder; only the Koin
 * qualifier it is stored under tells them apart.
 */
internal val ringoverApiV4RetrofitDefinition: Definition<Retrofit> = {
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl(ServerUrls.api)
            .addCallAdapterFactory(yb.h_2.b(ca.e_2.b))
            .addConverterFactory(ac.g_2())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .client(get(named("InterceptorHttpClient")))

    retrofitBuilder.build()
}
