/*
 * Shows PermissionsSettingsFragment with READ_CONTACTS granted and camera not granted. It checks
 * the switches and what tapping each row does. A granted permission's row opens the app's details
 * settings, and a missing one's row requests it.
 */
package com.rennotor.ringover.ui.account.settings.permissions

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permissions screen shows the permissions the app holds; a held one opens the app settings, a missing one is asked for. */
@RunWith(RobolectricTestRunner::class)
class PermissionsSettingsFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun switchesFollowTheGrantsAndRowsOpenSettingsOrAskForThePermission() {
        // Granted before the fragment is created, so its first read already sees it; camera is
        // left ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        startAccountKoin(SignedInUser(UserResponse(), "33100000001")) {
            viewModel<PermissionsViewModel> { PermissionsSettingsViewModelImpl(get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PermissionsSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        assertTrue(view.findViewById<SwitchCompat>(R.id.settings_permissions_read_contacts_switch).isChecked)
        assertFalse(view.findViewById<SwitchCompat>(R.id.settings_permissions_camera_switch).isChecked)

        view.findViewById<View>(R.id.settings_permissions_read_contacts_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent started by the tap, and its action must be the app
        // details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        view.findViewById<View>(R.id.settings_permissions_camera_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastRequestedPermission holds the permissions from the latest request, which must
        // include CAMERA.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
    }
}
