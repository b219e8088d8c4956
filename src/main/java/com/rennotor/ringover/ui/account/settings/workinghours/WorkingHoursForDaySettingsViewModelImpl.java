/*
 * Backs the screen that edits one weekday's working hours. initState stores the day and the
 * MeViewModel whose user response holds the saved weekly planning; updateState turns that day's
 * saved slots into a State with a localized title, and the click handlers post events or navigate
 * back. saveDayPlanning rebuilds the whole week as a map from day string to request lists, copying
 * other days from the saved planning and putting the given rows in for the edited day, then runs
 * the save use case. Methods that reach currentDay or meViewModel while still unset end in an
 * exception, so initState with a non-null day must run first.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.business.account.FunctionConsumerAdapter;
import com.rennotor.appcore.business.account.SavePlanningParams;
import com.rennotor.appcore.business.account.SavePlanningUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.CompletionTask;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.account.settings.account.CompletionAction;

import e7.t0_2;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class WorkingHoursForDaySettingsViewModelImpl extends WorkingHoursForDaySettingsViewModel {
    /**
     * Day being edited; set only by initState and read by updateState, saveDayPlanning,
     * onAddWorkingHoursClicked and getPlanningRequestsForDay.
     */
    public RingoverApiResponse.UserPlanningResponse.PlanningDay currentDay;
    /**
     * Used only to resolve the localized day titles in updateState.
     */
    public final Context context;
    /**
     * One-shot events for the screen; AddWorkingHoursEvent and BackEvent are posted here.
     */
    public final MutableLiveData eventsLiveData;
    public final MutableLiveData errorLiveData;
    public final p9.a_2 disposables;
    /**
     * Source of the current user response; its LiveData value is read fresh on every call rather
     * than cached in this class.
     */
    public MeViewModel meViewModel;
    /**
     * Set once by attachNavigator; it can stay null, and then onBackClicked only posts the event.
     */
    public AccountViewModel3 navigator;
    /**
     * Latest State; onAddWorkingHoursClicked does nothing until updateState has posted one.
     */
    public final MutableLiveData stateLiveData;
    /**
     * Supplies the completable that saves the weekly planning map built in saveDayPlanning.
     */
    public final SavePlanningUseCase savePlanningUseCase;

    @Override
    public final void onCleared() {
        // Runs when the ViewModel is discarded; the save observer from saveDayPlanning was handed
        // to this same disposables field.
        disposables.d();
    }

    /**
     * Takes the screen's ScheduleItem rows for currentDay and saves the whole week. Nothing
     * happens if the MeViewModel has no user response yet. For example, editing Tuesday with rows
     * (540, 720) and (780, 1080) sends Tuesday mapped to those two requests, while Monday and the
     * other days keep the slots already saved for them.
     */
    @Override
    public final void saveDayPlanning(List list) {
        MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug("onSaveSchedule => scheduleItems: " + list);
        multiLogger.debug("saveDayPlanning => scheduleItems: " + list);
        MeViewModel meViewModel = this.meViewModel;
        // meViewModel is checked before anything else, so a save before initState fails at once.
        if (meViewModel == null) {
            t0_2.J("meViewModel");
            throw null;
        }
        // The week's saved planning comes from this response, so the other days are sent back with
        // their saved slots.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            HashMap hashMap = new HashMap();
            RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
            // Without saved settings or planning, no other day is copied and only the edited day
            // ends up in the map.
            if (!(settings == null || settings.getPlanning() == null)) {
                RingoverApiResponse.UserPlanningResponse.PlanningDay monday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Monday;
                // getPlanningRequestsForDay returns null for currentDay, so the edited day is
                // skipped in these seven blocks and filled in after the loop below.
                List<RingoverApiRequest.UserPlanningRequest> mondayRequests = getPlanningRequestsForDay(monday);
                if (mondayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(monday), mondayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay tuesday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Tuesday;
                List<RingoverApiRequest.UserPlanningRequest> tuesdayRequests = getPlanningRequestsForDay(tuesday);
                if (tuesdayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(tuesday), tuesdayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay wednesday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Wednesday;
                List<RingoverApiRequest.UserPlanningRequest> wednesdayRequests = getPlanningRequestsForDay(wednesday);
                if (wednesdayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(wednesday), wednesdayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay thursday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Thursday;
                List<RingoverApiRequest.UserPlanningRequest> thursdayRequests = getPlanningRequestsForDay(thursday);
                if (thursdayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(thursday), thursdayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay friday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Friday;
                List<RingoverApiRequest.UserPlanningRequest> fridayRequests = getPlanningRequestsForDay(friday);
                if (fridayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(friday), fridayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay saturday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Saturday;
                List<RingoverApiRequest.UserPlanningRequest> saturdayRequests = getPlanningRequestsForDay(saturday);
                if (saturdayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(saturday), saturdayRequests);
                }
                RingoverApiResponse.UserPlanningResponse.PlanningDay sunday = RingoverApiResponse.UserPlanningResponse.PlanningDay.Sunday;
                List<RingoverApiRequest.UserPlanningRequest> sundayRequests = getPlanningRequestsForDay(sunday);
                if (sundayRequests != null) {
                    hashMap.put(RingoverApiResponse.UserPlanningResponse.Companion.planningDayString(sunday), sundayRequests);
                }
            }
            // This list receives the edited day's rows; the log line shows the planning copied so
            // far, before the edited day is added.
            ArrayList arrayList = AppUtils.logAndNewList(Loggers.multiLogger, "saveDayPlanning => planning: " + hashMap, new Object[0]);
            // Each row becomes a request with just its start and end; the click action is not
            // sent.
            for (ScheduleItem scheduleItem : (List<ScheduleItem>) list) {
                arrayList.add(new RingoverApiRequest.UserPlanningRequest(scheduleItem.start, scheduleItem.end));
            }
            RingoverApiResponse.UserPlanningResponse.Companion companion = RingoverApiResponse.UserPlanningResponse.Companion;
            // If settings and planning were present, getPlanningRequestsForDay has already failed
            // on a null currentDay, so this check only matters when no other day was copied.
            RingoverApiResponse.UserPlanningResponse.PlanningDay currentDay = this.currentDay;
            if (currentDay != null) {
                // Keyed with the same planningDayString as the other days; because the edited day
                // was skipped above, this adds its only entry, with the new rows.
                hashMap.put(companion.planningDayString(currentDay), arrayList);
                Loggers.multiLogger.debug("saveDayPlanning => new planning: " + hashMap);
                // The request carries the whole week, not just the edited day, since the map holds
                // every copied day plus this one.
                SavePlanningParams savePlanningParams = new SavePlanningParams(hashMap);
                io.reactivex.internal.operators.completable.d_2 saveCompletable = new io.reactivex.internal.operators.completable.d_2(this.savePlanningUseCase.createCompletable(savePlanningParams), null, 2).b(o9.c_2.a()).f(ca.e_2.b);
                // SaveDayPlanningSuccessLambda is attached through the first peek step, ahead of
                // the CompletionTask step built next.
                SaveDayPlanningSuccessLambda subscribeFunction = new SaveDayPlanningSuccessLambda(this);
                FunctionConsumerAdapter subscribeConsumer = new FunctionConsumerAdapter(11, subscribeFunction);
                t9.a_2 subscribeAction = com.bumptech.glide.c_2.o;
                io.reactivex.internal.operators.completable.f_2 firstPeek = new io.reactivex.internal.operators.completable.f_2(saveCompletable,
                        subscribeConsumer, subscribeAction);
                CompletionTask completionTask = new CompletionTask(10);
                b8.a_2 peekConsumer = com.bumptech.glide.c_2.p;
                n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(firstPeek, peekConsumer, completionTask);
                CompletionAction completionAction = new CompletionAction(this, 3);
                SaveDayPlanningErrorLambda resultFunction = new SaveDayPlanningErrorLambda(this);
                FunctionConsumerAdapter resultConsumer = new FunctionConsumerAdapter(12, resultFunction);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second, so SaveDayPlanningErrorLambda receives failures and
                // CompletionAction runs when the save completes.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(resultConsumer, completionAction);
                completable.d(observer);
                disposables.c(observer);
            } else {
                // Reaching this branch ends the method in an exception, since throw null follows;
                // nothing is saved.
                t0_2.J("currentDay");
                throw null;
            }
        }
    }

    /**
     * Keeps the first navigator only; later calls with another AccountViewModel3 are ignored.
     */
    @Override
    public final void attachNavigator(AccountViewModel3 viewModel) {
        t0_2.l(viewModel, "viewModel");
        if (this.navigator == null) {
            this.navigator = viewModel;
        }
    }

    /**
     * Rebuilds State from the saved planning of currentDay and posts it. If no user response is
     * loaded yet, nothing is posted, which also keeps onAddWorkingHoursClicked inactive.
     */
    @Override
    public final void updateState() {
        String dayString;
        MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug("updateState => ");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            t0_2.J("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay = this.currentDay;
            if (planningDay != null) {
                // Each weekday maps to its own localized title; the default branch throws for any
                // value not listed here.
                switch (planningDay) {
                    case Monday:
                        dayString = this.context.getString(R.string.settings_schedule_monday);
                        break;
                    case Tuesday:
                        dayString = this.context.getString(R.string.settings_schedule_tuesday);
                        break;
                    case Wednesday:
                        dayString = this.context.getString(R.string.settings_schedule_wednesday);
                        break;
                    case Thursday:
                        dayString = this.context.getString(R.string.settings_schedule_thursday);
                        break;
                    case Friday:
                        dayString = this.context.getString(R.string.settings_schedule_friday);
                        break;
                    case Saturday:
                        dayString = this.context.getString(R.string.settings_schedule_saturday);
                        break;
                    case Sunday:
                        dayString = this.context.getString(R.string.settings_schedule_sunday);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                t0_2.j(dayString);
                ArrayList scheduleItems = AppUtils.logAndNewList(multiLogger, "updateState => dayString: ".concat(dayString), new Object[0]);
                RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
                // Missing settings, planning or an entry for this day still post a State, just
                // with no rows added from the planning.
                if (settings != null) {
                    Map<RingoverApiResponse.UserPlanningResponse.PlanningDay, List<RingoverApiResponse.UserPlanningResponse>> planning = settings.getPlanning();
                    if (planning != null) {
                        RingoverApiResponse.UserPlanningResponse.PlanningDay day = this.currentDay;
                        if (day == null) {
                            t0_2.J("currentDay");
                            throw null;
                        }
                        List<RingoverApiResponse.UserPlanningResponse> dayPlanning = planning.get(day);
                        if (dayPlanning != null) {
                            for (RingoverApiResponse.UserPlanningResponse userPlanningResponse : dayPlanning) {
                                // Each row's click action is built with this ViewModel and the
                                // slot's own UserPlanningResponse, so rows with the same times
                                // still hold different actions.
                                scheduleItems.add(new ScheduleItem(userPlanningResponse.getStart(), userPlanningResponse.getEnd(),
                                        new UpdateStateItemClickAction(this, userPlanningResponse)));
                            }
                        }
                    }
                }
                Loggers.multiLogger.debug("updateState => scheduleItems: " + scheduleItems);
                // setValue is the main-thread LiveData setter, so updateState must be called on
                // the main thread.
                this.stateLiveData.setValue(new State(dayString, scheduleItems));
                return;
            }
            t0_2.J("currentDay");
            throw null;
        }
    }

    /**
     * The three getters expose the MutableLiveData fields as plain LiveData for the screen to
     * observe.
     */
    @Override
    public final LiveData getErrorLiveData() {
        return this.errorLiveData;
    }

    @Override
    public final LiveData getEventsLiveData() {
        return this.eventsLiveData;
    }

    @Override
    public final LiveData getStateLiveData() {
        return this.stateLiveData;
    }

    /**
     * Stores the inputs without posting anything; the screen has to call updateState afterwards to
     * get a State. planningDay is not checked, so a null day only fails later, when a method reads
     * currentDay.
     */
    @Override
    public final void initState(MeViewModel meViewModel, RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay) {
        t0_2.l(meViewModel, "meViewModel");
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
        this.currentDay = planningDay;
    }

    /**
     * Posts an AddWorkingHoursEvent for currentDay with null start and end, but only after a State
     * exists.
     */
    @Override
    public final void onAddWorkingHoursClicked() {
        Loggers.multiLogger.debug("clickOnAddWorkingHours => ");
        if (((State) this.stateLiveData.getValue()) != null) {
            RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay = this.currentDay;
            if (planningDay != null) {
                this.eventsLiveData.setValue(new AddWorkingHoursEvent(planningDay, null, null));
            } else {
                t0_2.J("currentDay");
                throw null;
            }
        }
    }

    /**
     * Navigation happens first when a navigator is attached; the BackEvent is posted either way,
     * so the screen still receives it without one.
     */
    @Override
    public final void onBackClicked() {
        Loggers.multiLogger.debug("clickOnBack => ");
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.navigateBack();
        }
        this.eventsLiveData.setValue(BackEvent.instance);
    }

    /**
     * All three LiveData start with no value; state appears only after updateState.
     */
    public WorkingHoursForDaySettingsViewModelImpl(Context context, SavePlanningUseCase savePlanningUseCase) {
        super();
        t0_2.l(context, "context");
        t0_2.l(savePlanningUseCase, "savePlanningUseCase");
        this.context = context;
        this.savePlanningUseCase = savePlanningUseCase;
        this.eventsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
        this.disposables = new p9.a_2();
    }

    // Saved requests of another day; null for the day being edited.
    public final ArrayList getPlanningRequestsForDay(RingoverApiResponse.UserPlanningResponse.PlanningDay planningDay) {
        RingoverApiResponse.UserPlanningResponse.PlanningDay currentDay = this.currentDay;
        ArrayList arrayList = null;
        if (currentDay == null) {
            t0_2.J("currentDay");
            throw null;
        }
        // Identity comparison is enough, since PlanningDay values are enum constants.
        if (currentDay != planningDay) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                t0_2.J("meViewModel");
                throw null;
            }
            // Reads the current user response on each call, so the copied slots reflect whatever
            // MeViewModel holds at save time.
            RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            if (userResponse != null) {
                RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
                if (settings != null) {
                    Map<RingoverApiResponse.UserPlanningResponse.PlanningDay, List<RingoverApiResponse.UserPlanningResponse>> planning = settings.getPlanning();
                    if (planning != null) {
                        // Also null when the user response, settings or planning is missing; a
                        // planning with no entry for the day gives an empty list, so
                        // saveDayPlanning still sends that day, with no slots.
                        arrayList = new ArrayList();
                        List<RingoverApiResponse.UserPlanningResponse> list = planning.get(planningDay);
                        if (list != null) {
                            for (RingoverApiResponse.UserPlanningResponse userPlanningResponse : list) {
                                arrayList.add(new RingoverApiRequest.UserPlanningRequest(userPlanningResponse.getStart(), userPlanningResponse.getEnd()));
                            }
                        }
                    }
                }
            }
            return arrayList;
        }
        return null;
    }
}
