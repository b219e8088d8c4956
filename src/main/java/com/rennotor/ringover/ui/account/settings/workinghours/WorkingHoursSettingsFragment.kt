/*
 * Renders the working-hours settings screen: an app bar, a schedule toggle and a list of day rows,
 * each drawn with its schedule bar. onCreateView links the screen's WorkingHoursViewModel2 to the
 * shared AccountViewModel3 and inflates the binding. onViewCreated then seeds state from the
 * injected MeViewModel, wires the views and registers observers. Repository events ask the view
 * model to recompute state, and each new state toggles the switch and the list and refreshes the
 * adapter.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.FragmentSettingsWorkingHoursBinding
import com.rennotor.ringover.databinding.RowSettingsWorkingDayBinding
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.google.android.play.core.assetpacks.l0_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkingHoursSettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsWorkingHoursBinding

    /**
     * The owner is the parent fragment, or the activity when there is none; first read happens in
     * onCreateView, while the fragment is attached.
     */
    private val parentViewModel: AccountViewModel3 by lazy {
        SipManager.getParentViewModel(this, AccountViewModel3::class, null, {
            (parentFragment ?: activity) as ViewModelStoreOwner
        }, null)
    }


    /**
     * Both are lazy Koin delegates, resolved on first use.
     */
    val viewModel: WorkingHoursViewModel2 by viewModel()
    private val repository: MeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The local shadows the property but holds the same instance.
        var viewModel : WorkingHoursViewModel2?
        viewModel = this.viewModel
        // Runs before onViewCreated, so the parent link already exists when initState is called.
        viewModel.attachViewModel(parentViewModel)

        val root = inflater.inflate(R.layout.fragment_settings_working_hours, container, false)
        // binding is lateinit; reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = FragmentSettingsWorkingHoursBinding.bind(root)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State is seeded before any observer is registered below.
        viewModel.initState(repository)

        with(binding) {
            settingsWorkingHoursAppbarContainer.title.text = getString(R.string.settings_working_hours)
            settingsWorkingHoursAppbarContainer.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            settingsWorkingHoursAppbarContainer.title.gravity = Gravity.START

            android.view.c_2.l(settingsWorkingHoursAppbarContainer.back) {
                viewModel.onBackClicked()
            }
            android.view.c_2.l(settingsWorkingHoursScheduleContainer) {
                viewModel.onWorkingHoursScheduleClicked()
            }

            // The items lambda reads the current state each time it runs, which is why the
            // notifyDataSetChanged in the state observer shows new dayItems; with no state yet it
            // yields an empty list. A row whose onClickItem is null does nothing on click.
            settingsWorkingHoursScheduleRecycler.adapter = BindableAdapter(
                l0_2.t(
                    AdapterItemDefinition(
                        layoutId = R.layout.row_settings_working_day,
                        items = { ((viewModel.state.value as WorkingHoursState2?)?.dayItems ?: emptyList<DayItem>()) as List<DayItem> },
                        bind = { item ->
                            val rowBinding = RowSettingsWorkingDayBinding.bind(this)
                            rowBinding.day.text = item.day
                            rowBinding.scheduleBarView.setSchedules(item.schedules as List<ScheduleItem2>)
                            android.view.c_2.l(this) { _ ->
                                item.onClickItem?.invoke()
                            }
                        }
                    )
                )
            )
        }

        // Progress overlay visibility follows the loading flags
        com.bumptech.glide.c_2.q(viewModel.messages as LiveData<Boolean>, viewLifecycleOwner) {
            android.view.c_2.n(binding.progressBar.root, it)
        }

        com.bumptech.glide.c_2.q(repository.loadingState as LiveData<Boolean>, viewLifecycleOwner) {
            android.view.c_2.n(binding.progressBar.root, it)
        }

        // The event payload is ignored; any event triggers a full state update.
        com.bumptech.glide.c_2.q(repository.eventsLiveData, viewLifecycleOwner) {
            viewModel.updateState()
        }

        // The schedule-enabled flag drives both the switch's checked state and the list, so they
        // stay in step.
        com.bumptech.glide.c_2.q(viewModel.state as LiveData<WorkingHoursState2>, viewLifecycleOwner) { state ->
            android.view.c_2.n(binding.settingsWorkingHoursScheduleRecycler, state.isWorkingHoursScheduleEnabled)
            binding.settingsWorkingHoursScheduleSwitch.isChecked = state.isWorkingHoursScheduleEnabled

            binding.settingsWorkingHoursScheduleRecycler.adapter?.notifyDataSetChanged()
        }

        // Only a BackEvent2 hides the keyboard, using the root's window token and flags 0.
        com.bumptech.glide.c_2.r(viewModel.backEvents, viewLifecycleOwner) {
            if (it is BackEvent2) {
                val inputMethodManager = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager

                inputMethodManager
                    .hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }
    companion object {
        const val INITIAL_INDEX = 0
    }
}
