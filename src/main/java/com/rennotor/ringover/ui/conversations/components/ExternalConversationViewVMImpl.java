/*
 * Loads the external conversation list page by page, pairs each page with the device phone
 * contacts and publishes it as a ConversationListState on conversationsLiveData. The constructor
 * publishes a first state from the current user, with the error text and view visibility following
 * hasOutputNumbers and isAuthenticated. loadConversationsFromCache resets offset, both lists and
 * lastPhoneNumberId, then replays the response cached under CONVERSATION_EXTERNAL_REQUEST, or
 * falls back to conversationFromApi, which requests one page with the cached filters, offset and
 * pageSize. finalizeConversations turns a response and a contact list into items under date
 * headers and appends them to conversationItems. The paging fields, flags and lists are mutable
 * state shared by all these steps.
 */
package com.rennotor.ringover.ui.conversations.components;

import android.content.Context;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.GetConversationsUseCase;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.appcore.business.dialer.PhoneContactsParams;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.TwoArgFunction;
import com.rennotor.ringover.ui.account.settings.account.CompletionAction;
import com.rennotor.ringover.ui.components.EmptyResultCallable;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemFactory;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ExternalConversationItemViewObject;
import com.rennotor.ringover.ui.models.ConversationsExternalFilters;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public final class ExternalConversationViewVMImpl implements MediaState2, kotlinx.coroutines.v_2 {

    public final Context context;
    public final GetConversationsUseCase getConversationsUseCase;
    public final GetPhoneContactsUseCase getPhoneContactsUseCase;
    public final kotlinx.coroutines.internal.d_2 coroutineContext;

    public ExternalConversationViewVMImpl(Context context, MeViewModel meVM, GetConversationsUseCase getConversationsUseCase, GetPhoneContactsUseCase getPhoneContactsUseCase) {
        this.context = context;
        this.getConversationsUseCase = getConversationsUseCase;
        this.getPhoneContactsUseCase = getPhoneContactsUseCase;
        coroutineContext = e7.a0_2.c();

        meViewModel = meVM;

        cc.c_2.a.a("init => External");
        // The first state depends on whether the current user value is loaded yet; with no user, a
        // state with both the list and the error view hidden is published.
        if ((RingoverApiResponse.UserResponse) meVM.getEventsLiveData().getValue() != null) {
            boolean buyExternalOutputNumber = meVM.hasOutputNumbers();
            boolean isExternalMessageActivated = meVM.isAuthenticated();

            // Missing output numbers wins over missing authentication, so with neither the
            // need-permission text shows. Example: hasOutputNumbers true and isAuthenticated false
            // give conversations_cant_send_external_message, the list hidden and the error view
            // visible.
            int description = (!buyExternalOutputNumber) ? R.string.conversations_need_permission :
                    (!isExternalMessageActivated) ? R.string.conversations_cant_send_external_message :
                            0;
            // 0 stands for no error, and then errorDescription stays null.
            String errorDescription = (description != 0) ? context.getString(description) : null;
            boolean isRecyclerVisible = buyExternalOutputNumber && isExternalMessageActivated,
                    isErrorVisible = !buyExternalOutputNumber || !isExternalMessageActivated;
            conversationsLiveData.i(new ConversationListState(8,
                    errorDescription, isRecyclerVisible, isErrorVisible));

        } else {
            conversationsLiveData.i(new ConversationListState(15,
                    null, false, false));
        }
    }

    public final MeViewModel meViewModel;
    /**
     * Holds the ConversationListState; Java runs field initializers before the constructor body,
     * so the constructor can already publish here even though this field is declared below it.
     */
    public final androidx.lifecycle.d0_2 conversationsLiveData = new androidx.lifecycle.d0_2();
    public final androidx.lifecycle.d0_2 pagingLiveData = new androidx.lifecycle.d0_2();
    public final androidx.lifecycle.d0_2 errorLiveData = new androidx.lifecycle.d0_2();
    public final p9.a_2 disposables = new p9.a_2();

    @Override
    public final androidx.lifecycle.d0_2 getConversationsLiveData() {
        return conversationsLiveData;
    }

    @Override
    public final androidx.lifecycle.d0_2 getPagingLiveData() {
        return pagingLiveData;
    }

    @Override
    public final androidx.lifecycle.d0_2 getErrorLiveData() {
        return errorLiveData;
    }
    /**
     * Sent as limit_offset_setted; reset to 0 by loadConversationsFromCache, and by
     * finalizeConversations after a cached load.
     */
    public int offset;
    /**
     * Set by finalizeConversations to the response's total count minus the conversations of that
     * page that have no messages.
     */
    public int hiddenConversationCount;
    /**
     * Published list of date headers and conversation items from every page so far, in display
     * order; finalizeConversations stores this same list object in the state, so clearing it also
     * clears what that state refers to.
     */
    public final ArrayList conversationItems = new ArrayList();
    /**
     * Raw conversation responses of every page, empty ones included, persisted whole under
     * CONVERSATION_EXTERNAL after each page.
     */
    public final ArrayList conversationsCache = new ArrayList();
    /**
     * Set by loadConversationsFromCache, which then does nothing until the flag is false again.
     */
    public boolean isLoadingPaging;
    /**
     * When true, finalizeConversations discards offset, the count and both lists before adding the
     * page, so that page replaces the earlier items instead of following them.
     */
    public boolean latestConversationsFromCache;

    /**
     * Page size sent as limit_count_setted.
     */
    public final int pageSize = 100;
    /**
     * Phone number id added to the numbers filter of the next request; cleared by
     * loadConversationsFromCache.
     */
    public Long lastPhoneNumberId;

    /**
     * Requests one page of external conversations, pairs it with the phone contacts and hands the
     * combined result to the handler classes; onBackground is the value logged as withLoader.
     */
    public final void conversationFromApi(boolean onBackground) {
        n9.f_2 wrappedPhoneContacts;
        cc.c_2.a.a("conversationFromApi => withLoader: " + onBackground);
        // Contacts are requested only when the READ_CONTACTS check returns 0, passing the user
        // settings' cc once a user is loaded; otherwise EmptyResultCallable(3) feeds the contacts
        // side.
        int checkPermission = d0.g_2.a(context, "android.permission.READ_CONTACTS");
        if (checkPermission == 0) {
            RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserSettingsResponse currentUserSettings = (currentUser != null) ? currentUser.getSettings() : null;
            wrappedPhoneContacts = new io.reactivex.internal.operators.observable.c0_2(getPhoneContactsUseCase.createSingle(new PhoneContactsParams(null, (currentUserSettings != null) ? currentUserSettings.getCc() : null)).toObservable(), null, 3);
        } else {
            wrappedPhoneContacts = new io.reactivex.internal.operators.observable.o_2(new EmptyResultCallable(3));
        }

        // Filters saved under CONVERSATIONS_EXTERNAL_FILTERS are used only when that entry holds a
        // ConversationsExternalFilters; any other value, or no entry, falls back to a new default
        // instance.
        Object cachedConversation = CacheHelper.instance.getObjectFromPath("CONVERSATIONS_EXTERNAL_FILTERS");
        ConversationsExternalFilters filters = (cachedConversation instanceof ConversationsExternalFilters) ?
                (ConversationsExternalFilters) cachedConversation :
                null;
        if (filters == null) {
            filters = new ConversationsExternalFilters();
        }
        cc.c_2.a.a("getConversations External => requestMapFilters: " + filters.requestMapFilters());
        // putAll copies the entries but not their values, so the numbers list changed below is the
        // list that requestMapFilters returned.
        HashMap map = new HashMap();
        map.putAll(filters.requestMapFilters());
        map.put("limit_offset_setted", offset);
        map.put("limit_count_setted", pageSize);
        Number phoneId = lastPhoneNumberId;

        // The selected phone number is appended to the "numbers" filter, or becomes the only entry
        if (phoneId != null) {
            long phoneIdValue = phoneId.longValue();
            Object filterNumbers = map.get("numbers");
            // Only an ArrayList value is reused: a non-empty one gets the id appended, e.g. [12,
            // 34] with id 56 becomes [12, 34, 56], while an empty list, another type or no entry
            // is replaced by the one-element list [56].
            ArrayList numbers = (filterNumbers instanceof ArrayList) ? (ArrayList) filterNumbers : null;
            if (numbers != null) {
                if (numbers.size() > 0) {
                    numbers.add(Long.valueOf(phoneIdValue));
                    map.put("numbers", numbers);
                } else {
                    map.put("numbers", com.google.android.play.core.assetpacks.l0_2.b(new Long[]{phoneIdValue}));
                }
            } else {
                map.put("numbers", com.google.android.play.core.assetpacks.l0_2.b(new Long[]{phoneIdValue}));
            }
        }

        cc.c_2.a.a("getConversations External => map: " + map);
        app.params.MapParams params = new app.params.MapParams(map);
        n9.f_2 wrappedConversationService = new io.reactivex.internal.operators.observable.c0_2(getConversationsUseCase.createSingle(params).toObservable(), null, 3);
        // The conversation page and the contacts stream are joined into one value by
        // ConversationFromApiCombiner, and the observer receives that value.
        io.reactivex.internal.operators.observable.c0_2 mergeContactsApi = n9.f_2.e(wrappedConversationService, wrappedPhoneContacts,
                        new TwoArgFunction(ConversationFromApiCombiner.INSTANCE, 8))
                .h(o9.c_2.a())
                .l(ca.e_2.b);

        // ApiLoaderStateHandler and ResetFlagRunnable both receive onBackground, so the loader
        // handling and the flag reset follow the same mode.
        ReactiveMapper tc = new ReactiveMapper(20, (new ApiLoaderStateHandler(this, onBackground)));
        t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
        n9.f_2 subscribe = new io.reactivex.internal.operators.observable.e_2(mergeContactsApi, tc, emptyAction, 1);
        ResetFlagRunnable resetFlag = new ResetFlagRunnable(onBackground, this, 1);
        b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
        ReactiveMapper initTC = new ReactiveMapper(21, (new ConversationsResultApplier(this)));
        // RxJava's LambdaObserver takes ConversationsResultApplier for each result and
        // ApiErrorHandler for errors, each wrapped in a ReactiveMapper; completion and
        // subscription use the library's empty defaults.
        LambdaObserver dispose = new LambdaObserver<>(initTC, (new ReactiveMapper(22, (new ApiErrorHandler(this)))), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribing may only surface a NullPointerException: one is rethrown as is, and any
        // other Throwable is wrapped into one by AppUtils.toNullPointerException.
        try {
            subscribe.j(new io.reactivex.internal.operators.observable.f_2(dispose, emptyConsumer, emptyConsumer, emptyAction, resetFlag));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        p9.a_2 compositeDisposable = disposables;
        // The observer is handed to disposables, which loadConversationsFromCache uses for its
        // observer too.
        compositeDisposable.c(dispose);
    }



    /**
     * Turns one conversations response and the phone contact list into display items and publishes
     * them; being static, it reads and changes all paging state through viewModel.
     */
    public static final void finalizeConversations(ExternalConversationViewVMImpl viewModel, List phoneContacts, RingoverApiResponse.ConversationsResponse conversationsResult) {
        cc.c_2.a.a("finalizeConversations => latestConversationsFromCache: " + viewModel.latestConversationsFromCache);
        ArrayList conversationsCache = viewModel.conversationsCache;
        ArrayList conversationItems = viewModel.conversationItems;
        // After a cached load, the API page starts from scratch: offset, the count and both lists
        // are reset before anything is added.
        if (viewModel.latestConversationsFromCache) {
            viewModel.offset = 0;
            viewModel.hiddenConversationCount = 0;
            conversationItems.clear();
            conversationsCache.clear();
        }

        ArrayList newConversationItems = new ArrayList();
        ArrayList allConversationItems = new ArrayList();
        // A missing total counts as 0.
        int count = (conversationsResult.getTotalConversationCount() != null) ?
                conversationsResult.getTotalConversationCount().intValue() :
                0;

        // Conversations without any message
        ArrayList hiddenConversations = new ArrayList();
        for (Object obj : (Iterable) conversationsResult.getConversations()) {
            Integer totalMessagesCount = ((RingoverApiResponse.ConversationResponse) obj).getTotalMessagesCount();
            if ((totalMessagesCount != null ? totalMessagesCount.intValue() : 0) == 0) {
                hiddenConversations.add(obj);
            }
        }
        // Example: a total of 250 with 7 conversations without messages in this page gives 243;
        // only this page's empty conversations are subtracted.
        viewModel.hiddenConversationCount = count - hiddenConversations.size();

        ArrayList conversations = new ArrayList();
        // Only conversations with at least one message become items; a null message count counts
        // as 0, so those are dropped too.
        for (Object obj : (Iterable) conversationsResult.getConversations()) {
            Integer totalMessagesCount = ((RingoverApiResponse.ConversationResponse) obj).getTotalMessagesCount();
            if ((totalMessagesCount != null ? totalMessagesCount.intValue() : 0) > 0) {
                conversations.add(obj);
            }
        }

        for (Object obj : conversations) {
            RingoverApiResponse.ConversationResponse conversationItem = (RingoverApiResponse.ConversationResponse) obj;
            boolean alreadyContainEmptyConversation = false;
            // An id already among the published items of earlier pages is skipped, so a
            // conversation returned again by a later page is not listed twice; repeats within this
            // page are not checked.
            for (Object alreadyConversationItem : conversationItems) {
                if (conversationItem.getConversationId() == ((ConversationItemViewObject) alreadyConversationItem).getId()) {
                    alreadyContainEmptyConversation = true;
                    break;
                }
            }
            if (alreadyContainEmptyConversation) {
                continue;
            }

            // The factory may return null, and then the conversation is dropped.
            ConversationItemViewObject external = ConversationItemFactory.create(EmptyList.INSTANCE, conversationItem);
            if (external != null) {
                List<RingoverApiResponse.ConversationUserResponse> targetUser = conversationItem.getTargets();
                // The contact lookup runs only for exactly one target that has no contact attached
                // and has an E164 number.
                if (targetUser != null && targetUser.size() == 1) {
                    List<RingoverApiResponse.ConversationUserResponse> targets = conversationItem.getTargets();
                    RingoverApiResponse.ConversationUserResponse user = targets != null ? (RingoverApiResponse.ConversationUserResponse) kotlin.collections.n_2.U(targets) : null;
                    if (user != null && user.getContact() == null) {
                        RingoverApiResponse.PhoneNumberFormatResponse targetExternalNumber = user.getNumber();
                        String targetExternalString = targetExternalNumber != null ?
                                targetExternalNumber.getE164() :
                                null;
                        if (targetExternalString != null) {
                            // The regex removes every character that is not a digit or a dot
                            // before parsing, e.g. "+33123456789" becomes 33123456789.
                            String digits = kotlin.text.m_2.f0(kotlin.text.m_2.f0(targetExternalString, "-", ""), ".", "");
                            long targetExternalId = Long.parseLong((new Regex("[^\\d.]")).replace(digits, ""));
                            // First phone contact owning the target number
                            for (Object contact : (Iterable) phoneContacts) {
                                RingoverApiResponse.ContactResponse contactResponse = (RingoverApiResponse.ContactResponse) contact;
                                boolean contains = false;
                                for (Object number : (Iterable) contactResponse.getPhoneNumbers()) {
                                    // A contact matches when one of its phone numbers has an id
                                    // equal to the parsed number.
                                    if (((RingoverApiResponse.PhoneNumberResponse) number).getId() == targetExternalId) {
                                        contains = true;
                                        break;
                                    }
                                }
                                if (!contains) {
                                    continue;
                                }
                                if (contactResponse != null) {
                                    // The cast expects the factory to have built an
                                    // ExternalConversationItemViewObject; the title becomes null
                                    // when the contact has no name, and markLocal is called on the
                                    // item.
                                    ExternalConversationItemViewObject item = (ExternalConversationItemViewObject) external;
                                    RingoverApiResponse.ContactNameResponse name = contactResponse.getName();
                                    external.setTitle(name != null ? name.getFormatted() : null);
                                    external.setPicture(contactResponse.getProfilePicture());
                                    item.markLocal();
                                }
                                // Only the first matching contact is used.
                                break;
                            }
                        }
                    }
                }
                // Each kept item gets a ConversationClickAction for its response, whether or not a
                // contact matched.
                external.setOnClickItem(new ConversationClickAction(viewModel, conversationItem, external));
                newConversationItems.add(external);
            }
        }

        // The LinkedHashMap keeps days in first-seen order before sorting; items with the same
        // getDate string, a null date included, share one list.
        LinkedHashMap conversationsForDay = new LinkedHashMap();
        for (Object item : newConversationItems) {
            String day = ((ConversationItemViewObject) item).getDate();
            Object dayConversations = conversationsForDay.get(day);
            if (dayConversations == null) {
                dayConversations = new ArrayList();
                conversationsForDay.put(day, dayConversations);
            }
            ((List) dayConversations).add(item);
        }

        for (String day : (List<String>) kotlin.collections.n_2.c0((Iterable) kotlin.collections.n_2.i0(conversationsForDay.keySet()),
                // Days newest first; the conversations of one day share its date, so any of them orders it.
                (Comparator) (x, y) -> kotlin.comparisons.ComparisonsKt.compareValues(((ConversationItemViewObject) ((List) conversationsForDay.get(y)).get(0)).getUpdateDate(), ((ConversationItemViewObject) ((List) conversationsForDay.get(x)).get(0)).getUpdateDate()))) {
            // A null day gets no header, but its conversations are still added.
            DateHeaderConversationItemViewObject header = day != null ? new DateHeaderConversationItemViewObject(day) : null;

            if (header != null) {
                allConversationItems.add(header);
            }

            List dayConversations = (List) conversationsForDay.get(day);
            if (dayConversations != null) {
                // Within a day, items are ordered newest updateDate first, since y is compared to
                // x.
                List sortedDayConversations = kotlin.collections.n_2.c0((Iterable) dayConversations, (Comparator) (x, y) -> kotlin.comparisons.ComparisonsKt.compareValues(((ConversationItemViewObject) y).getUpdateDate(), ((ConversationItemViewObject) x).getUpdateDate()));
                if (sortedDayConversations != null) {
                    for (ConversationItemViewObject conversationForDay : (List<ConversationItemViewObject>) sortedDayConversations) {
                        allConversationItems.add(conversationForDay);
                    }
                }
            }
        }

        // conversationItems is what is published, including the date headers from allConversationItems.
        conversationItems.addAll(allConversationItems);
        // Every raw conversation of the page, empty ones included, goes into the cache list, which
        // is persisted whole under CONVERSATION_EXTERNAL.
        conversationsCache.addAll((Collection) conversationsResult.getConversations());
        CacheHelper.instance.persistObjectToPath(conversationsCache, "CONVERSATION_EXTERNAL");

        androidx.lifecycle.d0_2 conversationsLiveData = viewModel.conversationsLiveData;
        // The current state object is changed in place and published again; when no state has been
        // set, nothing is published for this page.
        ConversationListState state = (ConversationListState) conversationsLiveData.getValue();
        if (state != null) {
            // An empty list shows the conversations_is_empty text in the error view; otherwise the
            // list shows and the description is cleared.
            String errorDescription = conversationItems.isEmpty() ? viewModel.context.getString(R.string.conversations_is_empty) : null;
            state.conversations = conversationItems;
            state.isErrorStateVisible = conversationItems.isEmpty();
            state.isRecyclerVisible = !conversationItems.isEmpty();
            state.errorDescription = errorDescription;
            conversationsLiveData.i(state);
        }
    }


    /**
     * Restarts the list from the first page: it resets the paging state, then replays the response
     * cached under CONVERSATION_EXTERNAL_REQUEST together with the contacts, or calls
     * conversationFromApi(true) when no such response is cached.
     */
    @Override
    public final void loadConversationsFromCache() {
        cc.c_2.a.a("getConversations External => updateState, loadPaging: " + isLoadingPaging);
        // While already loading, or when the user is not authenticated, the call does nothing.
        if (!isLoadingPaging) {
            if (meViewModel.isAuthenticated()) {
                isLoadingPaging = true;
                offset = 0;
                // This is the same list object that an earlier published state refers to.
                conversationItems.clear();
                conversationsCache.clear();
                lastPhoneNumberId = null;
                cc.c_2.a.a("conversationFromCache => ");
                Object cachedConversation = CacheHelper.instance.getObjectFromPath("CONVERSATION_EXTERNAL_REQUEST");
                RingoverApiResponse.ConversationsResponse conversations = cachedConversation instanceof RingoverApiResponse.ConversationsResponse ? (RingoverApiResponse.ConversationsResponse) cachedConversation : null;

                if (conversations != null) {
                    // The cached response is emitted through ResponseCallable and joined with the
                    // contacts by CacheConversationsCombiner, as the API path does with
                    // ConversationFromApiCombiner.
                    io.reactivex.internal.operators.observable.o_2 mergeObservable = new io.reactivex.internal.operators.observable.o_2(new ResponseCallable(conversations, 0));
                    n9.f_2 wrappedPhoneContacts;
                    // Same contacts rule as conversationFromApi, with EmptyResultCallable(4) when
                    // the check does not return 0.
                    if (d0.g_2.a(context, "android.permission.READ_CONTACTS") == 0) {
                        RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                        RingoverApiResponse.UserSettingsResponse currentUserSettings = currentUser != null ?
                                currentUser.getSettings() :
                                null;
                        wrappedPhoneContacts = new io.reactivex.internal.operators.observable.c0_2(getPhoneContactsUseCase.createSingle(new PhoneContactsParams(null,
                                currentUserSettings != null ?
                                        currentUserSettings.getCc() :
                                        null)).toObservable(), null, 3);
                    } else {
                        wrappedPhoneContacts = new io.reactivex.internal.operators.observable.o_2(new EmptyResultCallable(4));
                    }

                    io.reactivex.internal.operators.observable.c0_2 mergeContactsApi = n9.f_2.e(mergeObservable, wrappedPhoneContacts,
                                    new TwoArgFunction(CacheConversationsCombiner.INSTANCE, 9))
                            .h(o9.c_2.a())
                            .l(ca.e_2.b);

                    ReactiveMapper tc = new ReactiveMapper(23, (new CacheLoaderStateHandler(this)));
                    t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                    n9.f_2 subscribe = new io.reactivex.internal.operators.observable.e_2(mergeContactsApi, tc, emptyAction, 1);
                    CompletionAction completion = new CompletionAction(this, 9);
                    b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;

                    ReactiveMapper initTC = new ReactiveMapper(24, (new CacheResultHandler(this)));
                    // CacheResultHandler takes the combined result and CacheErrorHandler takes
                    // errors; CacheLoaderStateHandler and CompletionAction(this, 9) take the
                    // places ApiLoaderStateHandler and ResetFlagRunnable hold on the API path.
                    LambdaObserver dispose = new LambdaObserver<>(initTC, new ReactiveMapper(25, (new CacheErrorHandler(this))), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    // Non-NullPointerException throwables are wrapped as in conversationFromApi.
                    try {
                        subscribe.j(new io.reactivex.internal.operators.observable.f_2(dispose, emptyConsumer, emptyConsumer, emptyAction, completion));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw AppUtils.toNullPointerException(e, e,
                                "Actually not, but can't throw other exceptions due to RS", e);
                    }
                    p9.a_2 compositeDisposable = disposables;
                    compositeDisposable.c(dispose);
                } else {
                    // With no cached response, the first page comes from the API with onBackground
                    // true.
                    conversationFromApi(true);
                }
            }
        }
    }

    /**
     * Returns the c field of the context built in the constructor.
     */
    @Override
    public final kotlin.coroutines.h_2 i() {
        return coroutineContext.c;
    }
}
