/*
 * The filter screen drives its view model. Each control changes the published filter state and
 * asks the view model to store it, and the observer redraws the count and checkboxes from every
 * new state. Period choices are exclusive because they all go through period(), and the custom
 * range uses two chained date pickers. Validating returns RESULT_OK; back finishes without setting
 * a result, leaving the default RESULT_CANCELED.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.conversations.ShowMessageAction
import com.rennotor.ringover.ui.dialogs.ChooseStarsDialog
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * The channel conversations' filter screen: status (unread, archived), stars and period. Each choice
 * is stored at once by the filters view model (CONVERSATIONS_CHANNEL_FILTERS, which the channel lists
 * read); validating closes the screen with RESULT_OK so the list reloads.
 */
class ConversationsChannelFiltersActivity : BaseActivity() {
    /**
     * This is a Koin-provided view model scoped to this activity.
     */
    val viewModel by viewModel<ConversationsChannelFiltersViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversations_channel_filters)
        // The unread and archived rows share one listener class, told apart by the indexes 0 and
        // 1.
        findViewById<View>(R.id.channel_filter_unread).setOnClickListener(FilterClickListener(this, 0))
        findViewById<View>(R.id.channel_filter_archived).setOnClickListener(FilterClickListener(this, 1))
        findViewById<View>(R.id.channel_filter_stars).setOnClickListener {
            // The dialog opens only once a state has loaded. It receives a copy of the selected
            // stars, so edits inside the dialog do not touch the state's list until its callback
            // runs.
            viewModel.filterState.value?.let { state ->
                ChooseStarsDialog(ArrayList(state.starListSelected)).apply { callback = StarListListener(this@ConversationsChannelFiltersActivity) }
                    .show(supportFragmentManager, "ChooseStarsDialog")
            }
        }
        // This toggles: true is passed only when the flag is currently false. A checked flag, or a
        // missing state, passes false and clears every period.
        findViewById<View>(R.id.channel_filter_yesterday).setOnClickListener { period(yesterday = viewModel.filterState.value?.isFilterYesterdayChecked == false) }
        findViewById<View>(R.id.channel_filter_last_week).setOnClickListener { period(lastWeek = viewModel.filterState.value?.isFilterLastWeekChecked == false) }
        findViewById<View>(R.id.channel_filter_custom_date).setOnClickListener {
            // Tapping a checked custom range clears it; otherwise the start-date picker opens.
            if (viewModel.filterState.value?.isFilterCustomDateChecked == true) period() else pickDate(null)
        }
        findViewById<View>(R.id.channel_filters_back).setOnClickListener { finish() }
        findViewById<View>(R.id.channel_filters_validate).setOnClickListener { setResult(RESULT_OK); finish() }

        // Runs on every publish of the state, so in-place changes show up only after the view
        // model publishes again.
        viewModel.filterState.observe(this) { state ->
            findViewById<TextView>(R.id.channel_filters_count).text = getString(R.string.conversations_filters_count, state.count)
            check(R.id.channel_filter_unread, state.isFilterUnreadOnlyChecked)
            check(R.id.channel_filter_archived, state.isFilterArchivedOnlyChecked)
            check(R.id.channel_filter_yesterday, state.isFilterYesterdayChecked)
            check(R.id.channel_filter_last_week, state.isFilterLastWeekChecked)
            check(R.id.channel_filter_custom_date, state.isFilterCustomDateChecked)
        }
        // The progress view is visible only for true; false or null hide it.
        viewModel.showEvents.observe(this) { findViewById<View>(R.id.channel_filters_progress).visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.navigationEvents.observe(this) { if (it is ShowMessageAction) Toast.makeText(this, it.message, Toast.LENGTH_LONG).show() }
        // Called after the observers are registered, so the first loaded state is drawn.
        viewModel.loadFilters()
    }

    private fun check(id: Int, checked: Boolean) {
        findViewById<CheckBox>(id).isChecked = checked
    }

    /** One period at most: yesterday, last week or a custom range (from, to); none when all are off. */
    private fun period(yesterday: Boolean = false, lastWeek: Boolean = false, from: Calendar? = null, to: Calendar? = null) {
        // Changes the current state object in place and then stores it. All three flags are set
        // together, so at most one period stays checked, and the custom flag depends only on from.
        // Without a loaded state nothing happens.
        viewModel.filterState.value?.let {
            it.isFilterYesterdayChecked = yesterday
            it.isFilterLastWeekChecked = lastWeek
            it.isFilterCustomDateChecked = from != null
            it.fromDate = from?.let(ConversationsChannelFilters::parseCustomDate)
            it.toDate = to?.let(ConversationsChannelFilters::parseCustomDate)
            viewModel.storeFilters(it)
        }
    }

    /** The first day of the custom range, then (from set) its last day; cancelling either drops a range never set. */
    private fun pickDate(from: Calendar?) {
        // The start day is set to 00:00:00 and the end day to 23:59:59, so the range covers whole
        // days. The picker's zero-based month matches Calendar.MONTH.
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { if (from == null) set(year, month, day, 0, 0, 0) else set(year, month, day, 23, 59, 59) }
            // Picking a start opens a second picker for the end; picking the end applies the
            // range.
            if (from == null) pickDate(picked) else period(from = from, to = picked)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        // The end picker cannot go before the chosen start, and neither picker allows a day after
        // today.
        from?.let { dialog.datePicker.minDate = it.timeInMillis }
        dialog.datePicker.maxDate = now.timeInMillis
        dialog.setTitle(if (from == null) R.string.conversations_filters_from else R.string.conversations_filters_to)
        // Cancel handling is told which picker was dismissed, using 0 for the start and 1 for the
        // end.
        dialog.setOnCancelListener(FilterCancelListener(this, if (from == null) 0 else 1))
        dialog.show()
    }
}
