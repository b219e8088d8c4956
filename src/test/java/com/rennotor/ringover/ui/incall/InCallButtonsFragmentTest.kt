/*
 * Places an outgoing call directly on the SIP view model, attaches InCallButtonsFragment to a bare
 * activity, and checks that the hold and mute buttons follow the call's state. The in-call view
 * model is resolved from the activity through Koin and initialised with the call before the
 * fragment is added. SIP intents that Robolectric queues are handed by hand to a created
 * SipService, in three rounds, to bring the call from ringing to connected. A mute tap must then
 * set the call's mute flag and show the button's selector.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.business.callViewModel
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.rennotor.ringover.R
import com.rennotor.ringover.business.*
import com.rennotor.ringover.ui.account.SignedInUser
import net.gotev.sipservice.SipService
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tagging.TaggingManager
import java.time.Duration

/** The in-call buttons follow a call placed through the SIP stand-in: disabled while it rings, usable once it connects. */
@RunWith(RobolectricTestRunner::class)
class InCallButtonsFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Koin is global, so it is stopped after each test; the web server is shut as well.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun holdAndMuteAreEnabledOnceTheCallConnectsAndMuteShowsActiveWhenTapped() {
        // A fixed device id in secure settings, read by the SIP layer.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val service = Robolectric.buildService(SipService::class.java).create().get()
        val api = server.ringoverApi()
        val contactApi = apiService<RingoverApiContactService>(server.url("/").toString())
        // The SipViewModel built on these clients; its notification and tagging managers are
        // reused so the in-call view model shares the same instances.
        val calls = callViewModel(app, api, contactApi)
        val notifications = calls.appNotificationManager
        val tagging = calls.taggingManager
        val me = SignedInUser(RingoverApiResponse.UserResponse(userName = "alice", sipPassword = "secret", oNumber = "+33100000000"), null)
        startKoin {
            androidContext(app)
            modules(module {
                single<MeViewModel> { me }
                single<SipViewModel> { calls }
                viewModel<InCallViewModelInterface> {
                    InCallViewModelImpl(OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))), CallAlertManager(app),
                        notifications, GetCallScriptUseCase(api), GetCallScriptByIvrUseCase(api), tagging)
                }
                viewModel<InCallActionsViewModel> { InCallButtonsViewModel() }
            })
        }

        // Only the user and the dialled number are given; the new call becomes currentCall.
        calls.makeCall(me, null, "+33200000000", false, null, null, null)
        val call = calls.currentCall!!
        // prepare and registerForOutgoingCall run after the call is made and before any SIP intent
        // is delivered.
        calls.prepare()
        calls.registerForOutgoingCall(me)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The call screen's view model, shared with its pages, follows the call.
        val appViewModel = object : AppViewModel() {
            override fun bindSipViewModel(sipViewModel: SipViewModel) {}
            override fun getResultLiveData() = androidx.lifecycle.d0_2<Any>()
        }
        // Ties the activity's view model to the user, the calls and this call id before the
        // fragment exists.
        activity.getViewModel<InCallViewModelInterface>().initState(me, calls, appViewModel, call.callId)
        val fragment = InCallButtonsFragment()
        // commitNow adds the fragment synchronously, so its view can be read right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val hold = fragment.requireView().findViewById<View>(R.id.hold)
        val mute = fragment.requireView().findViewById<View>(R.id.mute)
        // While the call rings, hold and mute are disabled.
        assertFalse(hold.isEnabled)
        assertFalse(mute.isEnabled)

        // Each round delivers every queued SipService intent and then advances 2 s, 6 s over three
        // rounds, for the call to connect.
        repeat(3) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.component?.className == SipService::class.java.name) service.onStartCommand(intent, 0, 0)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertTrue(hold.isEnabled)
        assertTrue(mute.isEnabled)

        // The tap toggles the call's mute flag, and the selector view inside the button marks it
        // active.
        mute.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call.isMute)
        assertEquals(View.VISIBLE, mute.findViewById<View>(R.id.selector).visibility)
    }
}
