/*
 * Coordinates two sub-components on one conversations screen, an external conversation list and a
 * push-SMS list, and records in tabState which of them is shown. selectNumber must run first. It
 * builds each component only when the MeViewModel allows it: output numbers plus authentication
 * for the external list, and the push-SMS permission for the other. It then publishes the first
 * ExternalViewState. Later calls switch tabs, reload from cache, or reset paging and refetch from
 * the API. Each tab switch is mirrored to the parent view model fixed by setParentViewModel, and
 * searchEvents passes singleton reset and search events to observers.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase;
import com.rennotor.appcore.business.conversations.GetConversationsUseCase;
import com.rennotor.appcore.business.conversations.GetUserPushSmsUseCase;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;
import com.rennotor.ringover.ui.conversations.components.ConversationsAction;
import com.rennotor.ringover.ui.conversations.components.ExternalConversationViewVMImpl;
import com.rennotor.ringover.ui.conversations.components.MediaState2;
import com.rennotor.ringover.ui.conversations.components.PushSmsViewVMImpl;

import tagging.TaggingManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ConversationsExternalViewModelImpl extends ConversationsExternalViewModel {
    /**
     * Stays null until setParentViewModel runs, and getSmsCounter throws while it is null.
     */
    public LiveData unreadMessageCount;
    public ConversationSearchViewModelBase parentViewModel;
    /**
     * Receives the OnResetExternalSearch, OnResetOneWaySearch and OnSearchExternal singletons, and
     * getContacts exposes it.
     */
    public final MutableLiveData searchEvents = new MutableLiveData();
    /**
     * Empty until selectNumber sets it. While it is empty, clearSearch and resetSearch do nothing,
     * and markAllRead falls back to "EXTERNAL".
     */
    public final MutableLiveData<ExternalViewState> tabState = new MutableLiveData<>();
    public final Context context;
    public final GetPhoneContactsUseCase getPhoneContactsUseCase;
    public final GetExternalContactsFromNumbersUseCase getExternalContactsFromNumbersUseCase;
    public final GetConversationsUseCase getConversationsUseCase;
    public final GetUserPushSmsUseCase getUserPushSmsUseCase;
    /**
     * Null unless selectNumber found external conversations enabled. Every method here casts it to
     * ExternalConversationViewVMImpl before use.
     */
    public MediaState2 conversationsComponent;
    /**
     * Null unless the user has the push-SMS permission. Every method here casts it to
     * PushSmsViewVMImpl.
     */
    public ConversationsAction oneWayComponent;

    public ConversationsExternalViewModelImpl(
            Context context,
            GetPhoneContactsUseCase getPhoneContactsUseCase,
            GetExternalContactsFromNumbersUseCase getExternalContactsFromNumbersUseCase,
            GetConversationsUseCase getConversationsUseCase,
            GetUserPushSmsUseCase getUserPushSmsUseCase,
            TaggingManager taggingManager
    ) {
        // Only the context and use cases are kept. The components that need them are built later
        // in selectNumber.
        this.context = context;
        this.getPhoneContactsUseCase = getPhoneContactsUseCase;
        this.getExternalContactsFromNumbersUseCase = getExternalContactsFromNumbersUseCase;
        this.getConversationsUseCase = getConversationsUseCase;
        this.getUserPushSmsUseCase = getUserPushSmsUseCase;
    }

    /**
     * Only the first parent is kept, and unreadMessageCount (its SMS unread count) is taken once.
     * Later calls are ignored.
     */
    @Override
    public void setParentViewModel(ConversationSearchViewModelBase parentViewModel) {
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel;
            this.unreadMessageCount = parentViewModel.getEvents();
        }
    }

    @Override
    public void disposeComponents() {
        // Disposes the external component's subscriptions when both the component and its
        // container exist. With no component this method does nothing.
        ExternalConversationViewVMImpl component = (ExternalConversationViewVMImpl) this.conversationsComponent;
        if (component != null) {
            if (component.disposables != null) {
                component.disposables.dispose();
            }
        }
    }

    @Override
    public void clearSearch() {
        Loggers.getMultiLogger().debug("clickOnExternalConversationView => ");
        MutableLiveData tabState = this.tabState;
        ExternalViewState currState = (ExternalViewState) tabState.getValue();
        // Switches to the external tab only when a state exists and shows another view. The same
        // state object is changed in place, so the setValue below is what notifies observers. The
        // parent is told before that notification.
        if (currState != null && !Intrinsics.areEqual(currState.currentView, "EXTERNAL")) {
            currState.currentView = "EXTERNAL";
            ConversationSearchViewModelBase parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSelectedTab("EXTERNAL");
            }
            tabState.setValue(currState);
        }
    }

    @Override
    public void resetSearch() {
        Loggers.getMultiLogger().debug("clickOnPushSmsConversationView => ");
        MutableLiveData tabState = this.tabState;
        ExternalViewState currState = (ExternalViewState) tabState.getValue();
        // Mirror of clearSearch for the "PUSHSMS" view: it does nothing when there is no state yet
        // or that view is already current.
        if (currState != null && !Intrinsics.areEqual(currState.currentView, "PUSHSMS")) {
            currState.currentView = "PUSHSMS";
            ConversationSearchViewModelBase parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSelectedTab("PUSHSMS");
            }
            tabState.setValue(currState);
        }
    }

    @Override
    public void setOneWaySearch(String search) {
        // search must not be null, because String.concat throws a NullPointerException before the
        // component is reached.
        Loggers.getMultiLogger().debug("setOneWaySearch => search: ".concat(search));
        ConversationsAction oneWayComponent = this.oneWayComponent;
        if (oneWayComponent != null) {
            ((PushSmsViewVMImpl) oneWayComponent).search(search);
        }
    }

    @Override
    public void startOneWaySearch() {
        MulticastLogger logger = Loggers.getMultiLogger();
        logger.debug("clickOnResetExternalSearch => ");
        // The reset event is posted even when no external component exists.
        this.searchEvents.setValue(OnResetExternalSearch.instance);
        MediaState2 component = this.conversationsComponent;
        if (component != null) {
            ExternalConversationViewVMImpl externalComponent = (ExternalConversationViewVMImpl) component;
            logger.debug("getConversations External => clearSearch");
            // The reload runs only when no page load is in progress and the user is authenticated.
            // Setting isLoadingPaging first makes a repeat call return early while the flag stays
            // set.
            if (!externalComponent.isLoadingPaging && externalComponent.meViewModel.isAuthenticated()) {
                externalComponent.isLoadingPaging = true;
                externalComponent.offset = 0;
                externalComponent.conversationItems.clear();
                externalComponent.conversationsCache.clear();
                // This field is cleared here, whereas startConversation stores the parsed number
                // in it before making the same fetch.
                externalComponent.lastPhoneNumberId = null;
                externalComponent.conversationFromApi(true);
            }
        }

    }

    @Override
    public void startExternalSearch() {
        Loggers.getMultiLogger().debug("clickOnResetOneWaySearch => ");
        // Posts the event, then has the push-SMS component refresh its state if one exists. No
        // external reload happens here.
        this.searchEvents.setValue(OnResetOneWaySearch.instance);
        ConversationsAction oneWayComponent = this.oneWayComponent;
        if (oneWayComponent != null) {

            ((PushSmsViewVMImpl) oneWayComponent).updateState();
        }
    }

    @Override
    public void refreshContacts() {
        Loggers.getMultiLogger().debug("clickOnSearch => ");
        // Posts OnSearchExternal and does nothing else.
        this.searchEvents.setValue(OnSearchExternal.instance);
    }

    @Override
    public MediaState2 getContactState() {
        return this.conversationsComponent;
    }

    @Override
    public LiveData getContacts() {
        // Returns searchEvents, the event stream, not a list of contacts.
        return this.searchEvents;
    }

    @Override
    public ConversationsAction getStatusState() {
        return this.oneWayComponent;
    }

    @Override
    public LiveData<ExternalViewState> getNumbers() {
        // Returns tabState, which carries the current view and which tabs are enabled.
        return this.tabState;
    }

    @Override
    public LiveData getSmsCounter() {
        LiveData unreadMessageCount = this.unreadMessageCount;
        // Reached when setParentViewModel has not run yet. The Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null after it never runs.
        if (unreadMessageCount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unreadMessageCount");
            throw null;
        }
        return unreadMessageCount;
    }

    @Override
    public void selectNumber(MeViewModel meViewModel) {
        Loggers.getMultiLogger().debug("initState => ");
        boolean hasNumber = meViewModel.hasOutputNumbers();
        boolean isAuth = meViewModel.isAuthenticated();
        boolean isExternalEnabled = hasNumber && isAuth;

        boolean isPushSms = false;
        // isPushSms stays false when the user response or its permissions are still null.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            RingoverApiResponse.UserPermissionsResponse userPermissionsResponse = userResponse.getPermissions();
            if (userPermissionsResponse != null) {
                isPushSms = userPermissionsResponse.isPushSms();
            }
        }

        // Tab choice: with external enabled the tab is always "EXTERNAL". With only push-SMS it
        // becomes "PUSHSMS". With neither it stays "EXTERNAL" and both flags in the new state are
        // false.
        String selectedTab = "EXTERNAL";

        if (isExternalEnabled) {
            ExternalConversationViewVMImpl component = new ExternalConversationViewVMImpl(
                    this.context,
                    meViewModel,
                    this.getConversationsUseCase,
                    this.getPhoneContactsUseCase
            );
            this.conversationsComponent = component;
            // The cached conversations load right after the component is built, before tabState is
            // published.
            component.loadConversationsFromCache();
        }

        if (isPushSms) {
            PushSmsViewVMImpl oneWayComponent = new PushSmsViewVMImpl(
                    this.context,
                    meViewModel,
                    this.getUserPushSmsUseCase,
                    this.getExternalContactsFromNumbersUseCase,
                    this.getPhoneContactsUseCase
            );
            this.oneWayComponent = oneWayComponent;
            oneWayComponent.updateState();
            selectedTab = isExternalEnabled ? "EXTERNAL" : "PUSHSMS";
        }

        // A fresh ExternalViewState replaces any earlier one, so a second selectNumber call also
        // builds new components over the old references.
        this.tabState.setValue(new ExternalViewState(
                selectedTab,
                isExternalEnabled,
                isPushSms
        ));
    }

    @Override
    public void loadConversations() {
        MediaState2 component = this.conversationsComponent;
        if (component != null) {
            ExternalConversationViewVMImpl externalComponent = (ExternalConversationViewVMImpl) component;
            // Reloads only from cache, and the push-SMS component is not touched.
            externalComponent.loadConversationsFromCache();
        }
    }

    @Override
    public void markAllRead() {

        // Refreshes both components if present, then sends the parent the current tab again. If
        // tabState was never set, "EXTERNAL" is sent instead.
        Loggers.getMultiLogger().debug("onResume => ");
        MediaState2 component = this.conversationsComponent;
        if (component != null) {
            ((ExternalConversationViewVMImpl) component).loadConversationsFromCache();
        }

        ConversationsAction oneWayComponent = this.oneWayComponent;
        if (oneWayComponent != null) {
            ((PushSmsViewVMImpl) oneWayComponent).updateState();
        }

        ExternalViewState newState = this.tabState.getValue();
        if (newState != null) {
            ConversationSearchViewModelBase parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSelectedTab(newState.currentView);
            }

        } else {
            ConversationSearchViewModelBase parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSelectedTab("EXTERNAL");
            }
        }
    }

    @Override
    public void startConversation(Long contactId, String destinationNumber) {
        MulticastLogger logger = Loggers.getMultiLogger();
        logger.debug("clickOnResetSearch => number: " + destinationNumber + ", contactId: " + contactId);
        // A null destinationNumber makes this call a no-op. contactId is only logged and never
        // used for the lookup.
        if (destinationNumber != null) {
            MediaState2 component = this.conversationsComponent;
            if (component != null) {

                ExternalConversationViewVMImpl externalComponent = (ExternalConversationViewVMImpl) component;
                logger.debug("getConversations External => searchConversationByContactId, number: ".concat(destinationNumber));
                boolean loading = externalComponent.isLoadingPaging;
                boolean authenticated = externalComponent.meViewModel.isAuthenticated();
                // Uses the same guard as startOneWaySearch, so a call during paging or while
                // signed out is dropped.
                if (!loading && authenticated) {

                    // keep only the digits of the number
                    String currentNumber = StringsKt.replace(
                            StringsKt.replace(destinationNumber, "-", "", false),
                            ".", "", false
                    );
                    // After dashes and dots are removed, the regex drops every other character
                    // except digits and dots. Example: "+33 6-12.34" gives 3361234. If no digits
                    // remain or the value exceeds the long range, nothing is reloaded.
                    long phoneNumberId;
                    try {
                        phoneNumberId = Long.parseLong(new Regex("[^\\d.]").replace(currentNumber, ""));
                    } catch (NumberFormatException e) {
                        logger.debug("getConversations External => number not numeric: ".concat(destinationNumber));
                        return;
                    }

                    // Paging is reset only after parsing succeeds, so a non-numeric number leaves
                    // the current list and cache untouched.
                    externalComponent.isLoadingPaging = true;
                    externalComponent.offset = 0;
                    externalComponent.conversationItems.clear();
                    externalComponent.conversationsCache.clear();

                    externalComponent.lastPhoneNumberId = phoneNumberId;
                    externalComponent.conversationFromApi(true);


                }
            }
        }

    }
}
