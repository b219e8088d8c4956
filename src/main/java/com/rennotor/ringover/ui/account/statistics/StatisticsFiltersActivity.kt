/*
 * Screen where the user picks which calls the statistics count and over which period. On start it
 * loads the stored filters and checks the matching radio buttons. The custom button also opens two
 * date pickers for the period's bounds. Validate maps the checked buttons to filter values and
 * stores them with the custom bounds. It also sets saving, so the next filters update closes the
 * screen instead of redrawing it.
 */
package com.rennotor.ringover.ui.account.statistics

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.Toast
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.models.UserStatsFilters
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The statistics filters screen (NavigationIntentFactory type 5): which calls to count and over
 * which period. Validating stores the choice; the screen closes once it is stored.
 */
class StatisticsFiltersActivity : BaseActivity() {
    val viewModel: StatisticsFiltersViewModel by viewModel()
    /**
     * Once true, the filters observer finishes the screen instead of refreshing the radio groups.
     */
    private var saving = false
    /**
     * The custom period's bounds come from the date pickers or from the stored filters. They are
     * sent with every store, even when another period is checked.
     */
    private var start: Calendar? = null
    private var end: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics_filters)
        val callsGroup = findViewById<RadioGroup>(R.id.statistics_filters_calls)
        val dateGroup = findViewById<RadioGroup>(R.id.statistics_filters_date)
        findViewById<android.view.View>(R.id.statistics_filters_custom).setOnClickListener { pickStart() }
        findViewById<android.view.View>(R.id.statistics_filters_validate).setOnClickListener {
            // With nothing checked, the id is -1, which falls to All, and the date group likewise
            // falls to Today.
            val filter = when (callsGroup.checkedRadioButtonId) {
                R.id.statistics_filters_ivr -> UserStatsFilters.StatsCallsFilter.Ivr
                R.id.statistics_filters_direct -> UserStatsFilters.StatsCallsFilter.Direct
                else -> UserStatsFilters.StatsCallsFilter.All
            }
            val date = when (dateGroup.checkedRadioButtonId) {
                R.id.statistics_filters_yesterday -> UserStatsFilters.DateValue.Yesterday
                R.id.statistics_filters_current_week -> UserStatsFilters.DateValue.CurrentWeek
                R.id.statistics_filters_last_week -> UserStatsFilters.DateValue.LastWeek
                R.id.statistics_filters_custom -> UserStatsFilters.DateValue.Custom
                else -> UserStatsFilters.DateValue.Today
            }
            // Set before storing, so the update the store produces closes the screen.
            saving = true
            viewModel.storeFilters(StatsState(filter, date, start?.time, end?.time))
        }
        viewModel.filters.observe(this) { state ->
            if (saving) {
                finish()
                return@observe
            }
            // Unknown stored values show as All and Today, matching the defaults used when
            // validating.
            callsGroup.check(when (state.callsFilter) {
                UserStatsFilters.StatsCallsFilter.Ivr -> R.id.statistics_filters_ivr
                UserStatsFilters.StatsCallsFilter.Direct -> R.id.statistics_filters_direct
                else -> R.id.statistics_filters_all
            })
            dateGroup.check(when (state.dateValue) {
                UserStatsFilters.DateValue.Yesterday -> R.id.statistics_filters_yesterday
                UserStatsFilters.DateValue.CurrentWeek -> R.id.statistics_filters_current_week
                UserStatsFilters.DateValue.LastWeek -> R.id.statistics_filters_last_week
                UserStatsFilters.DateValue.Custom -> R.id.statistics_filters_custom
                else -> R.id.statistics_filters_today
            })
            // Stored bounds replace any picked before the load finished, and null bounds clear
            // them.
            start = state.start?.let { Calendar.getInstance().apply { time = it } }
            end = state.end?.let { Calendar.getInstance().apply { time = it } }
        }
        // Each ShowMessageEvent shows as a short toast.
        viewModel.messages.observe(this) { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }
        // The first filters update fills the radio groups, since saving is still false at that
        // point.
        viewModel.loadState()
    }

    /** Asks for the first day, then the last day of the custom period. */
    private fun pickStart() {
        // The first picker opens on today.
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            start = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }
            // Dismissing this second picker changes start but leaves end as it was.
            DatePickerDialog(this, { _, y, m, d ->
                end = Calendar.getInstance().apply { set(y, m, d, 23, 59, 59) }
            }, year, month, day).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }
}
