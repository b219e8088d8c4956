/*
 * Builds a RingoverApiService that targets the auth server outside Koin, with its own client and
 * Gson, so its calls never pass through InterceptorHttpClient.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.DateTypeDeserializer
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.TimeoutInterceptor
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call builds a new client, Gson and Retrofit, so callers should keep the result. Reads and
 * connects time out after 30 seconds, and TimeoutInterceptor runs as an application interceptor.
 * Date fields go through DateTypeDeserializer, and lenient mode lets Gson accept relaxed JSON.
 */
val refreshTokenServiceInitializer: () -> RingoverApiService = {
    val okHttpClientBuildeer = OkHttpClient.Builder().readTimeout(
            30,
            TimeUnit.SECONDS
    ).connectTimeout(
            30,
            TimeUnit.SECONDS
    ).addInterceptor(
            TimeoutInterceptor()
    )

    val client = okHttpClientBuildeer.build()

    val gsonBuilder = GsonBuilder()
    gsonBuilder.registerTypeAdapter(
            Date::class.java, DateTypeDeserializer()
    )
    gsonBuilder.setLenient()
    val gson = gsonBuilder.create()

    Retrofit.Builder().baseUrl(ServerUrls.auth).addCallAdapterFactory(
            yb.h_2.b(ca.e_2.b)
    ).addConverterFactory(
            ac.g_2()
    ).addConverterFactory(
            GsonConverterFactory.create(gson)
    ).client(client).build().create(
            RingoverApiService::class.java
    )
}
