package com.rennotor.ringover.ui.account.settings.outgoingcalls

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.business.account.UploadVoicemailDropUseCase
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import com.rennotor.ringover.ui.dialogs.ChooseDurationBottomSheetDialog
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The outgoing calls settings screen: the power dialer's ring duration the user picks is shown on its button. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallsSettingsFragmentTest {
    @get:Rule
    val stubServer = StubServerRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun theRingDurationPickedInTheListIsShownOnItsButton() {
        val api = ringoverApi(ServerUrls.api)
        startAccountKoin(SignedInUser(UserResponse(id = 101), "33100000001")) {
            viewModel<OutgoingCallsViewModel> {
                OutgoingCallsSettingsViewModelImpl(get(), FileDownloaderUseCase(OkHttpClient()), UploadVoicemailDropUseCase(api, UpdateMeUseCase(api)), get())
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OutgoingCallsSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The same button both opens the picker and shows the chosen duration.
        val button = fragment.requireView().findViewById<Button>(R.id.ring_duration_btn)

        button.performClick()
        // Lets the dialog's fragment transaction run, so the dialog is among the child fragments.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one duration dialog is shown.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ChooseDurationBottomSheetDialog>().single()
        dialog.requireView().findViewById<RadioButton>(R.id.duration_90).performClick()
        // Delivers the choice back to the fragment before the button text is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("90 seconds", button.text.toString())
    }
}
