package com.rennotor.ringover.di

import android.content.Context
import auth.AuthInterceptor
import com.rennotor.appcore.network.TimeoutInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

object ConfigModules {

    /**
     * The configuration module MainApplication loads first. The HTTP setup is okHttpClient() below,
     * which netModule's client definitions call; no other setting has a definition of its own.
     */
    val module: Module = module { }

    /**
     * The client the Retrofit instances share: 30 s timeouts unless a request's TIMEOUT header
     * says otherwise, then the auth headers, the regional host and the token refresh on 401/403.
     */
    fun okHttpClient(context: Context): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(TimeoutInterceptor())
        .addInterceptor(AuthInterceptor(context))
        .build()
}
