/*
 * Drives PjSipManager against a Robolectric-built SipService, handing the commands the manager
 * sends to the service by hand. A listener turns every callback into a string in events, so each
 * test checks the order of what the manager reported. The tests cover an outgoing call from
 * registration to hang-up, an incoming call injected as the service's incomingCall command and
 * then accepted, and registration failures moving down the list of SIP URIs. setUp starts a fresh
 * Koin for each test and tearDown stops it.
 */
package com.rennotor.appcore.sipmanager

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.network.RingoverApiResponse.UserUriResponse
import net.gotev.sipservice.SipService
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
import sip.SipCallState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PjSipManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** What the manager told its listener, in order. */
    private val events = mutableListOf<String>()

    private val listener = object : SipEventListener {
        override fun onStateChanged(state: SipCallState) {
            // The state's class name followed by its callId in parentheses: CallAccepted for
            // call-1 gives CallAccepted(call-1). Any other state gives empty parentheses.
            events += state.javaClass.simpleName + "(" + when (state) {
                is CallHungUp -> state.callId
                is CallAccepted -> state.callId
                is CallEnded -> state.callId
                is CallFailed -> state.callId
                is CallError -> state.callId
                else -> ""
            } + ")"
        }

        override fun onCallStarted() {
            // The strings these three callbacks append are what the assertions compare against.
            // For example, onCallEnded appends registered, which the outgoing test expects as its
            // first event.
            events += "stopped"
        }

        override fun onCallEnded() {
            events += "registered"
        }

        override fun onError() {
            events += "registration failed"
        }
    }

    /**
     * Built in setUp for each test. deliverCommands feeds it the manager's intents, and the
     * incoming-call test also calls its onStartCommand directly.
     */
    private lateinit var service: SipService

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { app } }) }
        // Gives any code that reads the secure ANDROID_ID a fixed value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // create() runs the service's onCreate before any command reaches it.
        service = Robolectric.buildService(SipService::class.java).create().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Hands every command sent to the SIP service to the stand-in, then lets its events arrive. */
    private fun deliverCommands() {
        // Three rounds, because handling one command can make the manager send more commands, and
        // the next round delivers those.
        repeat(3) {
            while (true) {
                // nextStartedService removes the intent it returns and gives null once the queue
                // is empty. Intents aimed at any other service are dropped.
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == SipService::class.java.name) {
                    service.onStartCommand(intent, 0, 0)
                }
            }
            // Two seconds of main-looper time let the posted and delayed work from those commands
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }

    @Test
    fun outgoingCallIsPlacedOnceRegisteredRingsConnectsAndIsReleasedOnHangUp() {
        val manager = PjSipManager(app)
        manager.eventListener = listener

        manager.registerAndCall("call-1", "alice", "secret", listOf(UserUriResponse("sip.test", "1", "1")), "+33100000000", "+33200000000", false, null)
        deliverCommands()

        // The call's states arrive after the registration event and in this order, all before any
        // hang-up.
        assertEquals(listOf("registered", "CallHungUp(call-1)", "CallAccepted(call-1)", "CallEnded(call-1)"), events)
        assertEquals(SipCallStatusConfirmed.INSTANCE, manager.getCallState("call-1"))
        assertTrue(manager.isCallActive("call-1"))

        manager.hangUp("call-1")
        deliverCommands()

        // After hangUp, the last event is CallFailed for the same call id.
        assertEquals("CallFailed(call-1)", events.last())
        assertTrue(manager.calls.isEmpty())
    }

    @Test
    fun incomingCallRingsUnderItsOwnIdAndIsConnectedWhenAccepted() {
        val manager = PjSipManager(app)
        manager.eventListener = listener
        manager.start()
        manager.sipAccounts = listOf(UserUriResponse("sip.test", "1", "1"))
        manager.register("sip.test", "alice", "secret")
        // Registration is delivered first, so accountId holds the id that the incoming intent
        // carries.
        deliverCommands()

        // What a SIP server's INVITE brings to the stand-in.
        service.onStartCommand(android.content.Intent(app, SipService::class.java).setAction("incomingCall")
            .putExtra("accountID", manager.accountId)
            .putExtra("remoteUri", "\"Bob\" <sip:+33300000000@sip.test>")
            .putExtra("sipMessage", "INVITE sip:alice@sip.test SIP/2.0\r\nX-Ringover-Call-id: 42\r\n"), 0, 0)
        deliverCommands()

        // single() fails unless exactly one call is tracked. from keeps only the number: the
        // display name, the sip: prefix and the @sip.test host of the remote URI are all dropped.
        val call = manager.calls.single() as CallManager
        assertEquals("+33300000000", call.from)
        // The header is read back from the stored INVITE, so X-Ringover-Call-id yields 42.
        assertEquals("42", manager.getCallToHeader(call.callId, "X-Ringover-Call-id"))
        assertTrue(manager.ringing)
        assertEquals(SipCallStatusIncoming.INSTANCE, manager.getCallState(call.callId))
        assertEquals("CallHungUp(${call.callId})", events.last())

        // Accepting the call moves it on to CallAccepted and then CallEnded, after which it counts
        // as active.
        manager.registerAccount(call.callId)
        deliverCommands()

        assertEquals(listOf("CallAccepted(${call.callId})", "CallEnded(${call.callId})"), events.takeLast(2))
        assertTrue(manager.isCallActive(call.callId))
    }

    @Test
    fun eachFailedRegistrationTriesTheNextUriAndTheLastFailureIsReported() {
        val manager = PjSipManager(app)
        manager.eventListener = listener
        manager.start()
        manager.sipAccounts = listOf(UserUriResponse("pool-a", "1", "1"), UserUriResponse("pool-b", "2", "2"))
        // With two URIs and two retries, the first failure moves registration to pool-b and the
        // second failure reaches the listener.
        manager.maxRetries = 2
        // As the incoming_call push sets them before registering.
        manager.lastCallerId = "alice"
        manager.password = "secret"
        manager.register("pool-a", "alice", "secret")
        deliverCommands()
        // The account id registered on pool-a, which the first failure is sent for.
        val first = manager.accountId

        // The stand-in always registers, so the failure comes as a server would send it.
        val failure = { accountId: String? ->
            app.sendBroadcast(android.content.Intent(net.gotev.sipservice.BroadcastEventReceiver.ACTION_REGISTRATION)
                .setPackage(app.packageName).putExtra("accountID", accountId).putExtra("registrationStateCode", 403))
            shadowOf(Looper.getMainLooper()).idle()
        }
        manager.registered = false
        // The broadcast is limited to this package. idle() then runs its receiver on the main
        // looper before the assertions; 403 is the registration state code it carries.
        failure(first)

        assertEquals(1, manager.registerAttempts)
        // The next account id is built from the user name and the next URI's host: alice and
        // pool-b give sip:alice@pool-b.
        assertEquals("sip:alice@pool-b", manager.accountId)

        failure(manager.accountId)

        // The second failure, on the last URI, reaches onError, whose string is registration
        // failed.
        assertEquals("registration failed", events.last())
    }
}
