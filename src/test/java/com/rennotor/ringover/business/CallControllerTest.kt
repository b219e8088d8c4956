package com.rennotor.ringover.business

import android.app.Application
import android.content.Context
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
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class CallControllerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var service: SipService
    private val tags = mutableListOf<String>()

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { app } }) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        service = Robolectric.buildService(SipService::class.java).create().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun deliverCommands() {
        repeat(3) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == SipService::class.java.name) service.onStartCommand(intent, 0, 0)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }

    private fun controller(pjSipManager: PjSipManager): CallController {
        val api = server.ringoverApi()
        val contactApi = apiService<RingoverApiContactService>(server.url("/").toString())
        val tagging = object : TaggingManager {
            override fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>?) { tags += eventName }
            override fun setUser(user: RingoverApiResponse.UserResponse) {}
        }
        val externalContacts = GetExternalContactsFromNumbersUseCase(contactApi, GetExternalContactByIdUseCase(contactApi))
        val notifications = CallNotificationManager(app, GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api), externalContacts,
            GetPhoneContactsUseCase(app), com.rennotor.appcore.business.conversations.GetConversationsUseCase(api))
        return CallController(app, pjSipManager, CallAlertManager(app), notifications, GetCallIdUseCase(api), HandoverUseCase(api),
            GetTeamMembersUseCase(api), GetPhoneContactsUseCase(app), GetTeamStandardsUseCase(api), GetTeamSocialServicesUseCase(api),
            GetExternalContactsFromNumbersUseCase(contactApi, GetExternalContactByIdUseCase(contactApi)), SetToggleRecordOuuidUseCase(api),
            SetToggleRecordAuuidUseCase(api), GetPowerDialerCampaignCallListUseCase(api), GetPowerDialerCampaignNextCallUseCase(api),
            UpdatePowerDialerCallListUseCase(api), tagging)
    }

    @Test
    fun outgoingCallRingsConnectsIsMutedHeldAndHungUpThroughTheSipManager() {
        val pjSipManager = PjSipManager(app)
        val calls = controller(pjSipManager)
        val me = signedIn(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret", oNumber = "+33100000000"))
        val states = mutableListOf<String?>()
        calls.callStateLiveData.observeForever { states += it?.javaClass?.simpleName }

        calls.makeCall(me, null, "+33200000000", false, null, null, null)
        val call = calls.currentCall!!
        calls.prepare()
        calls.registerForOutgoingCall(me)
        deliverCommands()

        assertEquals(listOf("CallOutgoingProgressState", "CallOutgoingRingingState", "CallConnectedState", "CallStreamsRunning"), states)
        assertTrue(pjSipManager.isCallActive(call.callId))

        calls.setMute(call, true)
        calls.setSpeaker(call, true)
        deliverCommands()
        val sipCall = service.javaClass.getDeclaredField("calls").apply { isAccessible = true }.get(service) as Map<*, *>
        val held = sipCall.values.single()!!.let { c -> c.javaClass.getDeclaredField("mute").apply { isAccessible = true }.getBoolean(c) to c.javaClass.getDeclaredField("hold").apply { isAccessible = true }.getBoolean(c) }
        assertEquals(true to true, held)

        calls.updateCallState(call, "FromInCallActivity")
        deliverCommands()
        assertEquals("CallReleased", states.last())
        assertTrue(calls.callList.isEmpty())
        assertEquals(listOf("sip_call_make", "sip_register_success_out", "sip_call_terminate", "sip_call_release"), tags)
    }

    @Test
    fun incomingCallRingingOnTheRegisteredSipManagerIsAdoptedAndAnswered() {
        val pjSipManager = PjSipManager(app)
        // As the incoming_call push does before the in-call screen opens.
        pjSipManager.start()
        pjSipManager.sipAccounts = listOf(RingoverApiResponse.UserUriResponse("sip.test", "1", "1"))
        pjSipManager.register("sip.test", "alice", "secret")
        deliverCommands()
        service.onStartCommand(android.content.Intent(app, SipService::class.java).setAction("incomingCall")
            .putExtra("accountID", pjSipManager.accountId).putExtra("remoteUri", "<sip:+33300000000@sip.test>")
            .putExtra("sipMessage", "INVITE sip:alice@sip.test SIP/2.0\r\n"), 0, 0)
        deliverCommands()

        val calls = controller(pjSipManager)
        val states = mutableListOf<String?>()
        calls.callStateLiveData.observeForever { states += it?.javaClass?.simpleName }
        calls.prepare()
        calls.registerForIncomingCall(signedIn(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret")))
        val call = calls.currentCall!!
        assertEquals(SipViewModelInterface.CallDirection.Incoming, call.direction)
        assertEquals("+33300000000", call.from)

        calls.onCallEvent(call, "FromInCallActivity")
        deliverCommands()

        assertEquals(listOf("CallStartedState", "CallConnectedState", "CallStreamsRunning"), states)
        assertEquals(CallConnectedState.INSTANCE, call.callState)
    }

    private fun signedIn(user: RingoverApiResponse.UserResponse) = SignedInUser(user, null)
}
