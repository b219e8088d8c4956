package com.rennotor.ringover.di

import com.rennotor.appcore.network.RingoverApiService

object NetworkModule {

    /**
     * The service AuthInterceptor refreshes tokens with: built once by refreshTokenServiceInitializer
     * on its own client, so a refresh never goes back through AuthInterceptor.
     */
    val ringoverApiService: RingoverApiService by lazy(refreshTokenServiceInitializer)
}
