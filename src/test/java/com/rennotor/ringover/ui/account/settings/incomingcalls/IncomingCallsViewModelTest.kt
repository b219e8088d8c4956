/*
 * Drives IncomingCallsViewModel directly on a SignedInUser: it binds the user, then calls
 * loadState, which publishes an IncomingCallsState built from the user's settings. The first test
 * reads the ringtone, ring duration and dual call, then checks the keys saved by a toggle and a
 * ringtone choice. The second test parses the user from JSON so that is_redirect follows the same
 * path as a server reply.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls

import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The incoming calls screen shows the user's ringtone, ring duration and dual call, and saves the changes as the user's settings. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallsViewModelTest {

    @Test
    fun showsTheUsersSettingsAndSavesTheRingtoneAndDualCall() {
        // dualCall is an Int here: 1 reads as isDualCall true, and toggling it saves 0 rather than
        // false.
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(dualCall = 1, originationTimeout = 25, ringtoneName = "urban")), "33100000001")
        val viewModel = IncomingCallsViewModel(RuntimeEnvironment.getApplication())
        viewModel.bindMeViewModel(me)
        viewModel.loadState()

        val state = viewModel.state.value as IncomingCallsState
        assertEquals(RingtoneOption.urban, state.ringtone)
        assertEquals(25, state.ringDuration)
        assertTrue(state.isDualCall)

        viewModel.toggleDualCall()
        viewModel.setRingtone(RingtoneOption.world)
        // settingsChanged keeps call order, so the dual call change comes before the ringtone. The
        // ringtone is saved as its enum name, world.
        assertEquals(listOf<Pair<String?, Any?>>("is_dualcall" to 0, "ringtone_name" to "world"), me.settingsChanged)
    }

    /** The redirect switch shows the setting as the server sends it back, 1 once the user turned it on. */
    @Test
    fun showsTheRedirectSettingTheServerSends() {
        // Built from JSON rather than the constructor, so the is_redirect field name is mapped by
        // Gson exactly as it would be for a server response.
        val user = com.google.gson.Gson().fromJson("{\"settings\": {\"is_redirect\": 1}}", UserResponse::class.java)
        val viewModel = IncomingCallsViewModel(RuntimeEnvironment.getApplication())
        viewModel.bindMeViewModel(SignedInUser(user, "33100000001"))
        viewModel.loadState()

        assertTrue((viewModel.state.value as IncomingCallsState).isRedirect)
    }
}
