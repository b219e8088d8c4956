/*
 * Starts a stub server from a seed edited so that its missed call falls yesterday, and points
 * ServerUrls at it through a system property. It binds the statistics and filters view models,
 * clears the stored filters and hosts StatisticsFragment, then waits for today's empty figures.
 * Next it opens the filters activity from the intent the fragment started for a result, picks
 * yesterday, validates, and hands the fragment a cancelled result with no data. The final wait
 * expects yesterday's single missed call, so the new figures cannot come from the result's data.
 * stop undoes the server, the property and Koin.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.ringover.awaitState
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.account.AccountContactsRepository
import com.rennotor.appcore.business.account.AccountLogoutUseCase
import com.rennotor.appcore.business.account.GetStatsSnoozesUseCase
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import com.rennotor.ringover.ui.utils.DateUtils
import com.rennotor.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The statistics screen opens its filters screen, and the figures follow the filters chosen there once it comes back. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {
    private lateinit var server: StubServer

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }


    @Test
    fun theFiltersChosenOnTheFiltersScreenChangeTheFigures() {
        // The seed's missed call moved to yesterday noon, so the period chosen below holds one call whatever today is.
        val seed = JsonParser.parseString(File(StubServer.SEED).readText()).asJsonObject
        // Now minus one day with the hour set to 12 in the default time zone; minutes and seconds
        // keep their current values.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 12) }
        // first throws if the seed has no call with status Missed. Its created_on is rewritten in
        // UTC with a literal Z, so local noon in a UTC+2 zone is stored as 10:00Z.
        seed.getAsJsonArray("call_logs").map { it.asJsonObject }.first { it["status"].asString == "Missed" }
            .addProperty("created_on", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(yesterday.time))
        server = StubServer(seed)
        // start returns the server's address, which is put in the system property before
        // ServerUrls.api is read on the next line.
        System.setProperty(ServerUrls.PROPERTY, server.start().toString())
        val api = ringoverApi(ServerUrls.api)
        val me = SignedInUser(UserResponse(id = 101), null)
        startAccountKoin(me) {
            viewModel<StatisticsViewModel> {
                // Every use case talks to the stub server; the last argument comes from Koin.
                StatisticsViewModelImpl(AccountLogoutUseCase(api), GetStatsSnoozesUseCase(api), AccountContactsRepository(api), GetTeamSnoozesUseCase(api), get())
            }
            viewModel<StatisticsFiltersViewModel> { StatisticsFiltersViewModelImpl(get()) }
        }
        val context = RuntimeEnvironment.getApplication()
        // Removes the cached filters so the screen starts from its defaults rather than from a
        // previous run.
        CacheHelper.instance.deleteCacheFile("STATS_CALLS_FILTERS")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StatisticsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val summary = fragment.requireView().findViewById<TextView>(R.id.statistics_summary)
        // Stored defaults: today, when the seed holds no call.
        awaitState("today's figures") { summary.text.toString().takeIf { it.startsWith("Calls: 0 ") } }

        fragment.requireView().findViewById<View>(R.id.statistics_filters).performClick()
        // The fragment started the filters screen for a result; its intent is reused below to
        // build that screen.
        val opened = shadowOf(activity).nextStartedActivityForResult
        // Checks that the intent's component is the filters activity.
        assertEquals(StatisticsFiltersActivity::class.java.name, opened.intent.component?.className)

        // Builds the filters activity from the same intent, so it receives whatever extras the
        // fragment put in.
        val filters = Robolectric.buildActivity(StatisticsFiltersActivity::class.java, opened.intent).setup().get()
        // A checked id of -1 means no date option is selected yet, so this waits until the stored
        // filters are shown.
        awaitState("the stored filters") { filters.findViewById<android.widget.RadioGroup>(R.id.statistics_filters_date).checkedRadioButtonId.takeIf { it != -1 } }
        filters.findViewById<RadioButton>(R.id.statistics_filters_yesterday).performClick()
        filters.findViewById<View>(R.id.statistics_filters_validate).performClick()
        // Validating finishes the filters activity.
        awaitState("the filters screen to close") { filters.isFinishing.takeIf { it } }
        // The result is RESULT_CANCELED with null data.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null)

        // Waits until the summary reports one call, and that call is the missed one.
        awaitState("yesterday's figures") { summary.text.toString().takeIf { it.startsWith("Calls: 1 ") && it.contains("missed 1") } }
    }
}
