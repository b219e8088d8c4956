/*
 * Tests the snooze sheet and ChooseSnoozeBottomSheetDialogViewModelImpl against a StubServerRule,
 * with a user whose settings have lang "fr". Koin supplies the SnoozeDialogViewModel that the
 * sheet uses. To see what a choice saved, the tests read the user back through serverUser, a plain
 * HTTP GET parsed with Gson. One test drives the sheet's UI. Another drives the view model
 * directly: it sets the picker, selects a snooze, confirms, and selects the active snooze again.
 * The third binds a user with no settings and expects an error state.
 */
package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase
import com.rennotor.appcore.business.me.UpdateSnoozeUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** The snooze sheet against the stand-in server: the team's snoozes in the user's language, and choosing one. */
@RunWith(RobolectricTestRunner::class)
class ChooseSnoozeBottomSheetDialogTest {
    @get:Rule
    val stubServer = StubServerRule()
    private val me = SignedInUser(UserResponse(id = 101, settings = UserSettingsResponse(lang = "fr")), null)

    private fun newViewModel(): ChooseSnoozeBottomSheetDialogViewModelImpl {
        val api = ringoverApi(ServerUrls.api)
        return ChooseSnoozeBottomSheetDialogViewModelImpl(RuntimeEnvironment.getApplication(), UpdateSnoozeUseCase(api), GetTeamSnoozesUseCase(api))
    }

    /** The user as the server now holds it. */
    private fun serverUser(): UserResponse = Gson().fromJson(URL(ServerUrls.api + "/v2/get/user").readText(), UserResponse::class.java)

    @Before
    fun start() {
        startSignedInKoin(me) {
            viewModel<SnoozeDialogViewModel> { newViewModel() }
        }
    }

    @Test
    fun choosingASnoozeSavesItAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChooseSnoozeBottomSheetDialog()
        sheet.show(activity.supportFragmentManager, "snooze")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.binding.snoozesRecyclerview
        // The list is measured and laid out by hand so that it creates its child views;
        // getChildAt(0) below depends on this.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        // The title is shown in the user's language, "fr".
        assertEquals("Déjeuner", row.findViewById<TextView>(R.id.snooze_title).text.toString())
        row.performClick()
        // Advancing the main looper by 400 ms lets tasks delayed after the click run before the
        // server is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // No picker value: the snooze is set for the one-year default.
        val settings = serverUser().settings!!
        assertEquals(41L, settings.snoozeId)
        // 31536000 seconds is 365 × 86400, the one-year value sent when the picker was never set.
        assertEquals(31536000L, settings.snoozeChosenValue)
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun pickerDurationIsSentAndChoosingTheActiveSnoozeAgainStopsIt() {
        val viewModel = newViewModel()
        viewModel.bindViewModel(me)
        // One hour and 30 minutes, which is 3600 + 1800 = 5400 seconds, the value checked just
        // below.
        viewModel.onPickerChanged(1, 30)
        // The snooze is selected by its id as a String. It matches the snoozeId 41 checked in the
        // sheet test.
        viewModel.onDurationSelected("41")
        assertEquals(5400L, serverUser().settings!!.snoozeChosenValue)
        assertTrue(viewModel.getStateLiveData().value is DefaultBottomSheet)

        // Giving the user the server's current settings lets the view model see snooze 41 as
        // active.
        me.user.value = serverUser()
        viewModel.onSnoozeConfirmed()
        val state = viewModel.getEventLiveData().value!!
        // The active snooze is marked selected, and the duration picker is hidden.
        assertTrue(state.items.single().selected)
        assertEquals(false, state.isSnoozeDurationVisible)

        // Selecting the active snooze again clears the snooze on the server.
        viewModel.onDurationSelected("41")
        assertNull(serverUser().settings!!.snooze)
    }

    @Test
    fun aUserWithoutSettingsGetsAnError() {
        val viewModel = newViewModel()
        viewModel.bindViewModel(SignedInUser(UserResponse(id = 101), null))
        viewModel.onSnoozeConfirmed()
        // A user with no settings gets an ErrorMessageState rather than a server call.
        assertEquals("No user settings defined.", (viewModel.getStateLiveData().value as ErrorMessageState).message)
    }
}
