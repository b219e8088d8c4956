/*
 * Builds CallForwardingSettingsViewModelImpl on the RingoverApiService from the global Koin
 * context, with its three team use cases, and binds a SignedInUser with default settings. It then
 * polls the main looper until saveEvents carries a state. The state's user groups must arrive in
 * the server's order. Setting a forwarding number must then write through the bound user as two
 * setting changes. StubServerRule answers the API calls made during the test.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.STATE_WAIT_MS
import android.os.Looper
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call forwarding screen's state loads (team members, standards, user groups) and a forwarding number is saved with its switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallForwardingSettingsViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun theStateLoadsWithTheServersGroupsAndANoAnswerNumberIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        val api = GlobalContext.get().get<RingoverApiService>()
        val me = SignedInUser(RingoverApiResponse.UserResponse(settings = RingoverApiResponse.UserSettingsResponse()), null)
        // All three use cases share the one RingoverApiService taken from the global Koin context,
        // so they all talk to the same server.
        val viewModel = CallForwardingSettingsViewModelImpl(context, GetTeamUserGroupsUseCase(api), GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api))
        viewModel.setMeViewModel(me)
        viewModel.clearErrors()
        val end = System.currentTimeMillis() + STATE_WAIT_MS
        // The state arrives only after the API calls finish. The loop idles the main looper to run
        // posted work and sleeps 20 ms between tries. It gives up once STATE_WAIT_MS has passed,
        // and the Elvis below then fails the test.
        while (viewModel.saveEvents.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.saveEvents.value ?: throw AssertionError("no state published")
        // userGroups elements are typed loosely, hence the cast. List equality also checks order,
        // so Support must come before Sales.
        assertEquals(listOf("Support", "Sales"), state.userGroups.map { (it as RingoverApiResponse.UserGroupResponse).name })

        viewModel.setTransferAllNumber("+33612345678")
        // The switch turned on before a number is chosen is sent with the number.
        assertEquals(listOf<Pair<String?, Any?>>("transfer_noanswer" to "+33612345678", "is_transfer_noanswer" to true), me.settingsChanged)
    }
}
