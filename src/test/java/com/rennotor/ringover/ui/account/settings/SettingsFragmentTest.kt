/*
 * Shows SettingsFragment for a user whose only permission set is the block list. It checks which
 * sections appear, what a row click posts to the account navigator, and how the search filter
 * behaves. showSettings starts Koin and adds the fragment for each test, and stop ends Koin
 * afterwards. Search results are read only after afterTheSearchDelay has moved the main looper
 * past the field's wait.
 */
package com.rennotor.ringover.ui.account.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.network.RingoverApiResponse.UserPermissionsResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.NavigateSnoozeEvent
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings screen shows the sections the user's permissions allow and opens each through the account navigator. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @After
    fun stop() = stopKoin()

    /** The settings screen, shown for a user allowed the block list. */
    private fun showSettings(): Pair<FragmentActivity, SettingsFragment> {
        // Only isBlacklist is set. The first test expects the SIP and working hours sections to be
        // hidden for this user.
        val me = SignedInUser(UserResponse(permissions = UserPermissionsResponse(isBlacklist = true)), "33100000001")
        startAccountKoin(me) {
            viewModel { SettingsViewModel(get(), get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work the fragment posted while starting, so the visibility of each section is
        // settled before the tests read it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    /** Lets the search field's 250 ms wait pass. */
    private fun afterTheSearchDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun sectionsFollowThePermissionsAndTheBlockedNumbersRowOpensItsScreen() {
        val (activity, fragment) = showSettings()
        val view = fragment.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_security_blacklist_group).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.settings_sip).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.settings_working_hours).visibility)

        view.findViewById<View>(R.id.settings_security_blacklist_group).performClick()
        // The navigator is taken from the activity's scope, and the click's event is expected
        // there as its current value.
        val navigator = activity.getViewModel<AccountViewModel3>()
        // assertSame, because the event is compared as a single shared instance.
        assertSame(NavigateSnoozeEvent.INSTANCE, navigator.liveData.value)
    }

    @Test
    fun aSearchWithCapitalsFindsItsSectionAndClearingItShowsAllSectionsAgain() {
        val (_, fragment) = showSettings()
        val view = fragment.requireView()
        // The query starts with a capital R, yet it still has to show the regional settings
        // section and hide personal info.
        view.findViewById<EditText>(R.id.edt_search).setText("Regional")
        afterTheSearchDelay()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_regional_settings).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.settings_personal_info).visibility)

        // Resetting clears the query; after the wait, the sections hidden by the search are
        // visible again.
        view.findViewById<View>(R.id.reset_search).performClick()
        afterTheSearchDelay()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_personal_info).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settings_regional_settings).visibility)
    }
}
