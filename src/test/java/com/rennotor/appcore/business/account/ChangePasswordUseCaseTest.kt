package com.rennotor.appcore.business.account

import android.app.Application
import com.rennotor.appcore.network.RingoverApiService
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordUseCaseTest {

    private val server = MockWebServer()

    private val useCase = AccountCallerIdUseCase(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RingoverApiService::class.java)
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun rejectedChangeIsNotSentAgain() {
        server.enqueue(MockResponse().setResponseCode(400))
        server.enqueue(MockResponse())

        val error = useCase.execute<io.reactivex.Completable>(ChangePasswordParams("new-secret", "old-secret")).blockingGet()

        assertTrue(error is HttpException)
        assertEquals(1, server.requestCount)
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        val body = request.body.readUtf8()
        assertTrue(body.contains("\"old_password\":\"old-secret\"") && body.contains("\"new_password\":\"new-secret\""))
    }
}
