/*
 * Backs the working-hours settings screen by turning the user response in MeViewModel's events
 * LiveData into a WorkingHoursState2 of weekday rows. initState must run first, because every
 * method that reads meViewModel ends in throw null while it is unset. updateState builds one
 * DayItem per weekday through createDayItem, which reads the same user response again.
 * onWorkingHoursScheduleClicked sends the flipped is_planning flag through updateFieldMe without
 * touching local state. onBackClicked navigates through the attached AccountViewModel3 and posts a
 * BackEvent2.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.content.Context;
import android.support.v4.media.c_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import e7.Intrinsics;

import app.logging.Loggers;

import disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class WorkingHoursSettingsViewModelImpl extends WorkingHoursViewModel2 {

    public final Context context;
    /**
     * Receives BackEvent2.INSTANCE on each back click.
     */
    public final MutableLiveData backEvents;
    public final MutableLiveData messages;
    /**
     * Holds the latest WorkingHoursState2 and stays empty until updateState finds a user response.
     */
    public final MutableLiveData state;
    public final CompositeDisposable disposables;
    /**
     * Set by initState and read elsewhere without a null guard, so reads before initState end in
     * throw null.
     */
    public MeViewModel meViewModel;
    /**
     * Optional parent: only the first attachViewModel call sets it, and onBackClicked skips
     * navigation while it is null.
     */
    public AccountViewModel3 viewModel;

    public WorkingHoursSettingsViewModelImpl(Context context) {
        super();
        Intrinsics.l(context, "context");
        this.context = context;
        this.backEvents = new MutableLiveData();
        this.messages = new MutableLiveData();
        this.state = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Navigation on the parent happens before the event is posted; with no parent attached, only
     * the event is emitted.
     */
    @Override
    public final void onBackClicked() {
        Loggers.log.debug("clickOnBack => ");
        AccountViewModel3 viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
        this.backEvents.setValue(BackEvent2.INSTANCE);
    }

    /**
     * The state is read twice, once for the log line and once to act on it. If no state has been
     * published yet, nothing is sent. The new flag leaves only through updateFieldMe, and state
     * keeps the old value until updateState runs again.
     */
    @Override
    public final void onWorkingHoursScheduleClicked() {
        WorkingHoursState2 oldState = (WorkingHoursState2) this.state.getValue();
        Loggers.log.debug(AppUtils.concatObject("clickOnWorkingHoursSchedule => old value: ", oldState != null ? Boolean.valueOf(oldState.isWorkingHoursScheduleEnabled) : null));
        WorkingHoursState2 workingHoursState = (WorkingHoursState2) this.state.getValue();
        if (workingHoursState != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                Intrinsics.J("meViewModel");
                throw null;
            }
            // Example: a state with the schedule enabled sends false for is_planning.
            boolean newValue = !workingHoursState.isWorkingHoursScheduleEnabled;
            meViewModel.updateFieldMe(Boolean.valueOf(newValue), "is_planning", null);
            Loggers.log.debug("clickOnWorkingHoursSchedule => new value: " + newValue);
        }
    }

    @Override
    public final LiveData getMessages() {
        return this.messages;
    }

    @Override
    public final LiveData getBackEvents() {
        return this.backEvents;
    }

    @Override
    public final LiveData getState() {
        return this.state;
    }

    @Override
    public final void initState(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");
        Loggers.log.debug("initState => ");
        this.meViewModel = meViewModel;
    }

    /**
     * A later call with a different view model is ignored, so the first one attached stays in
     * place.
     */
    @Override
    public final void attachViewModel(AccountViewModel3 viewModel) {
        Intrinsics.l(viewModel, "viewModel");
        if (this.viewModel == null) {
            this.viewModel = viewModel;
        }
    }

    /**
     * When the events LiveData holds no user response, the previous state is kept unchanged.
     */
    @Override
    public final void updateState() {
        Loggers.log.debug("updateState => ");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            Intrinsics.J("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            MutableLiveData stateLiveData = this.state;
            ArrayList days = new ArrayList();
            RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
            // Without settings or a planning map, the day list stays empty, yet a state is still
            // published with its flag.
            if (settings != null && settings.getPlanning() != null) {
                // Days are added in Monday-to-Sunday order, and a day for which createDayItem
                // returns null is left out.
                DayItem createDayItem = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Monday);
                if (createDayItem != null) {
                    days.add(createDayItem);
                }
                DayItem createDayItem2 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Tuesday);
                if (createDayItem2 != null) {
                    days.add(createDayItem2);
                }
                DayItem createDayItem3 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Wednesday);
                if (createDayItem3 != null) {
                    days.add(createDayItem3);
                }
                DayItem createDayItem4 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Thursday);
                if (createDayItem4 != null) {
                    days.add(createDayItem4);
                }
                DayItem createDayItem5 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Friday);
                if (createDayItem5 != null) {
                    days.add(createDayItem5);
                }
                DayItem createDayItem6 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Saturday);
                if (createDayItem6 != null) {
                    days.add(createDayItem6);
                }
                DayItem createDayItem7 = createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay.Sunday);
                if (createDayItem7 != null) {
                    days.add(createDayItem7);
                }
            }
            Loggers.log.debug(c_2.o("updateState => days: ", days));
            RingoverApiResponse.UserSettingsResponse settings2 = userResponse.getSettings();
            // The flag is true only when isPlanning equals Boolean.TRUE; missing settings give
            // false.
            stateLiveData.setValue(new WorkingHoursState2(days, settings2 != null && Intrinsics.areEqual(settings2.isPlanning(), Boolean.TRUE)));
        }
    }

    /**
     * Returns null when there is no user response, no settings or no planning map. A day missing
     * from the map still yields a row with an empty schedule list, labelled by that day's string
     * resource and given a DayClickAction built with this view model and the day.
     */
    public final DayItem createDayItem(RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay) {
        Map<RingoverApiResponse.UserPlanningResponse.PlanningDay, List<RingoverApiResponse.UserPlanningResponse>> planning;
        RingoverApiResponse.UserSettingsResponse settings2;
        DayItem dayItem = null;
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            Intrinsics.J("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (!(userResponse == null || (settings2 = userResponse.getSettings()) == null)) {
            if (!(settings2 == null || (planning = settings2.getPlanning()) == null)) {
                ArrayList scheduleItems = new ArrayList();
                List<RingoverApiResponse.UserPlanningResponse> list = planning.get(planningDay);
                if (list != null) {
                    // Each planning entry becomes one ScheduleItem2, in the list's order, from its
                    // start and end.
                    for (RingoverApiResponse.UserPlanningResponse userPlanningResponse : list) {
                        scheduleItems.add(new ScheduleItem2(userPlanningResponse.getStart(), userPlanningResponse.getEnd()));
                    }
                }
                Context context = this.context;
                int i;
                switch (planningDay) {
                    case Monday:
                        i = R.string.settings_schedule_monday;
                        break;
                    case Tuesday:
                        i = R.string.settings_schedule_tuesday;
                        break;
                    case Wednesday:
                        i = R.string.settings_schedule_wednesday;
                        break;
                    case Thursday:
                        i = R.string.settings_schedule_thursday;
                        break;
                    case Friday:
                        i = R.string.settings_schedule_friday;
                        break;
                    case Saturday:
                        i = R.string.settings_schedule_saturday;
                        break;
                    case Sunday:
                        i = R.string.settings_schedule_sunday;
                        break;
                    // Any constant not listed above throws NoWhenBranchMatchedException instead of
                    // producing a row.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String string = context.getString(i);
                Intrinsics.checkNotNull(string);
                DayClickAction workingHoursSettingsViewModelImpl$createDayItem$1$1$2 = new DayClickAction(this, planningDay);
                dayItem = new DayItem(string, scheduleItems, workingHoursSettingsViewModelImpl$createDayItem$1$1$2);
            }
        }
        return dayItem;
    }

    /**
     * androidx calls onCleared when this view model's owner is finished, and this is the only use
     * of disposables besides its creation in the constructor.
     */
    @Override
    public final void onCleared() {
        this.disposables.d();
    }
}
