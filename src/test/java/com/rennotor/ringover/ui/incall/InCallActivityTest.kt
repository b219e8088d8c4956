/*
 * Places an outgoing call through the navigation view model and follows it into the in-call
 * activity, with a created SipService that the test feeds by hand. SIP work is started by starting
 * that service with intents, which Robolectric only queues. deliverSipCommands therefore pulls
 * each queued intent, passes it to onStartCommand, and advances the main looper so the call
 * progresses. The test checks the connected call's number, taps hang up, and expects an empty call
 * list, a released call and a finishing activity. The auth session and Koin are process-wide, so
 * tearDown resets both and shuts the web server.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.business.callViewModel
import android.app.Application
import android.app.KeyguardManager
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.call.*
import com.rennotor.appcore.business.contacts.*
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.business.*
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.navigation.ContactSelectedEvent
import com.rennotor.ringover.ui.navigation.NavigationViewModelImpl
import io.reactivex.internal.operators.observable.y_2
import net.gotev.sipservice.SipService
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tagging.TaggingManager
import java.time.Duration

/** A call dialled from the navigation screen opens the in-call screen, which shows the number and hangs up through the SIP stand-in. */
@RunWith(RobolectricTestRunner::class)
class InCallActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The access token lives on a process-wide singleton, so it is cleared for later tests.
        AuthSession.INSTANCE.authResponse = null
        stopKoin()
        server.shutdown()
    }

    @Test
    fun anOutgoingCallShowsItsNumberAndHangingUpReleasesItThroughTheSipService() {
        // A fixed device id in secure settings, read by the SIP layer.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The session has an access token before any authenticated request is built.
        AuthSession.INSTANCE.authResponse = RingoverApiResponse.AuthResponse(accessToken = "token-1")
        // Created but never started by the framework; the test calls its onStartCommand directly.
        val service = Robolectric.buildService(SipService::class.java).create().get()
        val api = server.ringoverApi()
        val contactApi = apiService<RingoverApiContactService>(server.url("/").toString())
        // The SipViewModel built on these clients; its notification and tagging managers are
        // reused below, so the in-call view model shares the same instances.
        val calls = callViewModel(app, api, contactApi)
        val notifications = calls.appNotificationManager
        val tagging = calls.taggingManager
        // The user supplies the SIP account name, the password and the outgoing number.
        val me = SignedInUser(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret", oNumber = "+33100000000"), null)
        val appViewModel = AppViewModelImpl()
        startKoin {
            androidContext(app)
            modules(module {
                single<MeViewModel> { me }
                single<SipViewModel> { calls }
                single<AppViewModel> { appViewModel }
                // Three view-model bindings for the in-call screen and its pages, resolved through
                // Koin when the activity is created.
                viewModel<InCallViewModelInterface> {
                    InCallViewModelImpl(OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))), CallAlertManager(app),
                        notifications, GetCallScriptUseCase(api), GetCallScriptByIvrUseCase(api), tagging)
                }
                viewModel<InCallViewModelBase> { InCallActionsViewModelImpl(app) }
                viewModel<InCallActionsViewModel> { InCallButtonsViewModel() }
            })
        }

        // The dialer's number, then the call, as the navigation screen places it; it then opens the in-call screen.
        val navigation = NavigationViewModelImpl(app)
        // Ties navigation to the same user, SIP view model and app view model that Koin hands out.
        navigation.setup(me, calls, appViewModel)
        // The number is dialled first; onContactSelected(null) then places the call with no
        // contact and emits ContactSelectedEvent.
        navigation.onDialNumber("+33200000000", false, true)
        navigation.onContactSelected(null)
        assertSame(ContactSelectedEvent, navigation.navigationEvents().value)
        // Robolectric's keyguard answers a null dismiss callback (allowed on a device) only while locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Built after the call exists, so the activity finds a current call when it is created.
        val activity = Robolectric.buildActivity(InCallActivity::class.java, y_2.j(null)).setup().get()
        // Default two-second steps let the call go from ringing to connected.
        deliverSipCommands(service)

        // currentCall was set when the call was placed.
        val call = calls.currentCall!!
        assertSame(CallConnectedState.INSTANCE, call.callState)
        assertEquals("+33200000000", activity.binding.statusView.leftNumberText.text.toString())

        // Released by the SIP service's disconnect, before the screen's 10 s outgoing-call watchdog could clear it.
        activity.binding.hangup.performClick()
        // Three half-second rounds make 1.5 s in all, well under the 10 s watchdog, so the release
        // can only come from the service's disconnect.
        deliverSipCommands(service, Duration.ofMillis(500))
        assertTrue(calls.callList.isEmpty())
        assertSame(CallReleased.INSTANCE, call.callState)
        // The last call gone, the SIP manager's stop closes the screen.
        assertTrue(activity.isFinishing)
    }

    /** Hands the SIP commands the app sent to the SIP stand-in, and lets its call progress. */
    private fun deliverSipCommands(service: SipService, step: Duration = Duration.ofSeconds(2)) {
        // Three rounds: each delivers every queued intent in order, then advances the looper by
        // step, which may queue more intents for the next round.
        repeat(3) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                // Started intents for any other service are taken off the queue and ignored.
                if (intent.component?.className == SipService::class.java.name) service.onStartCommand(intent, 0, 0)
            }
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }
    }
}
