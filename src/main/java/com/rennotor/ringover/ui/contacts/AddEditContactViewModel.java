/*
 * Backs the add/edit contact form. All form data sits in one ContactFormState held by
 * contactState: names, company, sharing flag and phone numbers. The setters change that object in
 * place and emit it again, and eventState carries one-off events for the view. loadContact records
 * the contact id and then uses one of two sources: cached social services with cached external
 * contacts, or, when either cache entry is missing, a fetch of both through the use cases in
 * getContactExternal. Save, modify and delete build a request from the current state with
 * setToRequestMap, run the matching use case as an Rx chain and hand the observer to disposables,
 * on which onCleared calls d(). setMeViewModel must come before any number is added, and modify
 * and delete do nothing until loadContact has set contactId.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.contacts.AddExternalContactUseCase;
import com.rennotor.appcore.business.contacts.ContactParams;
import com.rennotor.appcore.business.contacts.ContactsCallbackAdapter;
import com.rennotor.appcore.business.contacts.DeleteExternalContactParams;
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase;
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase;
import com.rennotor.appcore.business.contacts.GetExternalContactParams;
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase;
import com.rennotor.appcore.business.contacts.ModifyExternalContactParams;
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.IndexedAction;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.TeamSocialServicesCallable;
import com.rennotor.ringover.business.TwoArgFunction;

import disposables.CompositeDisposable;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;
import kotlin.Unit;
import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import schedulers.SchedulerProvider;
import utils.ToastUtils;
import workers.WorkerSchedulers;

public final class AddEditContactViewModel extends AddEditContactViewModelBase implements CoroutineScope {
    /**
     * Used to read the invalid-number string and passed to the number-formatting helper in
     * newItemNumber.
     */
    public final Context context;
    public final AddExternalContactUseCase addExternalContactUseCase;
    public final ModifyExternalContactUseCase modifyExternalContactUseCase;
    public final GetExternalContactByIdUseCase getExternalContactByIdUseCase;
    public final GetTeamSocialServicesUseCase getTeamSocialServicesUseCase;
    public final DeleteExternalContactUseCase deleteExternalContactUseCase;
    /**
     * Built by CoroutineUtils.createScope in the constructor; getCoroutineContext returns its
     * context, which is how this class meets CoroutineScope.
     */
    public final ContextScope coroutineScope;
    /**
     * Holds one mutable form state; setters change fields on the held object and then call
     * setValue with that same instance so observers are notified.
     */
    public final MutableLiveData<ContactFormState> contactState;
    public final MutableLiveData<Boolean> loadingState;
    /**
     * Carries one-off events typed as Object: ContactsEmptyState from clickOnBack and ToastMessage
     * when a number cannot be formatted.
     */
    public final MutableLiveData<Object> eventState;
    /**
     * Every Rx observer started in this class is handed to this container with c(), and onCleared
     * calls d() on it.
     */
    public final CompositeDisposable disposables;
    /**
     * Null until loadContact runs; while it is null, clickOnModify and clickOnDelete send no
     * request.
     */
    public Long contactId;
    /**
     * Must be set through setMeViewModel before newItemNumber runs, which throws
     * UninitializedPropertyAccessException otherwise.
     */
    public MeViewModel meViewModel;

    public AddEditContactViewModel(Context context, AddExternalContactUseCase addExternalContactUseCase, ModifyExternalContactUseCase modifyExternalContactUseCase, GetExternalContactByIdUseCase getExternalContactByIdUseCase, GetTeamSocialServicesUseCase getTeamSocialServicesUseCase, DeleteExternalContactUseCase deleteExternalContactUseCase) {
        super();
        this.context = context;
        this.addExternalContactUseCase = addExternalContactUseCase;
        this.modifyExternalContactUseCase = modifyExternalContactUseCase;
        this.getExternalContactByIdUseCase = getExternalContactByIdUseCase;
        this.getTeamSocialServicesUseCase = getTeamSocialServicesUseCase;
        this.deleteExternalContactUseCase = deleteExternalContactUseCase;
        this.coroutineScope = CoroutineUtils.createScope();
        this.contactState = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.eventState = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        // Seeds a non-null state (first argument true, text fields and number list null, shared
        // false), so the setters normally take their mutate-in-place branch instead of building a
        // new state.
        this.contactState.setValue(new ContactFormState(true, null, null, null, false, null, 62));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    @Override
    public final LiveData getContactState() {
        return this.contactState;
    }

    @Override
    public final LiveData getLoadingState() {
        return this.loadingState;
    }

    @Override
    public final LiveData getEventState() {
        return this.eventState;
    }

    @Override
    public final void onCleared() {
        // Runs when the ViewModel is cleared, calling d() on the container every observer in this
        // class was handed to.
        this.disposables.d();
    }

    @Override
    public final void loadContact(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatObject("loadContact => contactId: ", contactId));
        // Stored before any loading starts, so later modify and delete calls target this contact
        // even if the load itself fails.
        this.contactId = contactId;
        CacheHelper cache = CacheHelper.instance;
        // The cache counts only when the object at this path is a TeamSocialServicesResponse;
        // anything else, including no entry, leads to the network fetch.
        Object cachedServices = cache.getObjectFromPath("SOCIAL_SERVICES");
        boolean isServicesResponse = cachedServices instanceof RingoverApiResponse.TeamSocialServicesResponse;
        Unit result = null;
        RingoverApiResponse.TeamSocialServicesResponse response;
        if (isServicesResponse) {
            response = (RingoverApiResponse.TeamSocialServicesResponse) cachedServices;
        } else {
            response = null;
        }

        if (response != null) {
            // The cached response is wrapped in TeamSocialServicesCallable and then in the source
            // passed on below.
            TeamSocialServicesCallable servicesCallable = new TeamSocialServicesCallable(response, 5);
            io.reactivex.internal.operators.observable.o_2 servicesSource = new io.reactivex.internal.operators.observable.o_2(servicesCallable);
            Object cachedContacts = cache.getObjectFromPath("CONTACTS_EXTERNAL");
            List contacts;
            // The contacts cache must be a List to be used; its element type is not checked here.
            if (cachedContacts instanceof List) {
                contacts = (List) cachedContacts;
            } else {
                contacts = null;
            }

            Unit done = Unit.INSTANCE;
            if (contacts != null) {
                ImmediateListCallable contactsCallable = new ImmediateListCallable(2, contacts);
                // Both cached sources and a TwoArgFunction wrapping CacheContactMerger go to
                // n9.f_2.e, and the result gets the main-thread scheduler through h and the io
                // worker scheduler through l; getContactExternal builds the same shape from
                // network sources.
                io.reactivex.internal.operators.observable.c0_2 zipped = n9.f_2.e(servicesSource,
                        new io.reactivex.internal.operators.observable.o_2(contactsCallable),
                        new TwoArgFunction(CacheContactMerger.INSTANCE, 6))
                        .h(SchedulerProvider.mainThread()).l(WorkerSchedulers.io);
                // Loading, result and error handlers each get their own ContactsCallbackAdapter
                // index: 20, 21 and 22 here, 23 to 25 in getContactExternal.
                CacheContactLoadingHandler subscribeLambda = new CacheContactLoadingHandler(this);
                ContactsCallbackAdapter subscribeAdapter = new ContactsCallbackAdapter(20, subscribeLambda);
                Action defaultAction = com.bumptech.glide.c_2.o;
                n9.f_2 lifecycle = new io.reactivex.internal.operators.observable.e_2(zipped, subscribeAdapter, defaultAction, 1);
                // Passed last into the f_2 wrapper at subscription; clickOnDelete and
                // getContactExternal use the same class with second arguments 0 and 2.
                ContactActionRunnable finishCallback = new ContactActionRunnable(this, 1);
                Consumer defaultConsumer = com.bumptech.glide.c_2.p;
                // Both the result and the error handler are given the requested contactId along
                // with the ViewModel.
                CacheContactResultHandler resultLambda = new CacheContactResultHandler(this, contactId);
                ContactsCallbackAdapter resultAdapter = new ContactsCallbackAdapter(21, resultLambda);
                CacheContactErrorHandler errorLambda = new CacheContactErrorHandler(this, contactId);
                ContactsCallbackAdapter errorAdapter = new ContactsCallbackAdapter(22, errorLambda);
                // RxJava's LambdaObserver takes onNext, onError, onComplete and onSubscribe in
                // that order, so merged values reach resultAdapter and failures reach
                // errorAdapter.
                LambdaObserver observer = new LambdaObserver<>(resultAdapter, errorAdapter, defaultAction, defaultConsumer);
                try {
                    lifecycle.j(new io.reactivex.internal.operators.observable.f_2(observer, defaultConsumer, defaultConsumer, defaultAction, finishCallback));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // Any other failure during subscription is rethrown wrapped as a NullPointerException
                    throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
                }
                // Handed to disposables only after subscription returns; if subscription threw,
                // the observer is never handed over.
                this.disposables.c(observer);
                result = done;
            }

            // Reached only when services were cached: result is still null here only if the
            // contacts cache was missing, and then the contact is fetched from the network
            // instead.
            if (result == null) {
                this.getContactExternal(contactId);
            }

            // Set in every case inside this block, so the final check does not fetch a second time
            // after the fetch above has already run.
            result = done;
        }

        // Result is null here only when no TeamSocialServicesResponse was cached; an empty cache,
        // for example, skips the whole block and makes exactly one network fetch here.
        if (result == null) {
            this.getContactExternal(contactId);
        }

    }

    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack =>");
        // Only posts ContactsEmptyState; what happens next is up to whoever observes eventState.
        this.eventState.setValue(ContactsEmptyState.INSTANCE);
    }

    @Override
    public final void addFixNumber(String value) {
        // Shortcut for clickOnAddNumber with the Fixe type, so the number goes through the same
        // formatting, duplicate check and invalid-number toast.
        this.clickOnAddNumber(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fixe, value);
    }

    @Override
    public final void setContactFirstName(String value) {
        MulticastLogger logger = Loggers.multiLogger;
        String message = "setContactFirstName => value: " + value;
        logger.debug(message);
        MutableLiveData liveData = this.contactState;
        ContactFormState state = (ContactFormState) liveData.getValue();
        if (state != null) {
            // An empty string is stored as null; setToRequestMap sends null as "", so clearing the
            // field yields "firstname": "" in the request.
            state.firstName = value.length() == 0 ? null : value;
        } else {
            String firstName = value.length() == 0 ? null : value;
            // With no state, a fresh one is built that carries only the first name, which
            // ContactFormState takes as its third argument.
            state = new ContactFormState(true, null, firstName, null, false, null, 58);
        }

        liveData.setValue(state);
    }

    @Override
    public final void setContactCompany(String value) {
        MulticastLogger logger = Loggers.multiLogger;
        String message = "setContactCompany => value: " + value;
        logger.debug(message);
        MutableLiveData liveData = this.contactState;
        ContactFormState state = (ContactFormState) liveData.getValue();
        if (state != null) {
            // Same empty-to-null rule as the first name; in the constructor below, company is the
            // fourth argument.
            state.company = value.length() == 0 ? null : value;
        } else {
            String company = value.length() == 0 ? null : value;
            state = new ContactFormState(true, null, null, company, false, null, 54);
        }

        liveData.setValue(state);
    }

    @Override
    public final void setContactLastName(String value) {
        MulticastLogger logger = Loggers.multiLogger;
        String message = "setContactLastName => value: " + value;
        logger.debug(message);
        MutableLiveData liveData = this.contactState;
        ContactFormState state = (ContactFormState) liveData.getValue();
        if (state != null) {
            // Same empty-to-null rule; lastName is the second constructor argument, unlike first
            // name (third) and company (fourth).
            state.lastName = value.length() == 0 ? null : value;
        } else {
            String lastName = value.length() == 0 ? null : value;
            state = new ContactFormState(true, lastName, null, null, false, null, 60);
        }

        liveData.setValue(state);
    }

    @Override
    public final void clickOnModify() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnModify =>");
        // Without form state nothing happens; otherwise any visible toast is dismissed before the
        // request is built.
        if ((ContactFormState) this.contactState.getValue() != null) {
            Lazy persistenceManager = PersistenceManager.instance$delegate;
            ToastUtils.getInstance().dismiss();
            logger.debug("modifyExternalContact =>");
            Number currentId = this.contactId;
            // Without a loaded contact id the click is ignored with no event or toast.
            if (currentId != null) {
                long id = currentId.longValue();
                // false returns the flat contact map, without the "contacts" wrapper that
                // clickOnSave uses.
                HashMap map = this.setToRequestMap(false);
                if (map != null) {
                    ModifyExternalContactParams params = new ModifyExternalContactParams(id, map);
                    // The use case's Completable is wrapped with the main-thread scheduler, then f
                    // is applied with the io worker scheduler, the same pattern as clickOnDelete.
                    io.reactivex.internal.operators.completable.d_2 scheduled = new io.reactivex.internal.operators.completable.d_2(this.modifyExternalContactUseCase.createCompletable(params), SchedulerProvider.mainThread(), 0).f(WorkerSchedulers.io);
                    ModifyExternalContactLoadingHandler subscribeLambda = new ModifyExternalContactLoadingHandler(this);
                    ContactsCallbackAdapter subscribeAdapter = new ContactsCallbackAdapter(13, subscribeLambda);
                    Action defaultAction = com.bumptech.glide.c_2.o;
                    io.reactivex.internal.operators.completable.f_2 peek = new io.reactivex.internal.operators.completable.f_2(scheduled, subscribeAdapter, defaultAction);
                    IndexedAction indexedCallback = new IndexedAction(14);
                    Consumer defaultConsumer = com.bumptech.glide.c_2.p;
                    n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(peek, defaultConsumer, indexedCallback);
                    ModifyContactRunnable idCallback = new ModifyContactRunnable(this, id);
                    ModifyExternalContactErrorHandler resultLambda = new ModifyExternalContactErrorHandler(this);
                    ContactsCallbackAdapter resultAdapter = new ContactsCallbackAdapter(14, resultLambda);
                    // RxJava's CallbackCompletableObserver takes the error consumer first and the
                    // completion action second, so ModifyExternalContactErrorHandler receives
                    // failures and ModifyContactRunnable, given the id, runs on success.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(resultAdapter, idCallback);
                    completable.d(observer);
                    this.disposables.c(observer);
                }
            }
        }

    }

    @Override
    public final void clickOnShareWithTeam() {
        Loggers.multiLogger.debug("clickOnShareWithTeam => ");
        MutableLiveData liveData = this.contactState;
        ContactFormState state = (ContactFormState) liveData.getValue();
        if (state != null) {
            // Each click flips the flag, so two clicks leave sharing as it was; with no state, the
            // new one starts shared (true as the fifth argument).
            state.shared = !state.shared;
        } else {
            state = new ContactFormState(true, null, null, null, true, null, 46);
        }

        liveData.setValue(state);
    }

    @Override
    public final void clickOnDelete() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnDelete =>");
        // Same guards as modify: needs a form state and a loaded contactId, and dismisses any
        // toast first.
        if ((ContactFormState) this.contactState.getValue() != null) {
            Lazy persistenceManager = PersistenceManager.instance$delegate;
            ToastUtils.getInstance().dismiss();
            logger.debug("deleteExternalContact =>");
            Number currentId = this.contactId;
            if (currentId != null) {
                long id = currentId.longValue();
                // Only the id is sent; the form content is not read for a delete.
                DeleteExternalContactParams params = new DeleteExternalContactParams(id);
                io.reactivex.internal.operators.completable.d_2 scheduled = new io.reactivex.internal.operators.completable.d_2(this.deleteExternalContactUseCase.createCompletable(params), SchedulerProvider.mainThread(), 0).f(WorkerSchedulers.io);
                DeleteExternalContactLoadingHandler subscribeLambda = new DeleteExternalContactLoadingHandler(this);
                ContactsCallbackAdapter subscribeAdapter = new ContactsCallbackAdapter(18, subscribeLambda);
                Action defaultAction = com.bumptech.glide.c_2.o;
                io.reactivex.internal.operators.completable.f_2 peek = new io.reactivex.internal.operators.completable.f_2(scheduled, subscribeAdapter, defaultAction);
                IndexedAction indexedCallback = new IndexedAction(16);
                Consumer defaultConsumer = com.bumptech.glide.c_2.p;
                n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(peek, defaultConsumer, indexedCallback);
                // Runs on completion, while errors go to AddEditDeleteExternalContactErrorHandler
                // through adapter 19.
                ContactActionRunnable finishCallback = new ContactActionRunnable(this, 0);
                AddEditDeleteExternalContactErrorHandler resultLambda = new AddEditDeleteExternalContactErrorHandler(this);
                ContactsCallbackAdapter resultAdapter = new ContactsCallbackAdapter(19, resultLambda);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(resultAdapter, finishCallback);
                completable.d(observer);
                this.disposables.c(observer);
            }
        }

    }

    @Override
    public final void setMeViewModel(MeViewModel meViewModel) {
        // Must be called before any number is added, since newItemNumber reads the user's country
        // code through this object.
        this.meViewModel = meViewModel;
    }

    @Override
    public final void clickOnSave() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnSave =>");
        if ((ContactFormState) this.contactState.getValue() != null) {
            Lazy persistenceManager = PersistenceManager.instance$delegate;
            ToastUtils.getInstance().dismiss();
            logger.debug("addExternalContact =>");
            // true nests the contact map under "contacts", unlike modify, which sends the flat
            // map.
            HashMap map = this.setToRequestMap(true);
            if (map != null) {
                ContactParams params = new ContactParams(map);
                // Single-based counterpart of the modify chain: wrapped with the main-thread
                // scheduler, then given the io worker scheduler through h.
                io.reactivex.internal.operators.single.i_2 scheduled = new io.reactivex.internal.operators.single.i_2(this.addExternalContactUseCase.createSingle(params), SchedulerProvider.mainThread(), 0).h(WorkerSchedulers.io);
                AddExternalContactLoadingHandler subscribeLambda = new AddExternalContactLoadingHandler(this);
                ContactsCallbackAdapter subscribeAdapter = new ContactsCallbackAdapter(15, subscribeLambda);
                io.reactivex.internal.operators.single.d_2 peek = new io.reactivex.internal.operators.single.d_2(scheduled, subscribeAdapter, 1);
                IndexedAction indexedCallback = new IndexedAction(15);
                n9.n_2 single = new io.reactivex.internal.operators.single.i_2(peek, indexedCallback, 2);
                AddExternalContactSuccessHandler successLambda = new AddExternalContactSuccessHandler(this);
                ContactsCallbackAdapter successAdapter = new ContactsCallbackAdapter(16, successLambda);
                AddExternalContactErrorHandler errorLambda = new AddExternalContactErrorHandler(this);
                ContactsCallbackAdapter errorAdapter = new ContactsCallbackAdapter(17, errorLambda);
                // RxJava's ConsumerSingleObserver passes the success value to its first consumer
                // and the error to its second.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successAdapter, errorAdapter);
                single.f(observer);
                this.disposables.c(observer);
            }
        }

    }

    /**
     * Builds the request body from the current form, or returns null with no state, in which case
     * save and modify send nothing. Example: firstName "Ana", other text null, not shared, no
     * numbers gives {is_shared=false, firstname=Ana, lastname="", company="", numbers=[]}. With
     * first=false that map is returned as it is; with first=true it goes under "contacts" after
     * passing through l0_2.t.
     */
    public final HashMap<String, Object> setToRequestMap(boolean first) {
        ContactFormState state = (ContactFormState) this.contactState.getValue();
        HashMap result;
        if (state != null) {
            ArrayList numbers = new ArrayList<>();
            // Each number becomes {"number": item.number, "type": API string for item.type},
            // keeping list order.
            for (PhoneNumberState item : (List<PhoneNumberState>) state.phoneNumberList) {
                Map numberMap = new HashMap<>();
                numberMap.put("number", item.number);
                numberMap.put("type",
                        RingoverApiResponse.PhoneNumberResponse.Companion.addContactPhoneNumberTypeString(item.type));
                numbers.add(numberMap);
            }

            HashMap contactMap = new HashMap<>();
            contactMap.put("is_shared", state.shared);
            String firstName = state.firstName;
            // Null text fields are sent as empty strings rather than left out of the map.
            contactMap.put("firstname", firstName == null ? "" : firstName);
            String lastName = state.lastName;
            contactMap.put("lastname", lastName == null ? "" : lastName);
            String company = state.company;
            contactMap.put("company", company != null ? company : "");
            contactMap.put("numbers", numbers);
            // Modify requests stop here with the flat map.
            if (!first) {
                return contactMap;
            }

            result = new HashMap<>();
            result.put("contacts", com.google.android.play.core.assetpacks.l0_2.t(contactMap));
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Turns a raw number into a PhoneNumberState, or returns null when formatting yields nothing;
     * clickOnAddNumber turns that null into an invalid-number toast.
     */
    public final PhoneNumberState newItemNumber(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type, String number, boolean newItem) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("newItemNumber => type: " + type + ", number: " + number);
        Context context = this.context;
        MeViewModel me = this.meViewModel;
        PhoneNumberState item = null;
        // Kotlin's check for an unset lateinit property: this call throws, so execution never goes
        // on with me null.
        if (me == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
        }

        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Integer countryCode;
        // The country code is null when no user has been emitted yet or the user has no settings,
        // and the formatter then receives null.
        if (user != null && (settings = user.getSettings()) != null) {
            countryCode = settings.getCc();
        } else {
            countryCode = null;
        }

        // The pair's first item (a BigInteger) and second item (a String) are both stored in the
        // new item; a null pair leaves item null.
        Pair formattedNumber = retrofit2.d_2.n(context, number, countryCode, newItem, false, 32);
        if (formattedNumber != null) {
            logger.debug("newItemNumber => formatted: " + formattedNumber);
            // The same random id goes into the item and into its NewItemNumberDeleteAction, tying
            // the action to this entry.
            String id = UUID.randomUUID().toString();
            int icon;
            switch (type) {
                case Mobile:
                    icon = R.drawable.ic_mobile;
                    break;
                case Fax:
                    icon = R.drawable.ic_fax;
                    break;
                case Office:
                    icon = R.drawable.ic_work_24px;
                    break;
                // Fixe and any other type fall back to the fixed-line icon.
                default:
                    icon = R.drawable.ic_fix;
                    break;
            }

            item = new PhoneNumberState(id, (BigInteger) formattedNumber.getFirst(), (String) formattedNumber.getSecond(), type, icon,
                    new NewItemNumberDeleteAction(this, id));
        }

        return item;
    }

    @Override
    public final void clickOnAddNumber(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type, String phoneNumber) {
        MulticastLogger logger = Loggers.multiLogger;
        String message = "clickOnAddNumber => type: " + type + ", number: " + phoneNumber;
        logger.debug(message);
        PhoneNumberState item = this.newItemNumber(type, phoneNumber, true);
        Unit result;
        if (item != null) {
            ArrayList list = new ArrayList<>();
            MutableLiveData liveData = this.contactState;
            ContactFormState state = (ContactFormState) liveData.getValue();
            if (state != null) {
                // Duplicates are detected by comparing number fields with null-safe equality; an
                // empty list counts as new straight away.
                Iterable numbers = (Iterable) state.phoneNumberList;
                boolean isNew;
                if (numbers instanceof Collection && ((Collection) numbers).isEmpty()) {
                    isNew = true;
                } else {
                    isNew = true;
                    Iterator iterator = numbers.iterator();
                    while (iterator.hasNext()) {
                        PhoneNumberState existing = (PhoneNumberState) iterator.next();
                        if (Intrinsics.areEqual(existing.number, item.number)) {
                            isNew = false;
                            break;
                        }
                    }
                }

                // A duplicate leaves the list untouched, yet the state is still emitted below; a
                // new number goes into a fresh copy that replaces phoneNumberList rather than
                // being appended to the old list.
                if (isNew) {
                    list.addAll((Collection) state.phoneNumberList);
                    list.add(item);
                    state.phoneNumberList = list;
                }
            } else {
                list.add(item);
                // With no state, the new one holds just this number, passed as the sixth argument.
                state = new ContactFormState(true, null, null, null, false, list, 30);
            }

            liveData.setValue(state);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // A null result means formatting failed: an unusable entry posts a ToastMessage with
        // R.string.error_number_invalid to eventState and leaves the form unchanged.
        if (result == null) {
            MutableLiveData events = this.eventState;
            String errorMessage = this.context.getString(R.string.error_number_invalid);
            events.setValue(new ToastMessage(errorMessage));
        }

    }

    /**
     * Network path of loadContact: requests team social services and the contact by id, passes
     * both with a TwoArgFunction wrapping ContactExternalMerger to n9.f_2.e, and subscribes the
     * same way as the cached path.
     */
    public final void getContactExternal(long contactId) {
        // The use case's execute(null) result is cast to Single before being turned into an
        // Observable.
        Observable servicesObservable = ((Single) this.getTeamSocialServicesUseCase.execute(null)).toObservable();
        GetExternalContactParams params = new GetExternalContactParams(contactId);
        io.reactivex.internal.operators.observable.c0_2 zipped = n9.f_2.e(servicesObservable, this.getExternalContactByIdUseCase.createSingle(params).toObservable(),
                new TwoArgFunction(ContactExternalMerger.INSTANCE, 7))
                .h(SchedulerProvider.mainThread()).l(WorkerSchedulers.io);
        ContactExternalLoadingHandler subscribeLambda = new ContactExternalLoadingHandler(this);
        ContactsCallbackAdapter subscribeAdapter = new ContactsCallbackAdapter(23, subscribeLambda);
        Action defaultAction = com.bumptech.glide.c_2.o;
        n9.f_2 lifecycle = new io.reactivex.internal.operators.observable.e_2(zipped, subscribeAdapter, defaultAction, 1);
        ContactActionRunnable finishCallback = new ContactActionRunnable(this, 2);
        Consumer defaultConsumer = com.bumptech.glide.c_2.p;
        ContactExternalResultHandler resultLambda = new ContactExternalResultHandler(this);
        ContactsCallbackAdapter resultAdapter = new ContactsCallbackAdapter(24, resultLambda);
        AddEditContactExternalErrorHandler errorLambda = new AddEditContactExternalErrorHandler(this);
        ContactsCallbackAdapter errorAdapter = new ContactsCallbackAdapter(25, errorLambda);
        // Same LambdaObserver layout as the cached path: values go to ContactExternalResultHandler
        // and errors to AddEditContactExternalErrorHandler.
        LambdaObserver observer = new LambdaObserver<>(resultAdapter, errorAdapter, defaultAction, defaultConsumer);
        try {
            lifecycle.j(new io.reactivex.internal.operators.observable.f_2(observer, defaultConsumer, defaultConsumer, defaultAction, finishCallback));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other failure during subscription is rethrown wrapped as a NullPointerException
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        // Handed to disposables only once subscription has returned without throwing.
        this.disposables.c(observer);
    }
}
