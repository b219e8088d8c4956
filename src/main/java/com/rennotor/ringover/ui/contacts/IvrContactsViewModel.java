/*
 * Shows team IVR standards as a contact list. Raw standards come from an in-memory list, a file
 * cache named TEAM_STANDARDS, or getTeamStandardsUseCase, and toContactResponses can turn
 * standards into ContactResponse objects. finalizeContacts maps contacts to clickable
 * ContactItemViewObjects and hands them, ordered by title, to contactsLiveData. loadContacts and
 * search choose between the full list and getSearchContacts, which filters the in-memory list by
 * name. Both Rx subscriptions are added to disposables and carry a HideLoadingRunnable that sets
 * loading back to false. setParentViewModel must run before getSearch can return and before
 * loadContacts does anything.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.contacts.ContactsCallbackAdapter;
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.TeamStandardsCallable;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.utils.DateUtils;

import e7.Intrinsics;
import kotlin.Unit;
import io.reactivex.Single;
import disposables.CompositeDisposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class IvrContactsViewModel extends ContactsViewModel {
    /**
     * Assigned only in setParentViewModel; getSearch will not return it while it is still null.
     */
    public LiveData searchLiveData;
    /**
     * Set once by setParentViewModel and never replaced; loadContacts does nothing while it is
     * null.
     */
    public ContactsListViewModel2 parentViewModel;
    /**
     * In-memory list of ContactResponse objects. While it is null, getIvrContacts falls back to
     * the file cache and getSearchContacts triggers a forced fetch.
     */
    public List ivrContacts;
    public final Context context;
    public final GetTeamStandardsUseCase getTeamStandardsUseCase;
    public final androidx.lifecycle.d0_2 contactsLiveData;
    public final androidx.lifecycle.d0_2 loadingLiveData;
    public final androidx.lifecycle.d0_2 eventsLiveData;
    /**
     * Collects the observers from getIvrContacts and getTeamIvrs; onCleared calls d() on it.
     */
    public final CompositeDisposable disposables;

    /**
     * Builds one ContactResponse per standard, in input order. id, toggleRecord, phone numbers and
     * color are copied, and the standard's name fills both the first and the third
     * ContactNameResponse slots. Every other field is null or a fixed boolean. An empty input
     * gives an empty list.
     */
    public static final ArrayList toContactResponses(IvrContactsViewModel viewModel, List standards) {
        ArrayList contacts = new ArrayList<>();
        for (RingoverApiResponse.StandardResponse standard : (List<RingoverApiResponse.StandardResponse>) standards) {
            long id = standard.getId();
            boolean toggleRecord = standard.getToggleRecord();
            RingoverApiResponse.ContactNameResponse name = new RingoverApiResponse.ContactNameResponse(standard.getName(),
                    null, standard.getName(), null);
            List<RingoverApiResponse.PhoneNumberResponse> phoneNumbers = standard.getPhoneNumbers();
            String color = standard.getColor();
            contacts.add(new RingoverApiResponse.ContactResponse(id, null, false, false, null, null, null, name, null,
                    null, color, null, null, null, null, null, null, null, null, null, phoneNumbers, false, true, false,
                    toggleRecord, false));
        }
        return contacts;
    }

    // Bit 0 of defaultsMask makes "forced" fall back to false.
    public static void getIvrContacts(IvrContactsViewModel viewModel, boolean forced, int defaultsMask) {
        // Worked masks: callers pass 2, where 2 & 1 = 0 leaves forced as given, or 3 (from
        // search), where 3 & 1 = 1 forces it to false.
        if ((defaultsMask & 1) != 0) {
            forced = false;
        }
        cc.a_2 logger = cc.c_2.a;
        logger.a("getIvrContacts => forced: " + forced + ", fromSearchContacts: false");
        // An unforced load tries the in-memory list, then the file cache, and may still fall
        // through to getTeamIvrs. A forced load skips straight to getTeamIvrs(false), so the
        // caller's true does not reach that method.
        if (!forced) {
            List cachedContacts = viewModel.ivrContacts;
            RingoverApiResponse.TeamStandardsResponse teamStandards = null;
            Unit finalized;
            // A non-null in-memory list is published at once and ends the call, so no file read or
            // network request happens, however old the data is.
            if (cachedContacts != null) {
                viewModel.finalizeContacts(cachedContacts);
                finalized = Unit.INSTANCE;
            } else {
                finalized = null;
            }
            if (finalized != null) {
                return;
            }
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            Object dateUtilsCompanion = DateUtils.class;
            CacheHelper cache = CacheHelper.instance;
            // Age of the TEAM_STANDARDS file measured against the current time; it feeds both the
            // success handler and the refresh check below.
            long intervalInMinutes = DateUtils.minutesBetween(cache.getFileLastModified("TEAM_STANDARDS"), timeInMillis);
            logger.a(AppUtils.concatLong("getIvrContacts => intervalTeamInMinutes: ", intervalInMinutes));
            Object cached = cache.getObjectFromPath("TEAM_STANDARDS");
            // instanceof also rejects null, so a missing or differently typed cache entry leaves
            // teamStandards null and skips the cached emission.
            if (cached instanceof RingoverApiResponse.TeamStandardsResponse) {
                teamStandards = (RingoverApiResponse.TeamStandardsResponse) cached;
            }
            if (teamStandards != null) {
                logger.a("getIvrContacts => completed from cache: " + teamStandards);
                // The cached response becomes the source of an Rx chain. Its success handler
                // receives the cache age and false, and HideLoadingRunnable kind 0 is attached
                // when subscribing.
                TeamStandardsCallable callable = new TeamStandardsCallable(teamStandards, 4);
                io.reactivex.internal.operators.observable.c0_2 scheduled = new io.reactivex.internal.operators.observable.o_2(callable)
                        .h(o9.c_2.a()).l(ca.e_2.b);
                IvrContactsViewModelImplGetIvrContactsSuccess onSubscribe = new IvrContactsViewModelImplGetIvrContactsSuccess(viewModel);
                ContactsCallbackAdapter onSubscribeConsumer = new ContactsCallbackAdapter(7, onSubscribe);
                t9.a_2 noOpAction = com.bumptech.glide.c_2.o;
                n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(scheduled, onSubscribeConsumer, noOpAction, 1);
                HideLoadingRunnable hideLoading = new HideLoadingRunnable(viewModel, 0);
                b8.a_2 noOpConsumer = com.bumptech.glide.c_2.p;
                IvrContactsViewModelImplGetIvrContactsStandards onSuccess = new IvrContactsViewModelImplGetIvrContactsStandards(viewModel,
                        intervalInMinutes, false);
                ContactsCallbackAdapter onNextConsumer = new ContactsCallbackAdapter(8, onSuccess);
                IvrContactsViewModelImplGetIvrContactsError onFailure = new IvrContactsViewModelImplGetIvrContactsError(viewModel);
                ContactsCallbackAdapter onErrorConsumer = new ContactsCallbackAdapter(9, onFailure);
                LambdaObserver observer = new LambdaObserver<>(onNextConsumer, onErrorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                // A NullPointerException is rethrown unchanged. Any other Throwable is passed to
                // AppUtils.toNullPointerException with the message shown, and the returned value
                // is thrown.
                try {
                    observable.j(new io.reactivex.internal.operators.observable.f_2(observer, noOpConsumer, noOpConsumer,
                            noOpAction, hideLoading));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                CompositeDisposable disposables = viewModel.disposables;
                Intrinsics.l(disposables, "disposables");
                // The observer is added only after the subscribe call returns, so an exception
                // thrown above leaves nothing added here.
                disposables.c(observer);
            }
            // Refresh check: the age is cast to int and compared with the default_long_cache_ttl
            // integer resource. With a ttl of 60, an age of 45 returns here, while 90 falls
            // through to getTeamIvrs after any cached emission above. The check runs whether or
            // not a cached object was found, so a recent file with no usable object also returns
            // without a network call.
            if ((int) intervalInMinutes <= viewModel.context.getResources().getInteger(R.integer.default_long_cache_ttl)) {
                return;
            }
        }
        viewModel.getTeamIvrs(false);
    }

    @Override
    public final void onCleared() {
        // Hands every subscription collected by getIvrContacts and getTeamIvrs to disposables.d()
        // when the model is cleared.
        disposables.d();
    }

    @Override
    public final LiveData getLoading() {
        return loadingLiveData;
    }

    @Override
    public final LiveData getEvents() {
        return eventsLiveData;
    }

    @Override
    public final LiveData getSearch() {
        // searchLiveData exists only after setParentViewModel; before that, this getter ends in
        // Intrinsics.J and throw null instead of returning.
        LiveData search = searchLiveData;
        if (search == null) {
            Intrinsics.J("search");
            throw null;
        }
        return search;
    }

    @Override
    public final LiveData getContacts() {
        return contactsLiveData;
    }

    @Override
    public final void loadContacts(boolean forced) {
        // Without a parent model there is no query source, so the call does nothing.
        ContactsListViewModel2 parent = this.parentViewModel;
        if (parent != null) {
            cc.a_2 logger = cc.c_2.a;
            String message = r.a_2.b("loadContacts => has search query: ", parent.getSearchQuery());
            logger.a(message);
            String query = parent.getSearchQuery();
            Unit handled;
            // A null query and an empty query both load the full list, passing forced through with
            // mask 2. A non-empty query is filtered locally and forced is ignored. getSearchQuery
            // is read twice, once for the log and once here.
            if (query != null) {
                if (query.length() == 0) {
                    getIvrContacts(this, forced, 2);
                } else {
                    getSearchContacts(query);
                }
                handled = Unit.INSTANCE;
            } else {
                handled = null;
            }
            if (handled == null) {
                getIvrContacts(this, forced, 2);
            }
        }
    }

    @Override
    public final void search(String query) {
        Intrinsics.l(query, "query");
        cc.c_2.a.a("search => query: ".concat(query));
        // An empty query loads the unforced full list through mask 3; any other query filters the
        // in-memory list.
        if (query.length() == 0) {
            getIvrContacts(this, false, 3);
        } else {
            getSearchContacts(query);
        }
    }

    @Override
    public final void setParentViewModel(ContactsListViewModel2 parentViewModel, MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");
        // Only the first call binds. Later calls keep the first parent even when a different one
        // is passed. searchLiveData is derived from the parent's getContactsList through q0_2.e
        // with IvrContactsViewModelImplSetParentViewModelIdentity.INSTANCE.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel;
            searchLiveData = androidx.lifecycle.q0_2.e(parentViewModel.getContactsList(),
                    IvrContactsViewModelImplSetParentViewModelIdentity.INSTANCE);
        }
    }

    public final void finalizeContacts(List contacts) {
        // The list returned by AppUtils.logAndNewList, called with the logger and this message,
        // collects the mapped rows.
        ArrayList viewObjects = AppUtils.logAndNewList(cc.c_2.a,
                AppUtils.concatObject("finalizeContacts => ", contacts), new Object[0]);
        for (RingoverApiResponse.ContactResponse contact : (List<RingoverApiResponse.ContactResponse>) contacts) {
            MeViewModel mapperCompanion = ContactItemViewObjectMapper.INSTANCE.getUserSession();
            ContactItemViewObject viewObject = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contact);
            // A contact that the mapper turns into null is dropped. Each kept row gets a click
            // handler that captures this model and the row itself.
            if (viewObject != null) {
                viewObject.setOnClickItem(new IvrContactsViewModelImplFinalizeClick(this, viewObject));
                viewObjects.add(viewObject);
            }
        }
        // The comparator puts null titles first and then uses natural String order, which is
        // case-sensitive. For example, titles Zed, null and abc come out as null, Zed, abc,
        // because uppercase letters sort before lowercase. The result goes to contactsLiveData.
        contactsLiveData.i(kotlin.collections.n_2.c0((List<ContactItemViewObject>) viewObjects, java.util.Comparator.comparing(ContactItemViewObject::getTitle, java.util.Comparator.nullsFirst(java.util.Comparator.<String>naturalOrder()))));
    }

    public final void getSearchContacts(String query) {
        cc.c_2.a.a(r.a_2.b("getSearchContacts => query: ", query));
        List contacts = ivrContacts;
        Unit searched;
        if (contacts != null) {
            ArrayList matches = new ArrayList<>();
            for (Object item : (Iterable) contacts) {
                RingoverApiResponse.ContactNameResponse name = ((RingoverApiResponse.ContactResponse) item).getName();
                String formatted;
                // A missing name or formatted value counts as an empty string; the contact is
                // still tested, not skipped.
                if (name == null || (formatted = name.getFormatted()) == null) {
                    formatted = "";
                }
                // Both sides are lowercased with Locale.ROOT, so the device locale cannot change
                // which contacts match.
                Locale locale = Locale.ROOT;
                String formattedLower = formatted.toLowerCase(locale);
                Intrinsics.k(formattedLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String queryLower = query.toLowerCase(locale);
                Intrinsics.k(queryLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // Matching uses kotlin.text.n_2.k0 on the lowercased pair. search and loadContacts
                // send empty queries elsewhere, so the query here is non-empty.
                if (kotlin.text.n_2.k0(formattedLower, queryLower)) {
                    matches.add(item);
                }
            }
            // The filtered subset goes through the same mapping and title ordering as the full
            // list, so results appear in title order, not cache order.
            finalizeContacts(matches);
            searched = Unit.INSTANCE;
        } else {
            searched = null;
        }
        // With no in-memory list there is nothing to filter. forced true with mask 2 skips both
        // caches and goes to getTeamIvrs.
        if (searched == null) {
            cc.c_2.a.a("getSearchContacts => no ivr contacts, first retrieve ivr contacts.");
            getIvrContacts(this, true, 2);
        }
    }

    public final void getTeamIvrs(boolean forced) {
        // The source is getTeamStandardsUseCase.execute(null), wrapped with o9.c_2.a() and
        // ca.e_2.b. An on-subscribe handler and HideLoadingRunnable kind 1 are added after that.
        io.reactivex.internal.operators.single.i_2 scheduled = new io.reactivex.internal.operators.single.i_2(getTeamStandardsUseCase.execute(null), o9.c_2.a(), 0).h(ca.e_2.b);
        IvrContactsViewModelImplGetTeamIvrsSuccess onSubscribe = new IvrContactsViewModelImplGetTeamIvrsSuccess(this);
        ContactsCallbackAdapter onSubscribeConsumer = new ContactsCallbackAdapter(10, onSubscribe);
        io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled,
                onSubscribeConsumer, 1);
        HideLoadingRunnable hideLoading = new HideLoadingRunnable(this, 1);
        Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, hideLoading, 2);
        // The forced flag reaches only the success handler; it does not change the request itself.
        IvrContactsViewModelImplGetTeamIvrsStandards onSuccess = new IvrContactsViewModelImplGetTeamIvrsStandards(this, forced);
        ContactsCallbackAdapter onSuccessConsumer = new ContactsCallbackAdapter(11, onSuccess);
        IvrContactsViewModelImplGetTeamIvrsError onFailure = new IvrContactsViewModelImplGetTeamIvrsError(this);
        ContactsCallbackAdapter onErrorConsumer = new ContactsCallbackAdapter(12, onFailure);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccessConsumer, onErrorConsumer);
        single.subscribe(observer);
        CompositeDisposable disposables = this.disposables;
        Intrinsics.l(disposables, "disposables");
        // Added after subscribe so that onCleared reaches this request as well.
        disposables.c(observer);
    }

    /**
     * Both dependencies are passed to Intrinsics.l. The three LiveData holders and the disposable
     * container are created here and never replaced, while parentViewModel, searchLiveData and
     * ivrContacts start as null.
     */
    public IvrContactsViewModel(Context context, GetTeamStandardsUseCase getTeamStandardsUseCase) {
        Intrinsics.l(context, "context");
        Intrinsics.l(getTeamStandardsUseCase, "getTeamStandardsUseCase");
        this.context = context;
        this.getTeamStandardsUseCase = getTeamStandardsUseCase;
        contactsLiveData = new androidx.lifecycle.d0_2();
        loadingLiveData = new androidx.lifecycle.d0_2();
        eventsLiveData = new androidx.lifecycle.d0_2();
        disposables = new CompositeDisposable();
    }
}
