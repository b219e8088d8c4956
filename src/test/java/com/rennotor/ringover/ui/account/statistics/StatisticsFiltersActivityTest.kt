/*
 * Runs the statistics filters activity with a Koin graph holding only a TaggingManager and the
 * filters view model, after deleting the stored filters so the defaults apply. It waits for the
 * radio groups to be filled, checks the defaults, clicks two choices and validate, then reads the
 * cached UserStatsFilters back under the same key the screen writes.
 */
package com.rennotor.ringover.ui.account.statistics

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.R
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.models.UserStatsFilters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** The statistics filters screen shows the stored filters (defaults at first), stores the chosen ones and closes. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFiltersActivityTest {

    @After
    fun stop() = stopKoin()

    /**
     * Polls until the condition holds or STATE_WAIT_MS has passed, sleeping 20 ms and draining the
     * main looper on each pass; it never fails by itself, so the assertions after each call are
     * what report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + STATE_WAIT_MS
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun chosenFiltersAreStoredAndTheScreenCloses() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
                viewModel<StatisticsFiltersViewModel> { StatisticsFiltersViewModelImpl(get()) }
            })
        }
        // Without this, filters stored by an earlier run would show instead of the defaults
        // checked below.
        CacheHelper.instance.deleteCacheFile("STATS_CALLS_FILTERS")
        val activity = Robolectric.buildActivity(StatisticsFiltersActivity::class.java).setup().get()
        val calls = activity.findViewById<RadioGroup>(R.id.statistics_filters_calls)
        // A RadioGroup reports -1 while nothing is checked, so this waits for the screen to apply
        // its first filters.
        waitFor { calls.checkedRadioButtonId != -1 }
        assertEquals(R.id.statistics_filters_all, calls.checkedRadioButtonId)
        assertEquals(R.id.statistics_filters_today, activity.findViewById<RadioGroup>(R.id.statistics_filters_date).checkedRadioButtonId)

        activity.findViewById<RadioButton>(R.id.statistics_filters_ivr).performClick()
        activity.findViewById<RadioButton>(R.id.statistics_filters_last_week).performClick()
        activity.findViewById<View>(R.id.statistics_filters_validate).performClick()
        // Storing and closing happen after the click returns, so the test waits for the finish
        // before reading the cache.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val stored = CacheHelper.instance.getObjectFromPath("STATS_CALLS_FILTERS") as UserStatsFilters
        assertEquals(UserStatsFilters.StatsCallsFilter.Ivr, stored.callsFilter)
        assertEquals(UserStatsFilters.DateValue.LastWeek, stored.date)
    }
}
