/*
 * Checks the retry rule of the campaign call list request against a MockWebServer. Server errors
 * are retried until the third attempt succeeds, while a body that is not a JSON object fails at
 * once.
 */
package com.rennotor.appcore.business.call

import android.app.Application
import com.google.gson.JsonSyntaxException
import com.rennotor.appcore.network.ringoverApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetPowerDialerCampaignCallListUseCaseTest {

    private val server = MockWebServer()

    private val useCase = GetPowerDialerCampaignCallListUseCase(server.ringoverApi())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun failedRequestsAreRetriedUntilTheThirdAttempt() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"campaign_call_list_uu_id":"c1","name":"Spring"}"""))

        val response = useCase.createSingle(CallLogParams("c1", 0)).blockingGet()

        assertEquals("Spring", response.name)
        assertEquals(3, server.requestCount)
        // takeRequest yields the first recorded request. Its path carries the campaign id c1,
        // passed as the first argument of CallLogParams.
        assertTrue(server.takeRequest().path!!.startsWith("/v3/campaigns/call/c1/numbers/user"))
    }

    @Test
    fun malformedJsonIsNotRetried() {
        // "[]" is an array where an object is expected, so Gson throws JsonSyntaxException.
        // blockingGet rethrows it unwrapped because it is unchecked.
        server.enqueue(MockResponse().setBody("[]"))
        server.enqueue(MockResponse().setBody("""{"name":"never read"}"""))

        val error = runCatching { useCase.createSingle(CallLogParams("c1", 0)).blockingGet() }.exceptionOrNull()

        assertTrue(error is JsonSyntaxException)
        // A single request means the parse failure was not retried and the second response was
        // never taken.
        assertEquals(1, server.requestCount)
    }
}
