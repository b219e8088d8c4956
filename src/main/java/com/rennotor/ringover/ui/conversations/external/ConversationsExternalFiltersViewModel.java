/*
 * Keeps the external-conversation filter settings as one mutable state object in filtersState and
 * turns each UI click into an edit of that object followed by storeFilters. loadFilters builds its
 * source from the object cached under CONVERSATIONS_EXTERNAL_FILTERS, or from defaults when
 * nothing is cached. Both loadFilters and storeFilters run reactive streams whose observers are
 * collected in disposables and disposed in onCleared. The flags form exclusive groups: inbox,
 * archived and unread are one choice, yesterday, last week and custom date another, and the IVR
 * and number filters clear each other. IVR and number lists come from the MeViewModel passed to
 * setViewModel.
 */
package com.rennotor.ringover.ui.conversations.external;

import static app.logging.Loggers.multiLogger;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import actions.EmptyAction;
import schedulers.BackgroundSchedulers;
import consumers.ConsumerAction;
import common.CoroutineUtils;
import io.reactivex.Observable;
import disposables.CompositeDisposable;
import tagging.TaggingManager;
import tracking.FilterTracker;
import schedulers.SchedulerProvider;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.dialer.DialerCallable;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.rennotor.ringover.ui.models.ConversationsChannelFilters;
import com.rennotor.ringover.ui.models.ConversationsExternalFilters;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Acts as a CoroutineScope by delegating to coroutineScope, and exposes its three LiveData holders
 * through the getters near the end.
 */
public final class ConversationsExternalFiltersViewModel extends ConversationsExternalFiltersViewModelImpl implements CoroutineScope {

    /**
     * filtersState starts with no value, so every click and set handler below does nothing until a
     * state has been set.
     */
    public ConversationsExternalFiltersViewModel(Context applicationContext, TaggingManager taggingManager) {
        this.taggingManager = taggingManager;
        this.filtersState = new MutableLiveData<>();
        this.events = new MutableLiveData<>();
        this.filtersLoading = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Reloads from the cache or from defaults without deleting the cached file, unlike
     * clickOnClearFilters.
     */
    @Override
    public final void onClearFilters() {
        loadFilters();
    }

    @Override
    public final void cancelSetCustomDate() {
        multiLogger.debug("cancelSetCustomDate => ");
        FilterTracker.trackCancelSetCustomDate(taggingManager);
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            // Rolls back only a custom-date pick that never got dates. While fromDate is still
            // null, all three date flags are cleared and stored. Once setCustomDate has filled
            // fromDate, cancelling leaves the state untouched.
            if (state.fromDate == null) {
                state.isFilterCustomDateChecked = false;
                state.isFilterLastWeekChecked = false;
                state.isFilterYesterdayChecked = false;
                storeFilters(state);
            }
        }
    }

    @Override
    public final void setCustomDate(Calendar fromDate, Calendar toDate) {
        multiLogger.debug("setCustomDate => from: " + fromDate + ", to:" + toDate);
        FilterTracker.trackSetCustomDate(taggingManager);
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            state.fromDate = ConversationsChannelFilters.Companion.parseCustomDate(fromDate);
            state.toDate = ConversationsChannelFilters.Companion.parseCustomDate(toDate);
            multiLogger.debug("clickOnFilterCustomDate => new state fromDate: " + state.fromDate +
                    ", toDate: " + state.toDate);
            storeFilters(state);
        }
    }

    @Override
    public final void clickOnBack() {
        multiLogger.debug("clickOnBack =>");
        // LiveData.setValue must be called on the main thread.
        events.setValue(OnBack.INSTANCE);
    }

    @Override
    public final void clickOnClearFilters() {
        multiLogger.debug("clickOnClearFilters =>");
        // Deletes the cached file under the same key that loadFilters reads, before reloading.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS");
        loadFilters();
    }

    @Override
    public final void clickOnFilterArchivedOnly() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterArchivedOnly => current state isFilterArchivedOnlyChecked: " + (state != null ? Boolean.valueOf(state.isFilterArchivedOnlyChecked) : null));
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Inbox, archived-only and unread act as one exclusive choice. Clicking the already
            // checked one changes nothing and skips storeFilters; clicking another checks it and
            // clears the other two.
            if (!state2.isFilterArchivedOnlyChecked) {
                state2.isFilterArchivedOnlyChecked = true;
                state2.isFilterInboxChecked = false;
                state2.isFilterUnreadChecked = false;
                storeFilters(state2);
            }
            multiLogger.debug("clickOnFilterArchivedOnly => new state isFilterArchivedOnlyChecked: " + state2.isFilterArchivedOnlyChecked);
        }
    }

    @Override
    public final void clickOnFilterCustomDate() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterCustomDate => current state isFilterCustomDateChecked: " + (state != null ? Boolean.valueOf(state.isFilterCustomDateChecked) : null));
        FilterTracker.trackFilterCustomDate(taggingManager);
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Only checks the custom-date flag and clears last week and yesterday; the dates
            // themselves are set by setCustomDate. A click while the flag is already checked is
            // ignored.
            if (!state2.isFilterCustomDateChecked) {
                state2.isFilterCustomDateChecked = true;
                state2.isFilterLastWeekChecked = false;
                state2.isFilterYesterdayChecked = false;
                multiLogger.debug("clickOnFilterCustomDate => new state isFilterCustomDateChecked: " + state2.isFilterCustomDateChecked);
                storeFilters(state2);
            }
        }
    }

    @Override
    public final void clickOnFilterInbox() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterInbox => current state isFilterInboxChecked: " + (state != null ? Boolean.valueOf(state.isFilterInboxChecked) : null));
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Same exclusive rule as clickOnFilterArchivedOnly, with inbox as the chosen flag.
            if (!state2.isFilterInboxChecked) {
                state2.isFilterInboxChecked = true;
                state2.isFilterArchivedOnlyChecked = false;
                state2.isFilterUnreadChecked = false;
                storeFilters(state2);
            }
            multiLogger.debug("clickOnFilterInbox => new state isFilterInboxChecked: " + state2.isFilterInboxChecked);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Delegates to the scope created at field initialisation.
        return coroutineScope.getCoroutineContext();
    }

    @Override
    public final void clickOnFilterIvrs() {
        multiLogger.debug("clickOnFilterIvrs =>");
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            // Turning IVRs off empties the selected ivrs, their number ids and their display
            // entries.
            if (state.isFilterIvrsChecked) {
                state.isFilterIvrsChecked = false;
                state.ivrs.clear();
                state.ivrNumbers.clear();
                state.displayIvrNumbers.clear();
            } else {
                // Turning IVRs on rebuilds ivrs and ivrNumbers from the user's numbers in the
                // MeViewModel. If setViewModel was never called, or the user data or its number
                // list is missing, groupedNumbers stays null and both lists come out empty.
                state.isFilterIvrsChecked = true;
                MeViewModel me = viewModel;
                LiveData<RingoverApiResponse.UserResponse> eventsLiveData2;
                RingoverApiResponse.UserResponse userResponse;
                List<RingoverApiResponse.PhoneNumberResponse> numbers;
                Map<Long, List<RingoverApiResponse.PhoneNumberResponse>> groupedNumbers;
                if (me != null && (eventsLiveData2 = me.getEventsLiveData()) != null
                        && (userResponse = eventsLiveData2.getValue()) != null
                        && (numbers = userResponse.getNumbers()) != null) {
                    // keep standard numbers that are displayed for SMS
                    List<RingoverApiResponse.PhoneNumberResponse> smsNumbers = new ArrayList<>();
                    for (RingoverApiResponse.PhoneNumberResponse phoneNumber : numbers) {
                        // isSmsDisplay returns an int, and only the value 1 keeps a number.
                        if (phoneNumber.getType() == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard
                                && phoneNumber.isSmsDisplay() == 1) {
                            smsNumbers.add(phoneNumber);
                        }
                    }
                    // group numbers by standard id
                    groupedNumbers = new LinkedHashMap<>();
                    for (RingoverApiResponse.PhoneNumberResponse phoneNumber : smsNumbers) {
                        Long standardId = phoneNumber.getStandardId();
                        List<RingoverApiResponse.PhoneNumberResponse> group = groupedNumbers.get(standardId);
                        if (group == null) {
                            group = new ArrayList<>();
                            groupedNumbers.put(standardId, group);
                        }
                        group.add(phoneNumber);
                    }
                } else {
                    groupedNumbers = null;
                }
                ArrayList<Long> displayIvrs = new ArrayList<>();
                ArrayList<Long> displayNumbers = new ArrayList<>();
                // The group keys drive both output lists; with no groups, an empty list is used
                // and nothing is added.
                Object selectedStandardNumbers = groupedNumbers != null ? kotlin.collections.n_2.R(groupedNumbers.keySet()) : null;
                if (selectedStandardNumbers == null)
                    selectedStandardNumbers = EmptyList.INSTANCE;
                for (long key : (Iterable<Long>) selectedStandardNumbers) {
                    // Each key is offset by 10000 for ivrs. A group with standard id 3 holding
                    // numbers 11 and 12 adds 10003 to ivrs and adds 11 and 12 to ivrNumbers.
                    displayIvrs.add(10000 + key);
                    if (groupedNumbers != null) {
                        List<RingoverApiResponse.PhoneNumberResponse> numbersPair = groupedNumbers.get(key);
                        if (numbersPair != null) {
                            List<Long> standardNumbers = new ArrayList<>();
                            for (RingoverApiResponse.PhoneNumberResponse phoneNumberResponse : numbersPair) {
                                standardNumbers.add(phoneNumberResponse.getId());
                            }
                            displayNumbers.addAll(standardNumbers);
                        }
                    }

                }
                // ivrs and ivrNumbers are replaced with fresh lists; displayIvrNumbers is left as
                // it was.
                state.ivrs = displayIvrs;
                state.ivrNumbers = displayNumbers;
                // Enabling IVRs turns the number filter off and empties its lists, which keeps the
                // two filters exclusive.
                state.numbers.clear();
                state.displayNumbers.clear();
                state.isFilterNumbersChecked = false;
            }
            // Both branches store the toggled state.
            storeFilters(state);
        }
    }

    @Override
    public final void clickOnFilterIvrsCustom() {
        multiLogger.debug("clickOnFilterIvrsCustom =>");
        events.setValue(OnShowIvrsDialog.INSTANCE);
    }

    @Override
    public final void clickOnFilterLastWeek() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterLastWeek => current state isFilterLastWeekChecked: " +
                (state != null ? Boolean.valueOf(state.isFilterLastWeekChecked) : null));
        FilterTracker.trackFilterLastWeek(taggingManager);
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Unlike the inbox group, last week toggles, so a second click unchecks it. Checking
            // it clears yesterday and custom date.
            if (state2.isFilterLastWeekChecked) {
                state2.isFilterLastWeekChecked = false;
            } else {
                state2.isFilterLastWeekChecked = true;
                state2.isFilterYesterdayChecked = false;
                state2.isFilterCustomDateChecked = false;
            }
            // Custom dates are cleared on every click, whether the flag ends up checked or not, so
            // a later cancelSetCustomDate finds fromDate null.
            state2.fromDate = null;
            state2.toDate = null;
            multiLogger.debug("clickOnFilterLastWeek => new state isFilterLastWeekChecked: " + state2.isFilterLastWeekChecked);
            storeFilters(state2);
        }
    }

    @Override
    public final void clickOnFilterNumbers() {
        multiLogger.debug("clickOnFilterNumbers =>");
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            // Turning numbers off empties numbers; displayNumbers is not touched here.
            if (state.isFilterNumbersChecked) {
                state.isFilterNumbersChecked = false;
                state.numbers.clear();
            } else {
                state.isFilterNumbersChecked = true;

                // With no MeViewModel or no output numbers, an empty list is added, so the filter
                // ends up checked with no numbers.
                Iterable<OutputNumber> outputNumbers = null;
                MeViewModel me = viewModel;
                if (me != null)
                    outputNumbers = me.getOutputNumbers();

                List<Long> standardNumbers;
                if (outputNumbers != null) {
                    standardNumbers = new ArrayList<>();

                    for (OutputNumber outputNumber : outputNumbers) {
                        // Keeps SMS-capable output numbers, skipping Standard-type ones and any
                        // without an id. For example, an SMS-capable number of another type with
                        // id 42 adds 42.
                        if (outputNumber.isCanSendSms) {
                            if (outputNumber.type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard)
                                continue;

                            if (outputNumber.id != null) {
                                standardNumbers.add(outputNumber.id);
                            }
                        }

                    }
                } else {
                    // Kotlin's shared empty list; the raw cast lets it stand in as a List<Long>.
                    standardNumbers = (List) EmptyList.INSTANCE;
                }

                // addAll appends to whatever numbers already holds rather than replacing it.
                state.numbers.addAll(standardNumbers);

                // Enabling numbers turns IVRs off and clears all three IVR lists.
                state.isFilterIvrsChecked = false;
                state.ivrs.clear();
                state.ivrNumbers.clear();
                state.displayIvrNumbers.clear();
            }
            storeFilters(state);
        }
    }

    @Override
    public final void clickOnFilterNumbersCustom() {
        multiLogger.debug("clickOnFilterNumbersCustom =>");
        events.setValue(OnShowMyNumbersDialog.INSTANCE);
    }

    @Override
    public final void clickOnFilterUnread() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterUnread => current state isFilterUnreadChecked: " + (state != null ? Boolean.valueOf(state.isFilterUnreadChecked) : null));
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Third member of the exclusive group with inbox and archived-only, following the same
            // rules.
            if (!state2.isFilterUnreadChecked) {
                state2.isFilterUnreadChecked = true;
                state2.isFilterInboxChecked = false;
                state2.isFilterArchivedOnlyChecked = false;
                storeFilters(state2);
            }
            multiLogger.debug("clickOnFilterUnread => new state isFilterUnreadChecked: " + state2.isFilterUnreadChecked);
        }
    }

    @Override
    public final void clickOnFilterYesterday() {
        ConversationsExternalFiltersState state = filtersState.getValue();
        multiLogger.debug("clickOnFilterYesterday => current state isFilterYesterdayChecked: " + (state != null ? Boolean.valueOf(state.isFilterYesterdayChecked) : null));
        FilterTracker.trackFilterYesterday(taggingManager);
        ConversationsExternalFiltersState state2 = filtersState.getValue();
        if (state2 != null) {
            // Yesterday toggles the same way as last week and clears the other two date flags when
            // checked.
            if (state2.isFilterYesterdayChecked) {
                state2.isFilterYesterdayChecked = false;
            } else {
                state2.isFilterYesterdayChecked = true;
                state2.isFilterLastWeekChecked = false;
                state2.isFilterCustomDateChecked = false;
            }
            // Dates are cleared on every click, as in clickOnFilterLastWeek.
            state2.fromDate = null;
            state2.toDate = null;
            multiLogger.debug("clickOnFilterYesterday => new state isFilterYesterdayChecked: " + state2.isFilterYesterdayChecked);
            storeFilters(state2);
        }
    }

    /**
     * Removes one IVR number id from ivrNumbers and the matching OutputNumber from
     * displayIvrNumbers, then stores even when neither list matched. A null id matches nothing in
     * ivrNumbers but matches a display entry whose id is null, because Objects.equals treats two
     * nulls as equal.
     */
    @Override
    public final void clickOnRemoveIvr(Long ivrInputNumber) {
        multiLogger.debug("clickOnRemoveNumbers =>");
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            Long number = null;
            for (Object element : state.ivrNumbers) {
                // Compares by long value, because == on two Long objects would compare identity.
                // Only the first match is taken.
                if (ivrInputNumber != null && ((Number) element).longValue() == ivrInputNumber.longValue()) {
                    number = (Long) element;
                    break;
                }
            }

            if (number != null) {
                // Passing a Long selects List.remove(Object), which removes the first equal value
                // instead of treating the number as an index.
                state.ivrNumbers.remove(Long.valueOf(number.longValue()));
            }

            OutputNumber outputNumber = null;
            for (Object element : state.displayIvrNumbers) {
                // Display entries are matched on OutputNumber.id, and only the first match is
                // removed.
                if (Objects.equals(((OutputNumber) element).id, ivrInputNumber)) {
                    outputNumber = (OutputNumber) element;
                    break;
                }
            }

            if (outputNumber != null) {
                state.displayIvrNumbers.remove(outputNumber);
            }
            storeFilters(state);
        }
    }

    @Override
    public final void clickOnRemoveNumber(Long togglingNumber) {
        multiLogger.debug("clickOnRemoveNumbers =>");
        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            Long number = null;
            for (Object element : state.numbers) {
                if (togglingNumber != null && ((Number) element).longValue() == togglingNumber.longValue()) {
                    number = (Long) element;
                    break;
                }
            }

            if (number != null) {
                state.numbers.remove(Long.valueOf(number.longValue()));
            }

            OutputNumber outputNumber = null;
            for (Object element : state.displayNumbers) {
                if (Objects.equals(((OutputNumber) element).id, togglingNumber)) {
                    outputNumber = (OutputNumber) element;
                    break;
                }
            }

            if (outputNumber != null) {
                state.displayNumbers.remove(outputNumber);
            }
            storeFilters(state);
        }
    }

    /**
     * Uses the cached filters object as the source through FilterCallable when one exists,
     * otherwise DefaultFiltersCallable. The stream is set up with the main-thread scheduler and
     * BackgroundSchedulers.io.
     */
    public final void loadFilters() {
        multiLogger.debug("getFilters =>");
        Object filters = CacheHelper.instance.getObjectFromPath("CONVERSATIONS_EXTERNAL_FILTERS");
        Callable callable;
        if (filters != null) {
            multiLogger.debug("getFilters => get from cache.");
            callable = new FilterCallable(filters, 0);
        } else {
            multiLogger.debug("getFilters => create new one.");
            callable = new DefaultFiltersCallable();
        }
        io.reactivex.internal.operators.observable.c0_2 conversationsChannelFilters = new io.reactivex.internal.operators.observable.o_2(callable)
                .h(SchedulerProvider.mainThread())
                .l(BackgroundSchedulers.io);
        ReactiveMapper observable2 = new ReactiveMapper(17, new ConversationsExternalFiltersViewModelImplGetFilters1(this));
        EmptyAction action = com.bumptech.glide.c_2.o;
        Observable observable3 = new io.reactivex.internal.operators.observable.e_2(conversationsChannelFilters, observable2, action, 1);
        FilterStoreRunnable io = new FilterStoreRunnable(this, 1);
        ConsumerAction consumerAction1 = com.bumptech.glide.c_2.p;
        ReactiveMapper runnable = new ReactiveMapper(18, new ConversationsExternalFiltersViewModelImplGetFilters3(this));
        ReactiveMapper objectRef = new ReactiveMapper(19, ConversationsExternalFiltersViewModelImplGetFilters4.INSTANCE);
        // Following RxJava's LambdaObserver argument order, the GetFilters3 callback handles each
        // value and GetFilters4 handles errors; completion and subscription do nothing.
        LambdaObserver observer = new LambdaObserver<>(runnable, objectRef, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // A NullPointerException from subscribe is rethrown unchanged. Any other Throwable is
        // converted by AppUtils.toNullPointerException and thrown, so subscribe failures surface
        // only as NullPointerException.
        try {
            observable3.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, consumerAction1, consumerAction1, action, io));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Registering the observer lets onCleared dispose a load that is still running.
        disposables.add(observer);
    }

    /**
     * Runs the given state through a stream built the same way as in loadFilters, with a
     * DialerCallable holding this view model and the filters as its source. The value callback is
     * built with both this view model and the filters. The log line shows
     * conversationsExternalFilters as it stood before this store.
     */
    public final void storeFilters(ConversationsExternalFiltersState filters) {
        multiLogger.debug("storeFilters => current conversationsExternalFilters: " + conversationsExternalFilters);

        DialerCallable callable = new DialerCallable(2, this, filters);
        io.reactivex.internal.operators.observable.c0_2 source = new io.reactivex.internal.operators.observable.o_2(callable)
                .h(SchedulerProvider.mainThread())
                .l(BackgroundSchedulers.io);
        ReactiveMapper mapper = new ReactiveMapper(14, new ConversationsExternalFiltersViewModelImplStoreFilters2(this));
        EmptyAction action = com.bumptech.glide.c_2.o;
        Observable observable = new io.reactivex.internal.operators.observable.e_2(source, mapper, action, 1);
        FilterStoreRunnable runnable = new FilterStoreRunnable(this, 0);
        ConsumerAction consumerAction1 = com.bumptech.glide.c_2.p;
        ReactiveMapper objectRef = new ReactiveMapper(15, new ConversationsExternalFiltersViewModelImplStoreFilters4(this, filters));
        ReactiveMapper consumerObject = new ReactiveMapper(16, new ConversationsExternalFiltersViewModelImplStoreFilters5(this));
        LambdaObserver observer = new LambdaObserver<>(objectRef, consumerObject, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            observable.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, consumerAction1, consumerAction1, action, runnable));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Registered so that onCleared can dispose a store that is still pending.
        disposables.add(observer);
    }

    @Override
    public final void setCustomNumbers(ArrayList selectedNumbers) {
        multiLogger.debug("setCustomNumbers => numbers: " + selectedNumbers);

        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            ArrayList<Long> numbers = new ArrayList<>();
            numbers.addAll(selectedNumbers);
            state.numbers = numbers;

            ArrayList<OutputNumber> displayNumbers = new ArrayList<>();
            for (long number : numbers) {
                MeViewModel me = viewModel;
                if (me != null) {
                    Iterable<OutputNumber> outputNumbers = me.getOutputNumbers();
                    if (outputNumbers != null) {
                        OutputNumber matchedNumber = null;
                        for (OutputNumber it : outputNumbers) {
                            // it.id is unboxed before ==, so this compares values rather than Long
                            // identity.
                            if (it.id != null && it.id == number) {
                                matchedNumber = it;
                                break;
                            }
                        }

                        if (matchedNumber != null) {
                            OutputNumber displayNumber = OutputNumber.copy(matchedNumber);
                            displayNumber.selected = false;
                            displayNumbers.add(displayNumber);
                        }

                    }
                }
            }
            state.displayNumbers = displayNumbers;
            storeFilters(state);
        }
    }

    @Override
    public final void setCustomIvrNumbers(ArrayList selectedIvrNumbers) {
        multiLogger.debug("setCustomIvrNumbers => numbers: " + selectedIvrNumbers);

        ConversationsExternalFiltersState state = filtersState.getValue();
        if (state != null) {
            ArrayList<Long> ivrNumbers = new ArrayList<>();
            ivrNumbers.addAll(selectedIvrNumbers);
            state.ivrNumbers = ivrNumbers;

            ArrayList<OutputNumber> displayIvrNumbers = new ArrayList<>();
            for (long number : ivrNumbers) {
                MeViewModel me = viewModel;
                if (me != null) {
                    Iterable<OutputNumber> outputNumbers = me.getOutputNumbers();
                    if (outputNumbers != null) {
                        OutputNumber matchedNumber = null;
                        for (OutputNumber it : outputNumbers) {
                            if (it.id != null && it.id == number) {
                                matchedNumber = it;
                                break;
                            }
                        }

                        if (matchedNumber != null) {
                            OutputNumber displayNumber = OutputNumber.copy(matchedNumber);
                            displayNumber.selected = false;
                            displayIvrNumbers.add(displayNumber);
                        }

                    }
                }
            }
            state.displayIvrNumbers = displayIvrNumbers;
            storeFilters(state);
        }
    }

    /**
     * Field initialisers run before the constructor body, so getCoroutineContext works from
     * construction on.
     */
    public final ContextScope coroutineScope = CoroutineUtils.createScope();

    /**
     * Collects every load and store subscription so that onCleared can dispose them together.
     */
    public final CompositeDisposable disposables;

    /**
     * Holds one state object, which the handlers edit in place before passing it to storeFilters.
     */
    public final MutableLiveData<ConversationsExternalFiltersState> filtersState;

    /**
     * Carries one-off requests such as OnBack and the IVR and number dialog events.
     */
    public final MutableLiveData<DialogEvent> events;

    public final MutableLiveData<Boolean> filtersLoading;

    public final TaggingManager taggingManager;

    /**
     * Read in this class only by the storeFilters log line.
     */
    public ConversationsExternalFilters conversationsExternalFilters;

    /**
     * Source of the user's numbers and output numbers; while it is null, the IVR and number lists
     * come out empty.
     */
    public MeViewModel viewModel;

    @Override
    public final LiveData<ConversationsExternalFiltersState> getFiltersState() {
        return this.filtersState;
    }

    @Override
    public final LiveData<DialogEvent> getEvents() {
        return this.events;
    }

    @Override
    public final LiveData<Boolean> getFiltersLoading() {
        return this.filtersLoading;
    }

    @Override
    public final void setViewModel(MeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCleared() {
        // Disposes every pending load and store subscription.
        this.disposables.disposeAll();
    }
}
