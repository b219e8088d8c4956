/*
 * Runs the transfer picker's contact search against the StubServerRule server, with the rule's
 * rxInPlace set to false, so results are awaited by polling. The view model is linked to a parent
 * InCallViewModel2 and to a call before any search. A short query must leave the status empty, a
 * longer one fills it with matches, and clicking a match stores it as the parent's selected
 * contact. idleUntil polls the status while draining the main looper, for up to STATE_WAIT_MS.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.business.callViewModel
import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.business.call.*
import com.rennotor.appcore.business.contacts.*
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.business.*
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tagging.TaggingManager
import com.rennotor.ringover.STATE_WAIT_MS

/** The transfer sheet's contact search: a typed name finds the contact, and picking it hands it to the transfer dialer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InCallPickupContactViewModelImplTest {

    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun searchedContactIsListedAndPickingItSelectsItForTheTransfer() {
        val app = RuntimeEnvironment.getApplication()
        // The SIP layer reads the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Only the calling code, 33, and the region "FR" are set for the user.
        val me = SignedInUser(RingoverApiResponse.UserResponse(settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), "FR")
        // The response cache and the list's date labels find the app and the user through Koin.
        startKoin { modules(module { single<android.content.Context> { app }; single<MeViewModel> { me } }) }
        // The API and the contact service share the rule's base URL.
        val api = ringoverApi(ServerUrls.api)
        val contactApi = apiService<RingoverApiContactService>(ServerUrls.api)
        val calls = callViewModel(app, api, contactApi)
        // Five sources: team members, contacts, team social services, phone contacts and
        // standards.
        val viewModel = InCallPickupContactViewModelImpl(app, GetTeamMembersUseCase(api), ContactsDetailInteractor(contactApi),
            GetTeamSocialServicesUseCase(api), GetPhoneContactsUseCase(app), GetTeamStandardsUseCase(api))
        val transfer = InCallViewModel2()
        // The parent is set before any pick, since a click reports the chosen contact to it.
        viewModel.setParentViewModel(transfer)
        viewModel.setCall(me, calls)

        // Fewer than three characters start no search.
        viewModel.setSearchText("Ja")
        shadowOf(Looper.getMainLooper()).idle()
        // The status is still null after idling, so no search ran.
        assertNull(viewModel.getStatus().value)

        viewModel.setSearchText("Jane")
        // Polls until a result list arrives, because the answer is not ready after a single idle.
        idleUntil { viewModel.getStatus().value != null }
        val found: List<ContactItemViewObject> = viewModel.getStatus().value!!
        // single fails the test if the title matches no entry or several.
        val jane = found.single { it.title == "Jane Cooper" }
        // The match is an ExternalContactItemViewObject rather than another contact kind.
        assertTrue(jane is ExternalContactItemViewObject)

        // Invoking the item's click action stands in for a row tap.
        jane.onClickItem!!.invoke()
        // The parent now exposes the picked contact wrapped in ContactSelected.
        val selected = transfer.getSelectedContact().value as ContactSelected
        assertEquals("Jane Cooper", selected.contact.title)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Wall-clock deadline: each pass sleeps 20 ms and drains the main looper, and the loop
        // stops on success or once STATE_WAIT_MS has passed.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        // The do-while makes at least one pass, even when done() is already true.
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
