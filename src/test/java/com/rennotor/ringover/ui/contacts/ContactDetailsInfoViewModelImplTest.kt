/*
 * Tests the numbers-tab view model on its own, with a fixed contact state and a real conversation
 * use case aimed at a local StubServer. numbersTab() builds a ContactState holding the given
 * numbers and exposes it through an anonymous shared view model. The tab's initialize publishes
 * one row per number in navigationEvents. Row callbacks then emit events into loadingState, which
 * the tests read. Setup and teardown wrap every test: Koin, the io scheduler hook and the server
 * are started before it and undone after.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberFormatResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.stub.server.StubServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** The details screen's numbers tab: one row per number, whose buttons call or message the contact. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsInfoViewModelImplTest {
    /**
     * Started in start() and shut down in stop(), so every test starts from the seed data.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.startForApp()
        // Only the io scheduler is replaced. Results observed on the main thread still wait for
        // the main looper, hence the idle loop in the messaging test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler(null)
        server.shutdown()
        // Clears the server URL property after each test so the next run starts without it.
        System.clearProperty(ServerUrls.PROPERTY)
    }

    /**
     * Only the type, the country code and the E.164 form vary in the test numbers.
     */
    private fun number(type: PhoneNumberType, e164: String) = PhoneNumberResponse(type = type, country = "fr", format = PhoneNumberFormatResponse(e164 = e164))

    /**
     * The teamMate flag decides between team and external behaviour. All other contact fields are
     * null or false, and the numbers keep the order given.
     */
    private fun numbersTab(id: Long, teamMate: Boolean, vararg numbers: PhoneNumberResponse): ContactDetailsInfoViewModelImpl {
        val contact = ContactState(id, null, null, null, null, null, null, null, null, false, null, null, teamMate, false, false, false, numbers.toList())
        // The anonymous shared view model only supplies a fixed state, so no network load of the
        // contact takes place.
        val shared = object : ContactSharedViewModel() {
            override val state: LiveData<ContactState> = MutableLiveData(contact)
        }
        // The signed-in user has the number-hiding setting on, which the call test checks for.
        val user = RingoverApiResponse.UserResponse(id = 101, settings = RingoverApiResponse.UserSettingsResponse(oNumberHidden = true))
        val tab = ContactDetailsInfoViewModelImpl(RuntimeEnvironment.getApplication(), CreateConversationUseCase(ringoverApi(ServerUrls.api)))
        tab.initialize(shared, SignedInUser(user, null))
        // An empty observer is attached because a transformed LiveData only computes its value
        // while observed, and rows() reads the value directly.
        tab.navigationEvents.observeForever { }
        return tab
    }

    /**
     * navigationEvents carries the row list in this view model, hence the unchecked cast.
     */
    private fun rows(tab: ContactDetailsInfoViewModelImpl) = tab.navigationEvents.value as List<StateItem>

    @Test
    fun anExternalContactsMobileIsCalledWithTheUsersNumberHidden() {
        val tab = numbersTab(502, false, number(PhoneNumberType.Mobile, "+33600000012"), number(PhoneNumberType.Fax, "+33100000099"))
        val rows = rows(tab)

        // Rows keep the order of the numbers. A mobile number gets the call and SMS buttons, a fax
        // neither.
        assertEquals(listOf("Mobile", "Fax"), rows.map { it.title })
        assertEquals(listOf(true, false), rows.map { it.isButtonsVisible })
        assertEquals(listOf(true, false), rows.map { it.canSendSms })
        // The flag picture comes from the CDN, with the country code "fr" upper-cased to FR.png.
        assertEquals("${ServerUrls.cdn}/app/img/new_flag/FR.png", rows[0].picto)

        // Calling puts a ShowContactEvent into loadingState, carrying the dialled E.164 number.
        // Its status indicator is shown because the user hides their number.
        rows[0].onClickCall.invoke()
        val call = tab.loadingState.value as ShowContactEvent
        assertEquals("+33600000012", call.subtitle)
        assertTrue(call.isStatusVisible)
    }

    @Test
    fun messagingATeamMateOpensTheirInternalConversation() {
        val tab = numbersTab(102, true, number(PhoneNumberType.Office, "+33100000002"))

        // Messaging a team member asks the server for an internal conversation.
        rows(tab).single().onClickMessage.invoke()
        // The request runs on the io scheduler (captured once per run, so maybe a real thread) and
        // lands on the main looper.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        // Sleeps before each idle so work finishing on a real io thread can post its result. The
        // loop gives up after STATE_WAIT_MS.
        while (tab.loadingState.value !is ContactIdEvent3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val opened = tab.loadingState.value as ContactIdEvent3
        // Asking the server again for an internal conversation with the same member list returns
        // the id the tab opened.
        val sameMembers = ringoverApi(ServerUrls.api).createConversation("internal", hashMapOf("users" to listOf(10101L, 10102L)))
        assertEquals(sameMembers.blockingGet().conversationId, opened.contactId)
    }
}
