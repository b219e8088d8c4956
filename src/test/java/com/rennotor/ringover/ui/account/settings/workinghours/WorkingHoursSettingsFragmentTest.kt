/*
 * Hosts the working-hours settings fragment over a user with planning on and a single Monday slot.
 * It checks that the schedule switch is on and that the list has a row for every day, starting
 * with Monday. It then taps the schedule row and expects one is_planning = false change recorded
 * on the signed-in user. No server is involved; the change is read from
 * SignedInUser.settingsChanged.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.network.RingoverApiResponse.UserPlanningResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserPlanningResponse.PlanningDay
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

/** The working hours screen lists the user's week and turns the schedule off through the user's settings. */
@RunWith(RobolectricTestRunner::class)
class WorkingHoursSettingsFragmentTest {

    /**
     * Stops Koin after each test so the next startAccountKoin begins with no graph running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun listsTheWeekAndSendsTheScheduleToggle() {
        val planning = mapOf(PlanningDay.Monday to listOf(UserPlanningResponse(540, 1080)))
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(isPlanning = true, planning = planning)), "33100000001")
        startAccountKoin(me) {
            // The view model is bound to WorkingHoursViewModel2, the type the fragment asks Koin
            // for.
            viewModel<WorkingHoursViewModel2> { WorkingHoursSettingsViewModelImpl(get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WorkingHoursSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        // The switch reflects isPlanning = true from the user's settings.
        assertTrue(view.findViewById<SwitchCompat>(R.id.settings_working_hours_schedule_switch).isChecked)
        val list = view.findViewById<RecyclerView>(R.id.settings_working_hours_schedule_recycler)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        // Seven rows, one per day of the week, even though the planning holds only Monday.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Monday", list.getChildAt(0).findViewById<TextView>(R.id.day).text.toString())

        // The click goes to the row container, not the switch itself, and still toggles the
        // schedule.
        view.findViewById<android.view.View>(R.id.settings_working_hours_schedule_container).performClick()
        // Exactly one change is recorded, so a second save of the same toggle would fail this
        // check.
        assertEquals(listOf<Pair<String?, Any?>>("is_planning" to false), me.settingsChanged)
    }
}
