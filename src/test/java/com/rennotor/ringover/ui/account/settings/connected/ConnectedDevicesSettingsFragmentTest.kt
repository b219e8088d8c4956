/*
 * Lists one connected device on ConnectedDevicesSettingsFragment and checks its name and how long
 * it has been connected. The device's connection date is set two hours and five minutes before the
 * test runs, so the expected text counts whole hours only. Koin is started in the test and stopped
 * after it.
 */
package com.rennotor.ringover.ui.account.settings.connected

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.network.RingoverApiResponse.UserDeviceResponse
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
import java.util.Date

/** The connected devices screen lists the user's devices with how long each has been connected. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesSettingsFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun devicesAreListedWithTheirConnectionTimeInTheLargestWholeUnit() {
        // 2 × 3 600 000 ms plus 5 × 60 000 ms before now: the screen is expected to show 2 hours
        // and drop the 5 minutes.
        val since = Date(System.currentTimeMillis() - 2 * 3600_000L - 5 * 60_000L)
        val me = SignedInUser(UserResponse(devices = listOf(UserDeviceResponse("Pixel 8", UserDeviceResponse.UserDeviceType.Android, since))), "33100000001")
        startAccountKoin(me) {
            // The view model takes no arguments, so the device list can only come from the
            // signed-in user bound in Koin.
            viewModel<ConnectedViewModel> { ConnectedViewModelImpl() }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConnectedDevicesSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Laid out by hand so the first row exists to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Pixel 8", row.findViewById<TextView>(R.id.device).text.toString())
        assertEquals("Connected for 2 hours", row.findViewById<TextView>(R.id.date).text.toString())
    }
}
