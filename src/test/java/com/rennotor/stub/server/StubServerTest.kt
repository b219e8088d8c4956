/*
 * Starts StubServer for the app before each test and builds a Retrofit instance on ServerUrls.api,
 * using the RxJava2 adapter and Gson with the app's Date deserializer. The app's own service
 * interfaces are then called against it. Contacts are added, found, sorted, edited and deleted.
 * Call logs are tagged, starred and annotated, then queried through the request maps that
 * CallLogsFilters builds. An OAuth code from authorize is traded for tokens with a PKCE verifier.
 * httpCode turns a blocking call into its HTTP status so that failures can be asserted as codes.
 */
package com.rennotor.stub.server

import com.google.gson.GsonBuilder
import com.rennotor.appcore.network.DateTypeDeserializer
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStatus
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.ringover.ui.models.CallLogsFilters
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.util.Base64
import java.util.Date

/** The app's own Retrofit services, pointed at the stand-in server by the base-URL setting. */
class StubServerTest {
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        // Must run before ServerUrls.api is read below, since the server start sets the base-URL
        // property that stop() clears.
        server = StubServer.startForApp()
        retrofit = Retrofit.Builder().baseUrl(ServerUrls.api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeDeserializer()).create()))
            .build()
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    /**
     * Returns 200 for any call that completes, otherwise the HttpException's code. Any other
     * exception propagates and fails the test.
     */
    private fun httpCode(call: () -> Any): Int = try {
        call()
        200
    } catch (e: HttpException) {
        e.code()
    }

    @Test
    fun contactAddedIsFoundByNumberSortedByNameChangedAndDeleted() {
        val service = retrofit.create(RingoverApiContactService::class.java)
        // The add request's shape (AddEditContactViewModel): a "contacts" list of flat maps.
        val contact = hashMapOf<String, Any>("is_shared" to true, "firstname" to "Zoe", "lastname" to "Abbott", "company" to "Initech",
            "numbers" to listOf(mapOf("number" to "33700000099", "type" to "mobile")))
        // single() asserts that the add returned exactly one id.
        val id = service.addContact(hashMapOf("contacts" to listOf(contact))).blockingGet().single()

        val found = service.getExternalContacts(0, "33700000099").blockingGet().contacts.single()
        assertEquals(id, found.id)
        // The stored number 33700000099 comes back in E.164 form with a leading +.
        assertEquals("+33700000099", found.phoneNumbers.single().format?.e164)
        assertEquals(PhoneNumberType.Mobile, found.phoneNumbers.single().type)
        // Last name first: Abbott comes before the seed's Bell and Cooper.
        assertEquals("Abbott", service.getExternalContacts(0, "", 1).blockingGet().contacts.single().lastName)

        service.modifyContact(id, hashMapOf("firstname" to "Zoey", "lastname" to "Abbott")).blockingAwait()
        assertEquals("Zoey Abbott", service.getExternalContactById(id).blockingGet().name?.formatted)
        service.deleteContact(id).blockingAwait()
        // After deletion, a lookup by id fails with 404, which httpCode turns into the asserted
        // code.
        assertEquals(404, httpCode { service.getExternalContactById(id).blockingGet() })
    }

    @Test
    fun callLogsAreTaggedStarredAndFilteredByTheAppsFilters() {
        val service = retrofit.create(RingoverApiService::class.java)
        // Builds each query from the app's own filter map plus offset 0, so these assertions cover
        // requestMapFilters' keys; results are reduced to call ids.
        fun query(filters: CallLogsFilters) = service.getCallLogByQuery(HashMap<String, Any>(filters.requestMapFilters()).apply { put("offset", 0) })
            .blockingGet().map { it.callId }
        service.addCallLogTag("c-9001", hashMapOf("type" to "tag", "id" to "21")).blockingAwait()
        // The same call log is addressed by number 9001 here, but by "c-9001" in the tag and note
        // calls.
        service.setCallLogStar(9001, hashMapOf("content" to CallLogResponse.starString(CallLogStar.Star2))).blockingAwait()
        service.addCallLogNotes("c-9001", hashMapOf("content" to "call back on Monday")).blockingAwait()

        // Both filters together match only the call tagged 21 and starred Star2.
        assertEquals(listOf("c-9001"), query(CallLogsFilters(tags = mutableListOf("21"), stars = mutableListOf(CallLogStar.Star2))))
        // The other seeded call, c-9002, is the one matched as missed, standard and unprocessed.
        assertEquals(listOf("c-9002"), query(CallLogsFilters(status = mutableListOf(CallLogStatus.Missed))))
        assertEquals(listOf("c-9002"), query(CallLogsFilters(type = CallLogsFilters.FilterType.Standard)))
        assertEquals(listOf("c-9002"), query(CallLogsFilters(task = CallLogsFilters.TaskType.Unprocessed)))
        val info = service.getCallInfo("c-9001", "in", 1, 1, 0).blockingGet()
        assertEquals("call back on Monday", info.note)
        assertEquals(listOf("21"), info.tagIdList)
    }

    @Test
    fun authorizationCodeIsTradedOnlyWithItsVerifier() {
        // 50 characters, inside PKCE's allowed verifier length of 43 to 128.
        val verifier = "0123456789qwertyuiopasdfghjklzxcvbnm0123456789qwer"
        // S256 challenge: the SHA-256 digest of the verifier's bytes, base64url-encoded without
        // padding.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        // The browser's part: authorize sends it on to the app's redirect URI with a code.
        val authorize = {
            val url = "${ServerUrls.auth}/oauth2/authorize?response_type=code&client_id=android_app&code_challenge_method=S256" +
                "&code_challenge=$challenge&scope=API_V2_ALL&redirect_uri=com.rennotor.ringover://authorized"
            OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build()).execute().use {
                // Redirects are off, so the 302 and its Location header are seen directly.
                assertEquals(302, it.code)
                val location = it.header("Location")!!
                assertTrue(location, location.startsWith("com.rennotor.ringover://authorized?code="))
                location.substringAfter("code=")
            }
        }
        val service = retrofit.create(RingoverApiService::class.java)
        val tokenUrl = "${ServerUrls.auth}/oauth2/access_token"
        // A wrong verifier is refused with 400.
        assertEquals(400, httpCode { service.oauthRequestAccessToken(tokenUrl, codeVerifier = "other", authCode = authorize()).blockingFirst() })

        // authorize() runs again, so this exchange uses a fresh code; with the matching verifier
        // it succeeds.
        val tokens = service.oauthRequestAccessToken(tokenUrl, codeVerifier = verifier, authCode = authorize()).blockingFirst()
        assertEquals("Bearer", tokens.tokenType)
        // introspect is given the id token, not the access token.
        val me = service.introspect("${ServerUrls.auth}/oauth2/introspect", tokens.idToken!!).blockingGet()
        assertTrue(me.active)
        // User 101 in region eu are the values the server returns for this sign-in.
        assertEquals(101L, me.userId)
        assertEquals("eu", me.region)
    }
}
