/*
 * Tests for the voicemail settings view model. The first drives the view model directly with an
 * in-memory user, then checks the state it derives and the setting change it records. The second
 * hosts VoicemailFragment against the stub server and routes Rx io work through a TestScheduler so
 * nothing runs until the test triggers it. It waits for the current greeting to download, starts
 * an upload, cancels it from the progress dialog, then runs the held work and reads the user back
 * from the server to confirm the greeting is unchanged. The io scheduler hook and the session
 * token are restored in finally.
 */
package com.rennotor.ringover.ui.account.settings.voicemail

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.business.account.AccountSessionRepository
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.business.account.UploadVoicemailUseCase
import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The voicemail screen shows the user's voicemail switches and saves the one tapped; a greeting upload can be cancelled. */
@RunWith(RobolectricTestRunner::class)
class VoicemailSettingsViewModelImplTest {
    /**
     * Runs the stub API server for each test; rxInPlace = false is passed as it stands.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun showsTheUsersVoicemailSettingsAndSavesTheSwitch() {
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(lang = "en", isVoicemail = true, isMessages = true, voicemailSound = "default.wav")), "33100000001")
        // No upload use case is given here; this test only reads state and toggles a switch.
        val viewModel = VoicemailSettingsViewModelImpl(RuntimeEnvironment.getApplication(), FileDownloaderUseCase(OkHttpClient()), null)
        viewModel.initMeViewModel(me)
        // initMeViewModel must come first, because updateState derives the state from the user it
        // was given.
        viewModel.updateState()

        // Expected state for a user whose settings have voicemail and messages turned on.
        assertEquals(VoicemailState(true, true, false, false), viewModel.state.value)

        // Tapping the switch while voicemail is on asks to turn it off.
        viewModel.clickActivateVoicemail()
        // settingsChanged is a list of key/value pairs, so exactly one save of is_voicemail =
        // false is expected; a duplicate save would show up as a second entry.
        assertEquals(listOf<Pair<String?, Any?>>("is_voicemail" to false), me.settingsChanged)
    }

    @Test
    fun cancellingTheGreetingUploadKeepsTheServersGreeting() {
        val api = ringoverApi(ServerUrls.api)
        // The user's settings name a current greeting, which the fragment downloads and the test
        // waits for below.
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(lang = "en", isVoicemailSound = true, voicemailSound = "default.wav")), "33100000001")
        // Unlike the first test, this view model gets a real upload use case on the stub API.
        val viewModel = VoicemailSettingsViewModelImpl(RuntimeEnvironment.getApplication(), FileDownloaderUseCase(OkHttpClient()), UploadVoicemailUseCase(api, AccountSessionRepository(api)))
        // Koin hands the fragment this exact view model instance, so the test can read its loading
        // flag and temp file.
        startAccountKoin(me) {
            viewModel<VoicemailViewModel> { viewModel }
        }
        // Puts an access token on the shared session for the API calls; finally clears it so later
        // tests don't inherit it.
        AuthSession.INSTANCE.authResponse = AuthResponse(accessToken = "token-1")
        // Rx's io work runs only when the test lets it, so the upload has not reached the server when it is cancelled.
        val io = TestScheduler()
        // Every request for the io scheduler now returns the TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = VoicemailFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Runs the io work the fragment queued when it started, including the greeting
            // download.
            io.triggerActions()
            // Polls until the view model reports loading as false.
            awaitState("the current greeting downloaded") { viewModel.loading.value == false }
            // Writes 4096 zero bytes as the new greeting so there is something to upload; the !!
            // fails the test if no temp file was created.
            viewModel.voicemailTempFile!!.writeBytes(ByteArray(4096))

            // Confirm starts the upload, whose io work now waits on the TestScheduler.
            fragment.binding.confirmButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as ProgressDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Loading is already false right after the cancel, before any held io work has run.
            assertEquals(false, viewModel.loading.value)

            // Now lets the held io work run, which must not replace the greeting after the cancel.
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            // Reads the user back from the stub server; the greeting is still the one seeded
            // above.
            assertEquals("default.wav", api.getUser().blockingFirst().settings?.voicemailSound)
        } finally {
            // Restores the default io scheduler so other tests are not left with the
            // TestScheduler.
            RxJavaPlugins.setIoSchedulerHandler(null)
            AuthSession.INSTANCE.authResponse = null
        }
    }
}
