/*
 * Drives the call view model through the dialer's call flow against a MockWebServer and a
 * Robolectric-built SipService. Each test starts its own Koin with the application context and
 * gives the device a fixed Android id. The view model then comes from callViewModel. Events from
 * errorLiveData are collected by observeForever, so the tests can check what the navigation screen
 * would receive. Robolectric records services the code starts instead of running them. The first
 * test therefore forwards each recorded SipService intent to the service by hand, advancing the
 * main looper until the call has its server ids or STATE_WAIT_MS runs out.
 */
package com.rennotor.ringover.business

import com.rennotor.ringover.STATE_WAIT_MS
import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.business.call.*
import com.rennotor.appcore.business.contacts.*
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.ui.account.SignedInUser
import net.gotev.sipservice.SipService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tagging.TaggingManager
import java.time.Duration

/** The dialer's call through the app's call view model: the call just made is the one dialled, and it gets its server ids. */
@RunWith(RobolectricTestRunner::class)
class SipViewModelImplTest {
    /**
     * Robolectric's application for this test, passed to Koin, the SIP service intents and the
     * view model.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    /**
     * Stops this test's Koin so the next test's startKoin does not find one already running, then
     * shuts down the mock server.
     */
    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theNumberJustDialledIsCalledAndGetsItsServerIdsFromTheSipAnswer() {
        startKoin { androidContext(app) }
        // Gives the device a fixed Android id before the view model is built.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The API knows every call id the SIP server hands out.
        server.dispatcher = object : Dispatcher() {
            // Only the call id lookup is answered. Any other path gets 404, so the test passes
            // only if the call flow needs nothing else from the API.
            override fun dispatch(request: RecordedRequest) = if (request.requestUrl!!.encodedPath == "/v2/callid")
                // Echoes the `id` query parameter back as `call_id`, with a fixed `auu_id` of
                // "a-1". For example, `/v2/callid?id=X` answers `call_id` X, so whichever id the
                // SIP side reports is found.
                MockResponse().setBody("{\"call_id\":\"${request.requestUrl!!.queryParameter("id")}\",\"auu_id\":\"a-1\",\"type\":\"Call\"}")
            else MockResponse().setResponseCode(404)
        }
        // A created SipService instance. Its onStartCommand receives the intents recorded below,
        // in place of the system starting the service.
        val service = Robolectric.buildService(SipService::class.java).create().get()
        val api = server.ringoverApi()
        val contactApi = apiService<RingoverApiContactService>(server.url("/").toString())
        val calls = callViewModel(app, api, contactApi)
        val me = SignedInUser(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret", oNumber = "+33100000000"), null)
        val events = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so every value posted during the test is
        // appended to `events` in order.
        calls.errorLiveData.observeForever { events += it }

        // An earlier attempt the in-call screen never dialled, then the number dialled now.
        calls.makeCall(me, null, "+33611111111", false, null, null, null)
        calls.makeCall(me, null, "+33622222222", false, null, null, null)
        // After two makeCall calls, currentCall is the second one. The event and the
        // dialled-number checks below rely on that.
        val call = calls.currentCall!!
        // The navigation screen opens the in-call screen on this event.
        assertEquals(call.callId, (events.last() as CallIdEvent).id)
        calls.prepare()
        // prepare and registerForOutgoingCall run only after makeCall has recorded the call, so
        // the dial goes out for an existing call.
        calls.registerForOutgoingCall(me)

        val dialled = mutableListOf<String?>()
        // Loops until the call has its server ids from the lookup or STATE_WAIT_MS has passed. The
        // assertions below then report what was reached.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (call.ringoverCallId == null && System.currentTimeMillis() < deadline) {
            while (true) {
                // Drains every service start Robolectric has recorded so far, noting the number of
                // each "makeCall" intent.
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.action == "makeCall") dialled += intent.getStringExtra("number")
                // Intents addressed to SipService are handed to its onStartCommand, because
                // Robolectric does not run started services itself.
                if (intent.component?.className == SipService::class.java.name) service.onStartCommand(intent, 0, 0)
            }
            // Advances the main looper's clock by 500 ms, so delayed tasks posted by the SIP flow
            // also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }

        // Only the second number reached the SIP service, so the earlier attempt was never
        // dialled.
        assertEquals(listOf("+33622222222"), dialled)
        assertSame(CallConnectedState.INSTANCE, call.callState)
        // "a-1" can come only from the mocked `/v2/callid` answer, so this shows the lookup result
        // was attached to the call.
        assertEquals("a-1", call.ringoverCallId?.auuId)
    }

    /** An emergency number of the user's country (numbers_exceptions.json) goes to the phone's dialer, and no SIP call is made. */
    @Test
    fun anEmergencyNumberIsHandedToThePhonesDialer() {
        startKoin { androidContext(app) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val calls = callViewModel(app, server.ringoverApi(), apiService<RingoverApiContactService>(server.url("/").toString()))
        // Country code 33 for the user's settings, which decides which emergency numbers apply.
        val settings = RingoverApiResponse.UserSettingsResponse(cc = 33)
        val me = SignedInUser(RingoverApiResponse.UserResponse(oNumber = "+33100000000", settings = settings), null)
        val events = mutableListOf<Any?>()
        calls.errorLiveData.observeForever { events += it }

        calls.makeCall(me, null, "112", false, null, null, null)

        // The last event carries the number itself, for the phone's dialer to open.
        assertEquals("112", (events.last() as CallNumber).number)
        // No call is recorded, so no SIP call was started for the number.
        assertTrue(calls.currentCalls.isEmpty())
    }

    /** Hanging up one of two calls leaves the SIP stack running for the other one. */
    @Test
    fun hangingUpOneOfTwoCallsKeepsTheSipStackForTheOther() {
        startKoin { androidContext(app) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val calls = callViewModel(app, server.ringoverApi(), apiService<RingoverApiContactService>(server.url("/").toString()))
        val me = SignedInUser(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret", oNumber = "+33100000000"), null)
        val events = mutableListOf<Any?>()
        calls.errorLiveData.observeForever { events += it }
        calls.makeCall(me, null, "+33611111111", false, null, null, null)
        calls.makeCall(me, null, "+33622222222", false, null, null, null)
        // prepare runs with both calls recorded, before one of them ends.
        calls.prepare()

        // A null state for the first call removes it from currentCalls, as the size check below
        // shows.
        calls.updateCallState(calls.currentCalls.first(), null)

        assertEquals(1, calls.currentCalls.size)
        // No SipManagerStop event was posted, and the SIP manager is still there for the remaining
        // call.
        assertTrue(events.none { it is SipManagerStop })
        assertNotNull(calls.getSipManager())
    }
}
