/*
 * Hosts the working-hours fragment for Monday over a user whose planning has one Monday slot and
 * one Tuesday slot. It checks the title and the single row, opens the time-slot sheet from that
 * row and presses delete. It then polls the stub server until Monday is saved empty, and checks
 * that Tuesday's slot is kept. The day view model saves through SavePlanningUseCase on the stub
 * API, so the saved week can be read back with getUser.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.business.account.SavePlanningUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserPlanningResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserPlanningResponse.PlanningDay
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** One day's working hours: the day's slots are listed, and deleting one saves the week without it. */
@RunWith(RobolectricTestRunner::class)
class WorkingHoursForDayFragmentTest {
    /**
     * Runs the stub API server for this test.
     */
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun deletingTheDaysSlotSavesTheDayEmptyAndKeepsTheOtherDays() {
        // Slots are pairs of minutes since midnight: 540 = 9 × 60 is 09:00 and 1080 = 18 × 60 is
        // 18:00, which gives the row text "09:00 - 18:00" asserted below.
        val planning = mapOf(
            PlanningDay.Monday to listOf(UserPlanningResponse(540, 1080)),
            PlanningDay.Tuesday to listOf(UserPlanningResponse(600, 720))
        )
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(isPlanning = true, planning = planning)), "33100000001")
        val api = ringoverApi(ServerUrls.api)
        startAccountKoin(me) {
            // The day view model is bound to its interface with a save use case on the stub API,
            // so the delete reaches the server.
            viewModel<WorkingHoursForDaySettingsViewModel> { WorkingHoursForDaySettingsViewModelImpl(get(), SavePlanningUseCase(api)) }
            viewModel { WorkingHoursTimeSlotViewModel(get()) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is built for one day; only that day's slots are listed.
        val fragment = WorkingHoursForDayFragment(PlanningDay.Monday)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("Monday", view.findViewById<TextView>(R.id.settings_working_hours_for_day_title).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.settings_working_hours_for_day_schedule_recycler)
        // A RecyclerView creates no child views until it is measured and laid out; 1000 by 3000
        // pixels leaves room for the rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        // Only Monday's one slot is listed; Tuesday's is not.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0) as TextView
        assertEquals("09:00 - 18:00", row.text.toString())

        // The row opens the time-slot sheet on that slot; its delete button saves the day without it.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the row opened no sheet or opened more than one.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<WorkingHoursTimeSlotDialog>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.choose_working_hours_time_slot_delete_btn).performClick()

        // The save completes off the test's flow, so the loop below polls for up to STATE_WAIT_MS.
        // Each pass drains the main looper, reads the planning back from the server, and stops as
        // soon as Monday is empty, sleeping 20 ms between passes.
        var saved: Map<PlanningDay, List<UserPlanningResponse>>? = null
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            saved = api.getUser().blockingFirst().settings?.planning
            if (saved?.get(PlanningDay.Monday)?.isEmpty() == true) break
            Thread.sleep(20)
        }
        // Monday is saved as an empty list rather than dropped from the map, and Tuesday's 600–720
        // slot (10:00–12:00) is saved unchanged.
        assertEquals(emptyList<UserPlanningResponse>(), saved!![PlanningDay.Monday])
        assertEquals(listOf(UserPlanningResponse(600, 720)), saved[PlanningDay.Tuesday])
    }
}
