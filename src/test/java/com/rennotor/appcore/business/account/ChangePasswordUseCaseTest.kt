/*
 * Checks against a MockWebServer that a password change rejected with 400 fails without a retry.
 * Also checks that the single request was a PUT carrying both passwords as JSON fields.
 */
package com.rennotor.appcore.business.account

import android.app.Application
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
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordUseCaseTest {

    private val server = MockWebServer()

    private val useCase = AccountCallerIdUseCase(server.ringoverApi())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun rejectedChangeIsNotSentAgain() {
        server.enqueue(MockResponse().setResponseCode(400))
        server.enqueue(MockResponse())

        // Completable.blockingGet returns the terminal error instead of throwing, so error is the
        // HttpException from the 400.
        val error = useCase.execute<io.reactivex.Completable>(ChangePasswordParams("new-secret", "old-secret")).blockingGet()

        assertTrue(error is HttpException)
        // The second queued response stays unread. A single request shows the rejection was not
        // retried.
        assertEquals(1, server.requestCount)
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        val body = request.body.readUtf8()
        assertTrue(body.contains("\"old_password\":\"old-secret\"") && body.contains("\"new_password\":\"new-secret\""))
    }
}
