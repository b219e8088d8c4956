/*
 * Shows ConfigurationSettingsFragment for a user with mail notifications turned on and an email
 * address. It checks the switch and the description text. It also checks that tapping the
 * voicemail row records the voicemail setting change on the signed-in user.
 */
package com.rennotor.ringover.ui.account.settings.notifications

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The configuration screen shows where the mail notifications go and saves a switch tapped. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationSettingsFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheMailNotificationsAndSavesTheVoicemailSwitch() {
        // isNotif = true is what the notifications switch is expected to show as checked.
        val me = SignedInUser(UserResponse(email = "alex.martin@northwind.example", settings = UserSettingsResponse(isNotif = true)), "33100000001")
        startAccountKoin(me) {
            viewModel<NotificationsViewModel> { NotificationsViewModelImpl(get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConfigurationSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertTrue(view.findViewById<SwitchCompat>(R.id.switch_notifs).isChecked)
        // The description is Sent to followed by the user's email.
        assertEquals("Sent to alex.martin@northwind.example", view.findViewById<TextView>(R.id.notifications_description).text.toString())

        view.findViewById<android.view.View>(R.id.voicemail_layout).performClick()
        // settingsChanged holds the changes sent for the user; the tap must add is_notif_voicemail
        // set to true as the latest entry.
        assertEquals("is_notif_voicemail" to true, me.settingsChanged.last())
    }
}
