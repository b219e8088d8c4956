/*
 * Builds the Retrofit singleton for the CDN base URL, which shares the InterceptorHttpClient and
 * Koin's Gson with the other Retrofit definitions.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.ServerUrls
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit tries converters in the order they were added, so ac.g_2() sees each type before Gson
 * does.
 */
internal val cdnRingoverRetrofitDefinition: Definition<Retrofit> = {
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl(ServerUrls.cdn)
            .addCallAdapterFactory(yb.h_2.b(ca.e_2.b))
            .addConverterFactory(ac.g_2())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .client(get(named("InterceptorHttpClient")))

    retrofitBuilder.build()
}
