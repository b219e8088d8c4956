/*
 * Shows and edits the time slots of one planning day. The constructor stores the day and sets up
 * lazy access to the parent account view model, this screen's view model and the MeViewModel
 * repository, and builds a time format for the user's locale. onCreateView inflates the layout,
 * looks up its five required child views and throws if any is missing. onViewCreated then, when a
 * day is present, starts the view model's state for that day, styles the app bar, wires the back
 * and add buttons, sets the list adapter and starts observing state, loading, events and errors.
 * Without a day it asks the view model to go back.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.components.NotAllowedAccountViewModelProvider;
import com.rennotor.ringover.ui.components.NotAllowedParentOwnerProvider;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.l0_2;

import e7.t0_2;
import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;
import databinding.ChooseIvrsDialogBinding;
import utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class WorkingHoursForDayFragment extends Fragment implements WorkingHoursTimeSlotDialog.Host {
    /**
     * Each of these lazy delegates builds its value on the first getValue and returns the same
     * value after that.
     */
    public final kotlin.Lazy parentViewModel$delegate;
    public final kotlin.Lazy repository$delegate;
    /**
     * Set in onCreateView; each read in onViewCreated checks it for null first.
     */
    public ChooseIvrsDialogBinding binding;
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Because its zone is UTC, a millisecond value is formatted with no device offset; for
     * example, 0 ms always formats as midnight.
     */
    public final SimpleDateFormat timeFormat;
    public static final int DEFAULT_INDEX = 0;
    public final RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay;

    /**
     * Passes a null day. Android recreates fragments through this no-argument constructor, so a
     * recreated screen has no day and goes back in onViewCreated.
     */
    public WorkingHoursForDayFragment() {
        this(null);
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return that
     * same instance.
     */
    public final WorkingHoursForDaySettingsViewModel getViewModel() {
        return (WorkingHoursForDaySettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t0_2.l(inflater, "inflater");
        WorkingHoursForDaySettingsViewModel viewModel = getViewModel();
        // The parent view model is resolved and attached before the layout is inflated, so this
        // happens on every onCreateView.
        AccountViewModel3 parentViewModel = (AccountViewModel3) this.parentViewModel$delegate.getValue();
        viewModel.attachNavigator(parentViewModel);
        // attachToRoot is false, so the inflated root is returned and the fragment adds it to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_settings_working_hours_day, container, false);
        // i always holds the id of the view being looked up, so the exception below names the view
        // that was missing; for example, a missing list leaves i at the schedule recycler id.
        int i = R.id.progress_bar;
        View findViewById = e6.b_2.i(R.id.progress_bar, inflate);
        if (findViewById != null) {
            ProgressBarBinding of = ProgressBarBinding.bind(findViewById);
            i = R.id.settings_working_hours_for_day_add_btn;
            MaterialButton button = (MaterialButton) e6.b_2.i(i, inflate);
            if (button != null) {
                i = R.id.settings_working_hours_for_day_appbar_container;
                View findViewById2 = e6.b_2.i(i, inflate);
                if (findViewById2 != null) {
                    AppBarBinding bind = AppBarBinding.bind(findViewById2);
                    i = R.id.settings_working_hours_for_day_schedule_recycler;
                    RecyclerView schedule = (RecyclerView) e6.b_2.i(i, inflate);
                    if (schedule != null) {
                        i = R.id.settings_working_hours_for_day_title;
                        AppCompatTextView title = (AppCompatTextView) e6.b_2.i(i, inflate);
                        if (title != null) {
                            ChooseIvrsDialogBinding ivrsBinding = new ChooseIvrsDialogBinding((LinearLayout) inflate, of, button, bind, schedule, title, 8);
                            this.binding = ivrsBinding;
                            LinearLayout binding = ivrsBinding.getRoot();
                            t0_2.k(binding, "getRoot(...)");
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stays null unless a planning day was given; a null result then leaves the screen
        // below.
        kotlin.Unit result = null;
        t0_2.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.planningDay != null) {
            // Runs before any view wiring, with the repository and this fragment's day.
            getViewModel().initState((MeViewModel) this.repository$delegate.getValue(), this.planningDay);
            ChooseIvrsDialogBinding ivrsBinding = this.binding;
            ChooseIvrsDialogBinding chooseIvrsDialogBinding = null;
            if (ivrsBinding == null) {
                t0_2.J("binding");
                ivrsBinding = null;
            }
            ((AppCompatTextView) ((AppBarBinding) ivrsBinding.appBar).title).setText(getString(R.string.settings_working_hours));
            ChooseIvrsDialogBinding ivrsBinding2 = this.binding;
            if (ivrsBinding2 == null) {
                t0_2.J("binding");
                ivrsBinding2 = null;
            }
            ((AppCompatTextView) ((AppBarBinding) ivrsBinding2.appBar).title).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            ChooseIvrsDialogBinding ivrsBinding3 = this.binding;
            if (ivrsBinding3 == null) {
                t0_2.J("binding");
                ivrsBinding3 = null;
            }
            ((AppCompatTextView) ((AppBarBinding) ivrsBinding3.appBar).title).setGravity(Gravity.START);
            ChooseIvrsDialogBinding ivrsBinding4 = this.binding;
            if (ivrsBinding4 == null) {
                t0_2.J("binding");
                ivrsBinding4 = null;
            }
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ((AppBarBinding) ivrsBinding4.appBar).back;
            t0_2.k(appCompatImageButton, "back");
            // The back and add buttons each get their own click handler that holds this fragment.
            android.view.c_2.l(appCompatImageButton, new WorkingHoursForDaySettingsFragment$onViewCreated$1$1(this));
            ChooseIvrsDialogBinding ivrsBinding5 = this.binding;
            if (ivrsBinding5 == null) {
                t0_2.J("binding");
                ivrsBinding5 = null;
            }
            MaterialButton materialButton = (MaterialButton) ivrsBinding5.addButton;
            t0_2.k(materialButton, "settingsWorkingHoursForDayAddBtn");
            android.view.c_2.l(materialButton, new WorkingHoursForDaySettingsFragment$onViewCreated$1$2(this));
            ChooseIvrsDialogBinding ivrsBinding6 = this.binding;
            if (ivrsBinding6 == null) {
                t0_2.J("binding");
            } else {
                chooseIvrsDialogBinding = ivrsBinding6;
            }
            ((RecyclerView) chooseIvrsDialogBinding.recyclerView).setAdapter(new BindableAdapter(l0_2.t(new AdapterItemDefinition<>(R.layout.row_settings_work_hours_timeslot, new WorkingHoursForDaySettingsFragment$onViewCreated$1$3(this), new WorkingHoursForDaySettingsFragment$onViewCreated$1$4(this)))));
            // Observers are tied to the view lifecycle owner, so they stop with the view.
            com.bumptech.glide.c_2.q(getViewModel().getStateLiveData(), getViewLifecycleOwner(), new WorkingHoursForDaySettingsFragment$initObservables$1(this));
            com.bumptech.glide.c_2.q(((MeViewModel) this.repository$delegate.getValue()).getLoadingState(), getViewLifecycleOwner(), new WorkingHoursForDaySettingsFragment$initObservables$2(this));
            com.bumptech.glide.c_2.q(((MeViewModel) this.repository$delegate.getValue()).getEventsLiveData(), getViewLifecycleOwner(), new WorkingHoursForDaySettingsFragment$initObservables$3(this));
            com.bumptech.glide.c_2.q(getViewModel().getErrorLiveData(), getViewLifecycleOwner(), new WorkingHoursForDaySettingsFragment$initObservables$4(this));
            // The view model's events are registered through c_2.r, while the four streams above
            // use c_2.q.
            com.bumptech.glide.c_2.r(getViewModel().getEventsLiveData(), getViewLifecycleOwner(), new WorkingHoursForDaySettingsFragment$initObservables$5(this));
            result = kotlin.Unit.INSTANCE;
        }
        // Without a planning day no view setup happens and the screen goes back.
        if (result == null) {
            getViewModel().onBackClicked();
        }
    }

    /**
     * Only the day is stored now. The delegates resolve nothing until first used.
     */
    public WorkingHoursForDayFragment(RingoverApiResponse.UserPlanningResponse.PlanningDay item) {
        super();
        this.planningDay = item;
        NotAllowedParentOwnerProvider ownerProducer = new NotAllowedParentOwnerProvider(this);
        this.parentViewModel$delegate = kotlin.a_2.d(new NotAllowedAccountViewModelProvider(this, ownerProducer));
        this.viewModel$delegate = kotlin.a_2.d(new WorkingHoursForDaySettingsFragment$special$$inlined$viewModel$default$1(this));
        this.repository$delegate = kotlin.a_2.d(new MeViewModelInjection(this));
        // The fragment has no context yet inside its constructor, so the pattern is read through
        // ToastUtils.getContext(). The locale is read once here, so a locale change after
        // construction does not reach this format.
        String pattern = ToastUtils.getContext().getString(R.string.settings_working_hours_time_format);
        Locale locale2 = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale2);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.timeFormat = simpleDateFormat;
    }
}
