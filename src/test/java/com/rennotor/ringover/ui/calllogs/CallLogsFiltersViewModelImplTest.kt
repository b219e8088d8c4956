/*
 * Builds CallLogsFiltersViewModelImpl directly with team use cases on the api from the global Koin
 * context and waits for its first filtersState. One test checks the loaded standards and tags,
 * clicks missed, waits for the choice to reach the CALL_LOGS_FILTERS cache and confirms a second
 * view model reads it back. The other steps through custom, yesterday and last week and checks
 * that each choice clears the others, both in the stored filters and in the state. Both wait on
 * the cache, since a click returns before its save is done.
 */
package com.rennotor.ringover.ui.calllogs

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.models.CallLogsFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import com.rennotor.ringover.whileWaitingForState

/** The call-log filters screen's rules: what is chosen is stored and read back, and the periods exclude each other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallLogsFiltersViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /** A filters view model as the screen gets it, once its first state (standards, tags, stored filters) has arrived. */
    private fun loaded(): CallLogsFiltersViewModelImpl {
        val context = RuntimeEnvironment.getApplication()
        val me = SignedInUser(RingoverApiResponse.UserResponse(), null)
        // Taken from the global Koin context, which must already be started when this runs;
        // GlobalContext.get() throws otherwise.
        val api = GlobalContext.get().get<RingoverApiService>()
        val viewModel = CallLogsFiltersViewModelImpl(context, GetTeamTagsUseCase(api), GetTeamStandardsUseCase(api),
            TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
        viewModel.setMeViewModel(me)
        // A predicate of true accepts whatever first state arrives.
        await(viewModel.filtersState) { true }
        return viewModel
    }

    /**
     * Returns the first non-null value that satisfies until, polling as the other loops do; a
     * value that exists but fails until keeps the wait going.
     */
    private fun <T> await(liveData: LiveData<T>, until: (T) -> Boolean): T {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { if (until(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no state arrived")
    }

    /**
     * Reads the cache on every pass; as? makes a missing entry or another type count as not stored
     * yet.
     */
    private fun storedFilters(until: (CallLogsFilters) -> Boolean): CallLogsFilters {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            (CacheHelper.instance.getObjectFromPath("CALL_LOGS_FILTERS") as? CallLogsFilters)?.let { if (until(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no filters stored")
    }

    @Test
    fun aChosenFilterIsStoredAndTheNextScreenReadsItBackWithTheTeamsStandardsAndTags() {
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
        val first = loaded()
        val state = first.filtersState.value!!
        assertEquals(listOf(31L), state.ivrList.map { (it as RingoverApiResponse.ContactResponse).id })
        assertEquals(listOf("21", "22"), state.tagList.map { (it as RingoverApiResponse.TagResponse).id })
        assertFalse(state.isFilterStatusMissedChecked)

        first.clickOnFilterMissed()
        // The test waits for a non-empty status rather than reading the cache at once, because the
        // click returns before the save.
        val stored = storedFilters { it.status.isNotEmpty() }
        assertEquals(listOf(RingoverApiResponse.CallLogResponse.CallLogStatus.Missed), stored.status)

        val restored = loaded().filtersState.value!!
        assertTrue(restored.isFilterStatusMissedChecked)
        // With only the missed status chosen, the restored state counts one filter.
        assertEquals(1, restored.count)
    }

    @Test
    fun yesterdayLastWeekAndACustomRangeExcludeEachOther() {
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
        val viewModel = loaded()
        viewModel.clickOnFilterCustomDate()
        // Each choice is saved on an io thread: the range is picked once the custom period is saved, as a user does.
        storedFilters { it.date == CallLogsFilters.DateValue.Custom }
        viewModel.setCustomDate(Calendar.getInstance().apply { set(2026, 0, 5, 0, 0, 0) }, Calendar.getInstance().apply { set(2026, 0, 9, 23, 59, 59) })
        // Waits on fromDate, not on the date, since the date was already Custom before the range
        // was set.
        assertEquals(CallLogsFilters.DateValue.Custom, storedFilters { it.fromDate != null }.date)

        viewModel.clickOnFilterYesterday()
        val yesterday = storedFilters { it.date == CallLogsFilters.DateValue.Yesterday }
        // Choosing yesterday drops the custom range's start.
        assertNull(yesterday.fromDate)

        viewModel.clickOnFilterLastWeek()
        storedFilters { it.date == CallLogsFilters.DateValue.LastWeek }
        val state = viewModel.filtersState.value!!
        assertTrue(state.isFilterLastWeekChecked)
        assertFalse(state.isFilterYesterdayChecked)
        assertFalse(state.isFilterCustomDateChecked)
    }
}
