/*
 * Runs the conversation use cases against a StubServer that keeps state. Each test posts or
 * creates something, then reads it back through another use case. JUnit makes a new instance for
 * every test, so each test gets a fresh server. The last test switches to a MockWebServer to count
 * attempts.
 */
package com.rennotor.appcore.business.conversations

import android.app.Application
import android.net.Uri
import app.params.ChannelPostMessageParams
import app.params.ConversationFileParams
import app.params.MapParams
import app.params.ChannelUuidKeyParams
import app.params.ConversationMessagesInput
import app.params.MarkConversationAsReadParams
import app.params.PagingParams
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.rennotor.appcore.network.CdnRingoverApiService
import com.rennotor.appcore.network.DateTypeDeserializer
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationsResponse
import com.rennotor.appcore.network.RingoverApiResponse.FileResponse
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.stub.server.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import params.ConversationPostMessageParams
import params.CreateConversationParams
import params.PostUserPushSmsMessageParams
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Date

/** The conversation use cases against the stand-in server: what is posted is read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationUseCasesTest {

    private val server = StubServer.startForApp()
    /**
     * Properties initialize in declaration order, so the service is built from ServerUrls.api only
     * after the stub has started.
     */
    private val service = service(ServerUrls.api)

    private fun service(url: String) = retrofit(url).create(RingoverApiService::class.java)

    /**
     * The Date adapter lets response dates parse. Without a scheduler, the RxJava 2 adapter runs
     * each call synchronously on the subscribing thread, here the blocking test thread.
     */
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeDeserializer()).create()))
        .build()

    @After
    fun stop() {
        server.shutdown()
        // The property is cleared after the server shuts down, so the next test does not start
        // with the value this one left.
        System.clearProperty(ServerUrls.PROPERTY)
    }

    @Test
    fun postedMessageIsReadBackAndReadingClearsTheUnreadCount() {
        val posted = PostConversationMessageUseCase(service)
            .createSingle(ConversationPostMessageParams(801, RingoverApiRequest.ConversationPostMessageRequest("On my way"))).blockingGet()
            as com.rennotor.appcore.network.RingoverApiResponse.ConversationMessageResponse

        val messages = GetConversationMessagesUseCase(service).createObservable(ConversationMessagesInput(801)).blockingFirst()
        // The stub already holds one message in conversation 801, so the posted text must come
        // second.
        assertEquals(listOf("Hello, can you call me back?", "On my way"), messages.messages.map { it.buffer })
        assertEquals(posted.messageId, messages.messages.last().messageId)

        val unread = GetConversationsUnreadUseCase(service)
        // The unread-count use case takes no params, so null is passed. The count is 1 before 801
        // is marked read and 0 after.
        assertEquals(1, (unread.createObservable(null).blockingFirst() as com.rennotor.appcore.network.RingoverApiResponse.ConversationsUnreadResponse).count)
        MarkConversationAsReadUseCase(service).createCompletable(MarkConversationAsReadParams(801)).blockingAwait()
        assertEquals(0, (unread.createObservable(null).blockingFirst() as com.rennotor.appcore.network.RingoverApiResponse.ConversationsUnreadResponse).count)
    }

    @Test
    fun createdConversationIsListedFirst() {
        val created = CreateConversationUseCase(service).createSingle(CreateConversationParams(ConversationResponse.ConversationType.External,
            hashMapOf<String, Any>("from_number" to 33100000001, "to_number" to 33600000012))).blockingGet() as ConversationResponse

        val list = GetConversationsUseCase(service).createSingle(MapParams(hashMapOf<String, Any>("filters" to listOf("external"))))
            .blockingGet() as ConversationsResponse

        // The new conversation's id comes before the existing 801 in the external-filtered list.
        assertEquals(listOf(created.conversationId, 801L), list.conversations.map { it.conversationId })
    }

    @Test
    fun uploadedFileIsServedBackByTheCdn() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "note.txt").apply { writeText("meeting at 10") }
        val cdn = retrofit(ServerUrls.cdn).create(CdnRingoverApiService::class.java)

        val uploaded = UploadConversationFileUseCase(RuntimeEnvironment.getApplication(), cdn)
            .createSingle(ConversationFileParams(Uri.fromFile(file), 7, 101, 801L, false)).blockingGet() as FileResponse

        // The upload reports the local file's path. The download URL is built from the same
        // numbers passed in the params: team 7, user 101, conversation 801, then the file name.
        assertEquals(file.path, uploaded.path)
        val served = OkHttpClient().newCall(Request.Builder()
            .url(ServerUrls.cdn + "/v2/private/download/teams/7/users/101/types/sharing/conversations/801/note.txt").build()).execute()
        // A plain OkHttp call reads the whole body, showing that the CDN serves back the uploaded
        // bytes.
        assertEquals("meeting at 10", served.body!!.string())
    }

    @Test
    fun channelMessagePostedIsReadBack() {
        PostChannelConversationMessageUseCase(service).createSingle(ChannelPostMessageParams("whatsapp", "w-1",
            RingoverApiRequest.ChannelConversationPostMessageRequest("wm-2", "Yes, it ships today"))).blockingGet()

        val messages = GetChannelConversationMessagesUseCase(service).createObservable(ChannelUuidKeyParams("whatsapp", "w-1")).blockingFirst()

        // The channel already holds one message, so the reply is read back second under the same
        // channel key and id.
        assertEquals(listOf("Is my order ready?", "Yes, it ships today"), messages.messages.map { it.data })
    }

    @Test
    fun pushSmsSentIsListed() {
        PostUserPushSmsMessageUseCase(service).createSingle(PostUserPushSmsMessageParams(
            RingoverApiRequest.PostPushSmsRequest("Northwind", 33600000011, "Your order has shipped", 7, 101))).blockingGet()

        // Requests page 0 with size 20. single() also asserts that exactly one push SMS is listed,
        // matching totalPushSmsCount.
        val page = GetUserPushSmsUseCase(service).createSingle(PagingParams(0, 20)).blockingGet()
            as com.rennotor.appcore.network.RingoverApiResponse.UserPushSmsResponse

        assertEquals(1, page.totalPushSmsCount)
        assertEquals("Your order has shipped", page.pushSmsMessages.single().data)
    }

    @Test
    fun failuresAreRetriedUntilTheThirdAttemptButMalformedJsonIsNot() {
        val mock = MockWebServer()
        // The same use case class is pointed at the MockWebServer's base URL, so each attempt can
        // be counted.
        val useCase = GetConversationMessagesUseCase(service(mock.url("/").toString()))
        mock.enqueue(MockResponse().setResponseCode(500))
        mock.enqueue(MockResponse().setResponseCode(500))
        mock.enqueue(MockResponse().setBody("""{"conversation_id": 801, "messages": []}"""))
        assertEquals(801L, useCase.createObservable(ConversationMessagesInput(801)).blockingFirst().conversationId)
        // Two 500 responses and then a success give three requests, so failures are retried until
        // the third attempt.
        assertEquals(3, mock.requestCount)

        mock.enqueue(MockResponse().setBody("[]"))
        val error = runCatching { useCase.createObservable(ConversationMessagesInput(801)).blockingFirst() }.exceptionOrNull()
        assertTrue(error is JsonSyntaxException)
        // The count rises only from 3 to 4. The malformed array body fails once and is not
        // requested again.
        assertEquals(4, mock.requestCount)
        mock.shutdown()
    }
}
