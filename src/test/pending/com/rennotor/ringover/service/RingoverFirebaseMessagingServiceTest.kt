package com.rennotor.ringover.service

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.ui.incall.InCallActivity
import com.google.firebase.messaging.RemoteMessage
import net.gotev.sipservice.SipService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tagging.TaggingManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingoverFirebaseMessagingServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var sip: SipService
    private val pjSipManager by lazy { PjSipManager(app) }

    @Before
    fun setUp() {
        val tagging = object : TaggingManager {
            override fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>?) {}
            override fun setUser(user: RingoverApiResponse.UserResponse) {}
        }
        startKoin { modules(module { single<Context> { app }; single { pjSipManager }; single<TaggingManager> { tagging } }) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        sip = Robolectric.buildService(SipService::class.java).create().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun deliverSipCommands() {
        repeat(3) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == SipService::class.java.name) sip.onStartCommand(intent, 0, 0)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }

    @Test
    fun incomingCallPushRegistersAndOpensTheInCallScreenWhenTheCallRings() {
        CacheHelper.instance.persistObjectToPath(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret"), "ME")
        val push = Bundle().apply {
            putString("type", "incoming_call"); putString("call_id", "42"); putString("from_number", "+33300000000")
        }
        Robolectric.buildService(RingoverFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        deliverSipCommands()

        // The SIP server's INVITE for the pushed call reaches the registered account.
        sip.onStartCommand(android.content.Intent(app, SipService::class.java).setAction("incomingCall")
            .putExtra("accountID", pjSipManager.accountId).putExtra("remoteUri", "<sip:+33300000000@sip.test>")
            .putExtra("sipMessage", "INVITE sip:alice@sip.test SIP/2.0\r\nX-Ringover-Call-id: 42\r\n"), 0, 0)
        deliverSipCommands()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(InCallActivity::class.java.name, opened.component?.className)
        assertEquals((pjSipManager.calls.single() as com.rennotor.appcore.sipmanager.CallManager).callId, opened.getStringExtra("RINGOVER_CALL_ID"))
    }
}
