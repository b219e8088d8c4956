/*
 * Runs one request through a client with 10 s connect and read timeouts, the timeout interceptor,
 * and then a second interceptor that records the timeouts the chain carries after the first one. A
 * header of "3" gives 3000 ms for both, and an unparsable value or no header leaves the 10000 ms
 * defaults.
 */
package com.rennotor.appcore.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class TimeoutInterceptorTest {

    private fun timeoutsFor(header: String?): Pair<Int, Int> {
        var seen = Pair(0, 0)
        // Application interceptors run in the order they are added, so the recording one sees the
        // chain exactly as the timeout interceptor passed it on.
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(Interceptor { chain ->
                seen = Pair(chain.connectTimeoutMillis(), chain.readTimeoutMillis())
                chain.proceed(chain.request())
            })
            .build()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("ok"))
            val request = Request.Builder().url(server.url("/"))
            if (header != null) request.header(TimeoutInterceptor.TimeOutHeader, header)
            // Closing the response releases the connection before MockWebServer.use shuts the
            // server down.
            client.newCall(request.build()).execute().close()
        }
        return seen
    }

    @Test
    fun headerOverridesTimeoutsForOneCallAndBadValuesKeepDefaults() {
        assertEquals(Pair(3000, 3000), timeoutsFor("3"))
        assertEquals(Pair(10000, 10000), timeoutsFor("soon"))
        assertEquals(Pair(10000, 10000), timeoutsFor(null))
    }
}
