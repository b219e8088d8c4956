/*
 * Builds contact list items from team user groups and publishes them sorted by title, taking them
 * from an in-memory list, a file cache or the network. initialize must run first: it stores the
 * parent view model whose search query setShowNotes reads, and it builds the LiveData that
 * getNumbers returns. setShowNotes and setContactName send an empty or absent query to
 * getUserGroupContacts and any other text to getSearchContacts. getSearchContacts filters
 * allContacts, or starts a fetch when that list is null. Both subscriptions made here are added to
 * disposables so that onCleared can dispose of them.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase;
import com.rennotor.appcore.business.contacts.ContactsCallbackAdapter;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.utils.DateUtils;

import disposables.CompositeDisposable;
import app.logging.Loggers;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.EmptyList;

public final class TeamUserGroupsViewModelImpl extends ContactDetailsCallLogViewModel {

    /**
     * Read only to get the cache TTL integer resource in getUserGroupContacts.
     */
    public final Context context;
    public final GetTeamUserGroupsUseCase teamUserGroupsUseCase;

    /**
     * Receives the sorted items from finalizeContacts; getUser exposes it.
     */
    public final androidx.lifecycle.d0_2 contacts = new androidx.lifecycle.d0_2();
    /**
     * Exposed through getCallLogs.
     */
    public final androidx.lifecycle.d0_2 error = new androidx.lifecycle.d0_2();
    /**
     * Exposed through getContactDetails.
     */
    public final androidx.lifecycle.d0_2 loading = new androidx.lifecycle.d0_2();

    /**
     * Set by the first initialize call. While it is null, setShowNotes does nothing.
     */
    public ContactsListViewModel2 parentViewModel;

    /**
     * Built in initialize from the parent's contacts list. getNumbers throws
     * UninitializedPropertyAccessException until then.
     */
    public LiveData searchQuery;

    /**
     * When non-null, both getUserGroupContacts (when not forced) and getSearchContacts work from
     * this list without a request. When null, a search starts a fetch instead.
     */
    public List allContacts;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public TeamUserGroupsViewModelImpl(Context context,
                                       GetTeamUserGroupsUseCase getTeamUserGroupsUseCase) {
        super();

        this.context = context;
        this.teamUserGroupsUseCase = getTeamUserGroupsUseCase;
    }

    @Override
    public void onCleared() {
        // Disposes both the cache subscription and the network subscription, so their callbacks
        // stop once the view model is cleared.
        disposables.disposeAll();
    }

    @Override
    public LiveData getCallLogs() {
        return error;
    }

    @Override
    public LiveData getContactDetails() {
        return loading;
    }

    @Override
    public LiveData getNumbers() {
        if (searchQuery != null) {
            return searchQuery;
        }

        throw new UninitializedPropertyAccessException("lateinit property search has not been initialized");
    }

    @Override
    public LiveData getUser() {
        return contacts;
    }

    @Override
    public void setShowNotes(boolean forced) {
        // Without a parent there is no query to read, so the call is ignored.
        if (parentViewModel != null) {
            String query = parentViewModel.getSearchQuery();

            Loggers.multiLogger.debug("loadTeamUserGroups => has search query: " + parentViewModel.getSearchQuery());

            // Flags 2 leaves bit 0 clear, so the caller's forced value is kept. A null query and
            // an empty query both reload the groups, and only non-empty text filters.
            if (query != null) {
                if (query.length() == 0) {
                    getUserGroupContacts(this, forced, 2);
                } else {
                    getSearchContacts(query);
                }
            }

            if (query == null) {
                getUserGroupContacts(this, forced, 2);
            }
        }
    }

    @Override
    public void setContactName(String query) {
        Loggers.multiLogger.debug("search => query: " + query);

        // query must be non-null. Flags 3 sets bit 0, so clearing the search never forces a
        // reload; it reuses allContacts or the cache when they are available.
        if (query.length() == 0) {
            getUserGroupContacts(this, false, 3);
        } else {
            getSearchContacts(query);
        }
    }

    @Override
    public void initialize(ContactsListViewModel2 parentViewModel,
                           MeViewModel meViewModel) {

        // Only the first call takes effect. Later calls keep the original parent and searchQuery.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel;
            this.searchQuery = androidx.lifecycle.q0_2.e(parentViewModel.getContactsList(), IvrContactsViewModelImplSetParentViewModelIdentity.INSTANCE);
        }
    }

    /**
     * Maps the response contacts to list items, attaches a click action to each one and publishes
     * them sorted by title.
     */
    public final void finalizeContacts(List contactsList) {
        ArrayList list = AppUtils.logAndNewList(Loggers.multiLogger,
                AppUtils.concatList("finalizeContacts => ", contactsList), new Object[0]);

        for (RingoverApiResponse.ContactResponse contact : (List<RingoverApiResponse.ContactResponse>) contactsList) {
            // A contact that the mapper turns into null is dropped rather than shown.
            ContactItemViewObject contactItemViewObject = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contact);

            if (contactItemViewObject != null) {
                contactItemViewObject.setOnClickItem(new TeamUserGroupsGroupItemClickAction(this, contactItemViewObject));
                list.add(contactItemViewObject);
            }
        }

        // Titles are compared in natural order with null titles placed first. For example, titles
        // "b", null, "a" come out as null, "a", "b".
        contacts.i(kotlin.collections.n_2.c0((List<ContactItemViewObject>) list, java.util.Comparator.comparing(ContactItemViewObject::getTitle, java.util.Comparator.nullsFirst(java.util.Comparator.<String>naturalOrder()))));
    }

    // Bit 0 of flags resets forced to its default value (false).
    public static void getUserGroupContacts(TeamUserGroupsViewModelImpl teamUserGroupsViewModelImpl, boolean forced, int flags) {
        final boolean isForced;

        // For example, flags 2 gives 2 & 1 = 0, so forced is kept. Flags 3 gives 1, so isForced is
        // false whatever forced was.
        if ((flags & 1) != 0) {
            isForced = false;
        } else {
            isForced = forced;
        }

        Loggers.multiLogger.debug("getUserGroupContacts => forced: " + isForced + ", fromSearchContacts: false");

        // A forced call skips the memory and cache steps and goes straight to the network request
        // below.
        if (!isForced) {
            List list = teamUserGroupsViewModelImpl.allContacts;
            // Data already held in memory wins, with no cache read and no TTL check.
            if (list != null) {
                teamUserGroupsViewModelImpl.finalizeContacts(list);
                return;
            }

            final long currentTime = Calendar.getInstance().getTimeInMillis();
            CacheHelper cacheHelper = CacheHelper.instance;
            // Age of the cached file in whole minutes, used both by the result handler and by the
            // TTL check below.
            final long intervalTeamInMinutes = DateUtils.minutesBetween(cacheHelper.getFileLastModified("TEAM_USER_GROUPS"), currentTime);

            Loggers.multiLogger.debug(AppUtils.concatLong("getUserGroupContacts => intervalTeamInMinutes: ", intervalTeamInMinutes));

            RingoverApiResponse.UserGroupsResponse userGroups = null;
            Object object = cacheHelper.getObjectFromPath("TEAM_USER_GROUPS");

            // Any cached object that is not a UserGroupsResponse, including null, counts as a
            // cache miss.
            if (object instanceof RingoverApiResponse.UserGroupsResponse) {
                userGroups = (RingoverApiResponse.UserGroupsResponse) object;
            }

            // On a cache hit, the cached groups are emitted through a reactive chain. The result
            // handler receives the cache age and false; failures go to
            // UserGroupContactsErrorHandler.
            if (userGroups != null) {
                Loggers.multiLogger.debug("getUserGroupContacts => completed from cache: " + userGroups);
                final RingoverApiResponse.UserGroupsResponse cachedGroups = userGroups;
                java.util.concurrent.Callable cachedGroupsProvider = () -> cachedGroups;
                io.reactivex.internal.operators.observable.c0_2 subscribeOnWithErrorHandler = new io.reactivex.internal.operators.observable.o_2(cachedGroupsProvider)
                        .h(o9.c_2.a()).l(ca.e_2.b);
                UserGroupContactsLoadingObserver cacheCallback = new UserGroupContactsLoadingObserver(teamUserGroupsViewModelImpl);
                ContactsCallbackAdapter cacheConsumer = new ContactsCallbackAdapter(8, cacheCallback);
                t9.a_2 onCompleteEvent = com.bumptech.glide.c_2.o;
                n9.f_2 doUiJob = new io.reactivex.internal.operators.observable.e_2(subscribeOnWithErrorHandler, cacheConsumer, onCompleteEvent, 1);
                ContactsRefreshRunnable refreshRunnable = new ContactsRefreshRunnable(teamUserGroupsViewModelImpl, 0);
                b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                UserGroupContactsResponseHandler resultCallback = new UserGroupContactsResponseHandler(teamUserGroupsViewModelImpl,
                        intervalTeamInMinutes, false);
                ContactsCallbackAdapter doOnEvent = new ContactsCallbackAdapter(9, resultCallback);
                UserGroupContactsErrorHandler errorCallback = new UserGroupContactsErrorHandler(teamUserGroupsViewModelImpl);
                ContactsCallbackAdapter doOnError = new ContactsCallbackAdapter(10, errorCallback);

                LambdaObserver consumerObserver = new LambdaObserver<>(doOnEvent, doOnError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

                // A NullPointerException is rethrown as is. Any other Throwable is rethrown
                // through AppUtils.toNullPointerException.
                try {
                    doUiJob.j(new io.reactivex.internal.operators.observable.f_2(consumerObserver, emptyConsumer, emptyConsumer, onCompleteEvent, refreshRunnable));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable throwable) {
                    throw AppUtils.toNullPointerException(throwable, throwable,
                            "Actually not, but can't throw other exceptions due to RS", throwable);
                }

                // Registered so that onCleared can dispose of the cache subscription.
                CompositeDisposable disposables = teamUserGroupsViewModelImpl.disposables;
                disposables.add(consumerObserver);

            }

            // TTL - timeToLive
            boolean thresholdPassed = (int) intervalTeamInMinutes > teamUserGroupsViewModelImpl.context.getResources().getInteger(R.integer.default_long_cache_ttl);
            if (!thresholdPassed) {
                return;
            }
        }

        // Reached when forced, or when the data is older than the TTL. The fetch is always started
        // with force false.
        teamUserGroupsViewModelImpl.getTeamUserGroups(false);
    }

    /**
     * Filters allContacts by display name and publishes the matches. If no list is loaded yet, it
     * fetches the groups instead and filters nothing now.
     */
    public final void getSearchContacts(String query) {
        Loggers.multiLogger.debug("getSearchContacts => query: " + query);

        List contactsList = allContacts;
        if (contactsList != null) {
            ArrayList filteredContacts = new ArrayList<>();
            for (Object contact : contactsList) {
                RingoverApiResponse.ContactNameResponse name = ((RingoverApiResponse.ContactResponse) contact).getName();
                String formatted;
                // A contact with no name or no formatted name is matched as an empty string.
                if (name == null || (formatted = name.getFormatted()) == null) {
                    formatted = "";
                }
                // Lowercasing both sides with Locale.ROOT makes the match ignore case the same way
                // on every device locale.
                Locale locale = Locale.ROOT;
                String formattedLower = formatted.toLowerCase(locale);
                String queryLower = query.toLowerCase(locale);
                if (kotlin.text.n_2.k0(formattedLower, queryLower)) {
                    filteredContacts.add(contact);
                }
            }
            // A filter with no matches is still passed on, so the list shown is replaced.
            finalizeContacts(filteredContacts);
        } else {
            Loggers.multiLogger.debug("getSearchContacts => no ivr contacts, first retrieve ivr contacts.");
            // The result arrives only through TeamUserGroupsResponseHandler, with force true.
            getTeamUserGroups(true);
        }
    }

    /**
     * Requests the team user groups from the use case and hands the result to
     * TeamUserGroupsResponseHandler together with force. Errors go to TeamUserGroupsErrorHandler.
     */
    public final void getTeamUserGroups(boolean force) {
        io.reactivex.internal.operators.single.i_2 scheduledGroups = new io.reactivex.internal.operators.single.i_2(teamUserGroupsUseCase.execute(null), o9.c_2.a(), 0)
                .h(ca.e_2.b);

        TeamUserGroupsLoadingObserver groupsMapper = new TeamUserGroupsLoadingObserver(this);
        ContactsCallbackAdapter mapUserGroups = new ContactsCallbackAdapter(11, groupsMapper);

        io.reactivex.internal.operators.single.d_2 doUiJobOnNext =
                new io.reactivex.internal.operators.single.d_2(scheduledGroups, mapUserGroups, 1);

        // Mode 1 here, where the cache path in getUserGroupContacts uses mode 0.
        ContactsRefreshRunnable refreshRunnable = new ContactsRefreshRunnable(this, 1);
        io.reactivex.Single doOnSubscribe = new io.reactivex.internal.operators.single.i_2(doUiJobOnNext, refreshRunnable, 2);

        TeamUserGroupsResponseHandler resultCallback = new TeamUserGroupsResponseHandler(this,
                force);
        ContactsCallbackAdapter doUiJobOnSubscribe = new ContactsCallbackAdapter(12, resultCallback);

        TeamUserGroupsErrorHandler errorCallback = new TeamUserGroupsErrorHandler(this);
        ContactsCallbackAdapter doUiJobOnError = new ContactsCallbackAdapter(13, errorCallback);

        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(doUiJobOnSubscribe, doUiJobOnError);

        // The observer is added right after subscribing, so onCleared can dispose of a request
        // that is still running.
        doOnSubscribe.subscribe(consumerSingleObserver);

        CompositeDisposable disposables = this.disposables;
        disposables.add(consumerSingleObserver);
    }

    // Only joinable user groups are turned into contacts.
    public static final ArrayList userGroupsToContacts(TeamUserGroupsViewModelImpl viewModel, List userGroups) {
        ArrayList result = new ArrayList<>();
        ArrayList joinableGroups = new ArrayList<>();

        for (Object group : userGroups) {
            // Non-joinable groups are skipped, so an empty input or an input with no joinable
            // group yields an empty list.
            if (((RingoverApiResponse.UserGroupResponse) group).isJoignable()) {
                joinableGroups.add(group);
            }
        }

        for (RingoverApiResponse.UserGroupResponse group : (ArrayList<RingoverApiResponse.UserGroupResponse>) joinableGroups) {
            long id = group.getId();
            // The group name fills both the first and the third name fields; the other two are
            // null.
            RingoverApiResponse.ContactNameResponse name = new RingoverApiResponse.ContactNameResponse(group.getName(),
                    null, group.getName(), null);
            // Each contact keeps the group's id and name. Its other fields are null, false or an
            // empty list, except one true flag. For example, joinable group 7 named "Sales" gives
            // contact 7 named "Sales".
            result.add(new RingoverApiResponse.ContactResponse(id, null, false, false, null, null, null, name, null,
                    null, null, null, null, null, null, null, null, null, null, null, EmptyList.INSTANCE, false, false, true, false,
                    false));
        }

        return result;
    }
}
