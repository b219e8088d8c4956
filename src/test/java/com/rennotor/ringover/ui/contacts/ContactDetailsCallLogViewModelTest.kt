/*
 * Checks the contact call-log view model against a StubServerRule whose seed is rewritten before
 * the server starts. The view model resolves its use case from the Koin graph of MainApplication.
 * It loads asynchronously because the rule keeps Rx off the calling thread. The test therefore
 * polls the main looper until a state arrives and loading ends. It then checks the listed calls,
 * the cache written for the details screen, and the switch to the Missed filter.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Looper
import com.google.gson.JsonObject
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.ui.utils.DateUtils
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.STATE_WAIT_MS

/** A contact's call-log tab: the calls with that contact that the user answered, then the Missed filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ContactDetailsCallLogViewModelTest {
    /**
     * With rxInPlace false, Rx work may run on real threads, which is why the test polls rather
     * than asserting right after initialize.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) { withContact15(it) }

    /** The shipped seed with contact 15 on both calls: 9001 answered by the user (101), 9002 missed by a colleague (102). */
    private fun withContact15(seed: JsonObject) {
        // The index sets answered_by: the first log gets 101, which is the signed-in user, and the
        // second gets 102.
        seed.getAsJsonArray("call_logs").forEachIndexed { i, log ->
            log.asJsonObject.add("contact", JsonObject().apply { addProperty("id", 15) })
            log.asJsonObject.add("answered_by", JsonObject().apply { addProperty("id", 101 + i) })
        }
        // A call with another contact, answered by the user: the server leaves it out.
        val other = seed.getAsJsonArray("call_logs")[0].asJsonObject.deepCopy()
        other.addProperty("id", 9003)
        other.add("contact", JsonObject().apply { addProperty("id", 16) })
        seed.getAsJsonArray("call_logs").add(other)
    }

    @Test
    fun theTabListsTheContactsCallsTheUserAnsweredAndMissedNarrowsThem() {
        // The call-log use case comes from the application's own Koin graph, not a test module.
        val viewModel = ContactDetailsCallLogViewModelImpl(RuntimeEnvironment.getApplication(), GlobalContext.get().get())
        val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)
        viewModel.initialize(15L, me)
        var state: ContactsState? = null
        // Polls for up to STATE_WAIT_MS. Each pass idles the main looper so posted LiveData
        // updates land. The loop stops once a state exists and loading is false.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.loadingState.value
            if (state != null && viewModel.loading.value == false) break
            Thread.sleep(20)
        }
        // Of the two calls with contact 15, only 9001 was answered by user 101, so the All view
        // lists just that one.
        assertEquals(listOf(9001), state!!.items.map { it.callLogId })
        assertEquals(ContactDetailsCallLogViewModelInterface.FilterView.All, state.currentView)
        // Both calls with the contact are kept for the call-log details screen.
        assertEquals(2, (CacheHelper.instance.getObjectFromPath("CONTACTS_DETAILS_CALL_LOGS_15") as List<*>).size)

        // addContact() switches the view to the Missed filter, and the state is updated
        // synchronously.
        viewModel.addContact()
        assertEquals(ContactDetailsCallLogViewModelInterface.FilterView.Missed, viewModel.loadingState.value!!.currentView)
        // The remaining call 9001 was answered, so the Missed view is empty.
        assertEquals(emptyList<Int>(), viewModel.loadingState.value!!.items.map { it.callLogId })
    }
}
