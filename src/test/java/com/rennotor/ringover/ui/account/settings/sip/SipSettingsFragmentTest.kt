/*
 * Robolectric tests that host the SIP settings fragment for a signed-in user built in memory, then
 * check the username and password fields and whether the password field offers a reveal toggle.
 * show builds the user with the given admin flag, starts the account Koin graph with the SIP view
 * model bound to its base type, attaches the fragment to a bare activity and drains the main
 * looper. The test calls show twice, so it stops Koin between the two calls, and the @After stops
 * it again at the end.
 */
package com.rennotor.ringover.ui.account.settings.sip

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.rennotor.appcore.network.RingoverApiResponse.UserPermissionsResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SIP settings screen shows the user's SIP credentials; only an admin may reveal the password. */
@RunWith(RobolectricTestRunner::class)
class SipSettingsFragmentTest {

    /**
     * Stops Koin after each test so that the next startAccountKoin begins with no graph running.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Builds the screen for a user whose only varying input is permissions.isAdmin; the username
     * and password are fixed so the assertions can compare literal text.
     */
    private fun show(admin: Boolean): SipSettingsFragment {
        val me = SignedInUser(UserResponse(userName = "1000123", sipPassword = "s3cret", permissions = UserPermissionsResponse(isAdmin = admin)), "33100000001")
        startAccountKoin(me) {
            viewModel<SipSettingsViewModelBase> { SipSettingsViewModel(get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SipSettingsFragment()
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work posted to the main looper, such as observers filling in the fields, before
        // the caller reads the view.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun credentialsAreShownAndOnlyAnAdminCanRevealThePassword() {
        val view = show(admin = false).requireView()
        assertEquals("1000123", view.findViewById<TextView>(R.id.settings_sip_username).text.toString())
        assertEquals("s3cret", view.findViewById<TextView>(R.id.settings_sip_password).text.toString())
        // A non-admin sees the password field with no end icon, so it has no toggle to reveal the
        // password.
        assertEquals(TextInputLayout.END_ICON_NONE, view.findViewById<TextInputLayout>(R.id.settings_sip_password_text_layout).endIconMode)
        // The second show starts the account graph again, so the first one is stopped here before
        // it.
        stopKoin()

        val admin = show(admin = true).requireView()
        // The same user marked as admin gets the password toggle icon.
        assertEquals(TextInputLayout.END_ICON_PASSWORD_TOGGLE, admin.findViewById<TextInputLayout>(R.id.settings_sip_password_text_layout).endIconMode)
    }
}
