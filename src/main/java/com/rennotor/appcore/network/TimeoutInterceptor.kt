/*
 * Reads an optional TIMEOUT request header as whole seconds, and applies a parsable value as both
 * connect and read timeout for that request only.
 */
package com.rennotor.appcore.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {

    companion object {
        const val TimeOutHeader = "TIMEOUT"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val timeOut = chain.request().header(TimeOutHeader)?.toIntOrNull()
        @Suppress("NAME_SHADOWING") var chain = chain
        if (timeOut != null) {
            // OkHttp permits these calls only in an application interceptor.
            chain = chain
                    .withConnectTimeout(timeOut, TimeUnit.SECONDS)
                    .withReadTimeout(timeOut, TimeUnit.SECONDS)
        }
        return chain.proceed(chain.request())
    }
}
