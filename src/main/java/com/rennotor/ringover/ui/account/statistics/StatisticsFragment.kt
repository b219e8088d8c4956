/*
 * Statistics screen in the account section. The view model is initialised with the context and the
 * parent account view model when the view is inflated, and gets the user repository once the view
 * exists. It reloads its figures whenever the user emits or the filters screen returns. Its totals
 * fill one summary string, and its events become error toasts or the launch of the filters screen.
 */
package com.rennotor.ringover.ui.account.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's statistics: calls (total, incoming, outgoing, missed, durations, service level),
 * snooze time and video meetings, as the statistics view model computes them.
 */
class StatisticsFragment : Fragment() {

    /**
     * Resolved through parentViewModel and handed to the statistics view model in onCreateView.
     */
    private val parentViewModel by parentViewModel<AccountViewModel3>()
    private val viewModel by viewModel<StatisticsViewModel>()
    private val repository by inject<MeViewModel>()
    // Back from the filters screen, the figures are loaded again with the filters stored there.
    private val filtersScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onTabSelected() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, before inflation, so it runs again when the fragment's
        // view is rebuilt.
        viewModel.init(requireContext(), parentViewModel)
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the user observer below, which can fire at once with a held value and reload
        // the figures.
        viewModel.setMeViewModel(repository)
        val appBar = view.findViewById<View>(R.id.statistics_appbar_container)
        appBar.findViewById<TextView>(R.id.title).text = getString(R.string.statistics_title)
        // The view model's "refresh" is the way back and its "clear" opens the filters.
        appBar.findViewById<View>(R.id.back).setOnClickListener { viewModel.refresh() }
        view.findViewById<View>(R.id.statistics_filters).setOnClickListener { viewModel.clear() }
        // One text view takes every figure through a format string. Absent figures show as 0 or as
        // an empty text, and a value that is not StatisticsData leaves the text as it was.
        val summary = view.findViewById<TextView>(R.id.statistics_summary)
        // getTotals carries the computed statistics, getVisioItems the screen's events.
        viewModel.totals.observe(viewLifecycleOwner) { data ->
            if (data is StatisticsData) summary.text = getString(
                R.string.statistics_summary,
                data.callsTotalValue ?: 0L, data.callsTotalIncomingValue ?: 0L,
                data.callsTotalOutgoingValue ?: 0L, data.callsTotalMissedValue ?: 0L,
                data.callsTotalDurationValue ?: "", data.callsServiceLvlValue ?: 0,
                data.snoozesTotalDuration ?: "", data.visioTotalSessions ?: 0, data.visioTotalDuration ?: ""
            )
        }
        // Any other event is ignored. NavigationIntentFactory(5) opens the filters activity, and
        // the result callback reloads whatever result code comes back.
        viewModel.visioItems.observe(viewLifecycleOwner) { event ->
            if (event is ErrorState) Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            if (event is NavigateToFilters) filtersScreen.launch(NavigationIntentFactory(5).newIntent())
        }
        // Each user emission reloads the figures, and the emitted value is never read.
        repository.eventsLiveData.observe(viewLifecycleOwner) { viewModel.onTabSelected() }
    }
}
