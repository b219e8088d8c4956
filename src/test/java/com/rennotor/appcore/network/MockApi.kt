package com.rennotor.appcore.network

import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's API client (Gson, RxJava2 adapter, as NetModule builds it) pointed at a test's MockWebServer. */
fun MockWebServer.ringoverApi(): RingoverApiService = ringoverApi(url("/").toString())

/** The same client pointed at a base URL, e.g. the stand-in server's ServerUrls.api. */
fun ringoverApi(baseUrl: String): RingoverApiService = apiService(baseUrl)

/** The same client for any of the app's API services (RingoverApiContactService, ...). */
inline fun <reified T> apiService(baseUrl: String): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
    .create(T::class.java)
