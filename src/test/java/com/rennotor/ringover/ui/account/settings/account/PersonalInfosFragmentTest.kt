/*
 * Shows PersonalInfosFragment for a user named alex.martin. It checks that tapping the share row
 * starts a chooser whose inner send intent carries the click-to-call link. Koin is started with
 * hand-written bindings and stopped after the test.
 */
package com.rennotor.ringover.ui.account.settings.account

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.business.me.UploadPictureUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal information screen shares the user's click-to-call link, built from the user name. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfosFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theClickToCallLinkIsSharedThroughTheChooser() {
        // No server is started at this address. The test checks only the link, which is built from
        // the user name.
        val api = ringoverApi("http://127.0.0.1:9/")
        startSignedInKoin(SignedInUser(UserResponse(userName = "alex.martin", firstName = "Alex"), null)) {
            single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
            // AccountViewModel in this package names the settings type bound below, so the account
            // screen's class is written with its full package.
            viewModel<AccountViewModel3> { com.rennotor.ringover.ui.account.AccountViewModel(get(), get()) }
            viewModel<AccountViewModel> { AccountSettingsViewModel(get(), UploadPictureUseCase(api, UpdateMeUseCase(api))) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PersonalInfosFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets the fragment finish the work it posted before the row is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<View>(R.id.settings_personal_infos_share_click2call).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser is the activity the tap started; nextStartedActivity takes it off
        // Robolectric's record.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and the non-null assertion fails the
        // test if that extra is missing.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link is the user name appended to the base, so the path ends in alex.martin.
        assertEquals("https://calls.example/alex.martin", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
