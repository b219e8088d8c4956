/*
 * Starts Koin with the app's Retrofit and API service definitions plus the singles they look up: a
 * Gson with the date deserializer and a named plain OkHttpClient. The server comes from
 * ServerUrls, pointed through a system property at a MockWebServer. Only then is one call-log
 * response enqueued. The test checks both the request path the service sends and each parsed
 * field, including the created date read as UTC. Teardown stops Koin, clears the property and
 * shuts down the server, so later tests start from scratch.
 */
package com.rennotor.ringover.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rennotor.appcore.network.DateTypeDeserializer
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The API service as the app's Retrofit definitions build it, sent to the server ServerUrls names. */
class RingoverApiServiceTest {

    /**
     * Serves the enqueued response and records the request, so the path can be checked.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // The server has to be started first, because its URL is only known then. The property is
        // set before Koin starts so ServerUrls reads this server.
        System.setProperty(ServerUrls.PROPERTY, server.url("/").toString())
        startKoin {
            modules(module {
                // Registers DateTypeDeserializer for Date, which the created_on check at the end
                // of the test relies on.
                single<Gson> { GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeDeserializer()).create() }
                // Looked up by this name by the app's definitions, so the name must match exactly.
                // A plain client adds no interceptors to the request.
                single(named("InterceptorHttpClient")) { OkHttpClient() }
                single(named("RingoverApi"), definition = ringoverApiRetrofitDefinition)
                single(definition = ringoverApiServiceDefinition)
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        // Clears the property so later tests do not resolve ServerUrls to this shut-down server.
        System.clearProperty(ServerUrls.PROPERTY)
        server.shutdown()
    }

    @Test
    fun callLogsComeFromTheConfiguredServerAndParse() {
        server.enqueue(MockResponse().setBody(
            """[{"id": 9001, "call_id": "c-9001", "direction": "Inbound", "status": "Missed",
               "created_on": "2026-12-10T09:15:00Z", "from": {"e164": "+33600000011"},
               "contact": {"id": 501, "name": {"formatted": "Jane Cooper"}}, "anonymous": false}]"""))

        val service = org.koin.core.context.GlobalContext.get().get<RingoverApiService>()
        // blockingGet waits for the Rx result, so the response has been parsed when the assertions
        // run.
        val logs = service.getCallLogByQuery(hashMapOf("limit_count" to 1)).blockingGet()

        // Waits at most five seconds for the request. The `!!` fails the test if none arrived.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The query map becomes the query string, for example `limit_count` 1 becomes
        // `?limit_count=1`.
        assertEquals("/v2/log-book/new?limit_count=1", request.path)
        val log: CallLogResponse = logs.single()
        assertEquals(CallLogResponse.CallLogDirection.Inbound, log.direction)
        assertEquals(CallLogResponse.CallLogStatus.Missed, log.status)
        // These are the epoch milliseconds of the created_on instant. They match only if the
        // trailing Z is read as UTC rather than local time.
        assertEquals(1_796_894_100_000L, log.createdOn!!.time)
        assertEquals("+33600000011", log.from.e164)
        assertEquals("Jane Cooper", log.contact!!.name!!.formatted)
    }
}
