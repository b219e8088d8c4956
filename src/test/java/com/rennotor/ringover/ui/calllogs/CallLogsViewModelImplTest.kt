/*
 * Loads page 0 of CallLogsViewModelImpl against the rule's server and compares the ids it shows
 * with no search, and with a number searched both with and without a plus.
 */
package com.rennotor.ringover.ui.calllogs

import android.os.Looper
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.whileWaitingForState

/** The call-logs tab's list: the calls the stand-in server holds, newest first, narrowed by a search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallLogsViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /** The ids of the calls the list shows once the page of the given search has arrived. */
    private fun page(search: String?): List<Int> {
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
        val viewModel: CallLogsViewModel = CallLogsViewModelImpl(RuntimeEnvironment.getApplication(), GlobalContext.get().get<GetCallLogQueryUseCase>())
        viewModel.getCallLogs(0, search)
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null state counts as the page, and the ids keep the order the list
            // shows.
            viewModel.errors.value?.let { state -> return state.callLogs.map { it.id } }
            Thread.sleep(20)
        }
        throw AssertionError("no call logs arrived")
    }

    @Test
    fun theListShowsTheServersCallsNewestFirstAndASearchNarrowsIt() {
        // Both calls with no search; the number matches only 9001, with or without its plus.
        assertEquals(listOf(9002, 9001), page(null))
        assertEquals(listOf(9001), page("33600000011"))
        // A number as the search sheet hands it on, with its plus, reaches the server intact.
        assertEquals(listOf(9001), page("+33600000011"))
    }
}
