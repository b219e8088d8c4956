/*
 * Drives a Google Reviews conversation screen: it loads one channel conversation and its messages
 * through RxJava use cases and turns the messages into item view objects kept in a
 * GoogleReviewsState. sendReview prepares the screen, lowercasing the channel, taking the
 * conversation from the in-memory cache or the API, and fetching team members only when the cache
 * lacks them. finalizeGetConversationMessages appends each fetched batch to rawMessages and
 * replaces the shown list only when the compared message differs or a reload was forced, as push
 * messages for the open conversation do. Other actions call a use case or hand an event object to
 * a live data field; every subscription goes into disposables, disposed in onCleared.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;

import schedulers.BackgroundSchedulers;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.conversations.DeleteChannelConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationByUuIdUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationMessagesUseCase;
import com.rennotor.appcore.business.conversations.MarkChannelConversationAsReadUseCase;
import com.rennotor.appcore.business.conversations.PostChannelConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.UpdateChannelConversationMessageUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.IndexedAction;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.ConversationExporter;
import com.rennotor.ringover.ui.conversations.omnichannel.ResponseCallable;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationMessageItemMapper;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.models.ReceiveChannelMessage;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelMessageTypeMapping;

import io.reactivex.functions.Consumer;

import disposables.CompositeDisposable;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import schedulers.MainSchedulers;

import params.DeleteChannelConversationMessageParams;
import app.params.ChannelUuidRefParams;
import app.params.ChannelUuidKeyParams;
import app.params.ChannelPostMessageParams;
import params.UpdateChannelConversationMessageParams;
import app.params.ChannelUuidParams;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import com.rennotor.appcore.PersistenceManager;
import kotlin.Unit;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.x_2;

import tagging.TaggingManager;

import format.MessageFormatter;

/**
 * Implements CoroutineScope by returning, from getCoroutineContext, the context of the scope built
 * in the constructor.
 */
public final class ChannelConversationGoogleReviewsMessagesViewModelImpl extends GoogleReviewsViewModel implements CoroutineScope {
    /**
     * Used only by onMessageEdited, which passes it to ConversationExporter to write the export
     * file.
     */
    public final Context context;
    /**
     * Used only by onScrollToBottom, which calls cancelNotification with two null arguments.
     */
    public final CallNotificationManager appNotificationManager;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public final GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase;
    public final GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase;
    public final PostChannelConversationMessageUseCase postChannelConversationMessageUseCase;
    public final MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase;
    public final DeleteChannelConversationMessageUseCase deleteChannelConversationMessageUseCase;
    public final GetTeamMembersUseCase getTeamMembersUseCase;
    public final UpdateChannelConversationMessageUseCase updateChannelConversationMessageUseCase;
    public final TaggingManager taggingManager;
    /**
     * Built by CoroutineUtils.createScope in the constructor; its context is what
     * getCoroutineContext returns.
     */
    public final ContextScope coroutineScope;
    /**
     * Holds the GoogleReviewsState with the shown messages; written by both finalize methods, read
     * by onMessageEdited for export, and exposed through getMessagesLiveData.
     */
    public final d0_2 stateLiveData;
    /**
     * Holds the MessageEdit in progress: resendMessage fills it with a message uuid and text,
     * setUserName reads it to send the update, and onPostLayoutToggled and setUserName reset it to
     * MessageEdit(null, null). Exposed through getEventsLiveData.
     */
    public final d0_2 editLiveData;
    /**
     * Receives Boolean.FALSE from loadMessages and refresh; exposed through getPostLayoutLiveData.
     */
    public final d0_2 loadingLiveData;
    /**
     * Receives one-off event objects such as ScrollToBottom, HideKeyboard, ShareFile,
     * DeleteMessage and CopyText; exposed through getUserInfoLiveData.
     */
    public final d0_2 eventLiveData;
    /**
     * Every subscription made in this class is added to this bag right after subscribing, so
     * onCleared can dispose all of them at once.
     */
    public final CompositeDisposable disposables;
    /**
     * The open conversation; the fetch, post, edit, delete and mark-as-read paths that read it
     * return without doing anything while it is null. finalizeGetConversationMessages also
     * re-reads it for the conversation's last message data.
     */
    public RingoverApiResponse.ChannelConversationResponse conversation;
    /**
     * Channel key passed in every params object; starts as GOOGLE-REVIEW and is replaced by the
     * lowercased value given to sendReview.
     */
    public String channel;
    /**
     * The item view objects last put into the state, kept so finalizeGetConversation can rebuild
     * the state with new names without losing the list; cleared and refilled together with each
     * state list update.
     */
    public final ArrayList items;
    /**
     * Every message response received so far, in arrival order; each fetch appends to it and
     * nothing here clears it. An empty list marks the first batch, and resendMessage searches it
     * by uuid.
     */
    public final ArrayList rawMessages;
    /**
     * Set by onMessageReceived to force the next finalizeGetConversationMessages to replace the
     * list even if the compared message is unchanged; cleared when that replacement happens.
     */
    public boolean needsReload;
    /**
     * Read only by finalizeGetConversationMessages: while true, each finished batch starts another
     * fetch and notificationHandling stays set.
     */
    public boolean pendingReload;
    /**
     * Keeps onMessageReceived from starting a second reload while one is running; set there and
     * cleared by finalizeGetConversationMessages when pendingReload is false.
     */
    public boolean notificationHandling;
    /**
     * Given by sendReview and refreshed by onResume; null until sendReview runs.
     */
    public MeViewModel meViewModel;

    /**
     * Takes the use cases that do the network and cache work; the object starts with no
     * conversation, empty lists and fresh live data holders, and the fetch, post, edit and delete
     * methods wait for conversation to become non-null.
     */
    public ChannelConversationGoogleReviewsMessagesViewModelImpl(Context context, CallNotificationManager appNotificationManager, OAuthFromPersistentUseCase oauthFromPersistentUseCase, GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase, GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase, PostChannelConversationMessageUseCase postChannelConversationMessageUseCase, MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase, DeleteChannelConversationMessageUseCase deleteChannelConversationMessageUseCase, GetTeamMembersUseCase getTeamMembersUseCase, UpdateChannelConversationMessageUseCase updateChannelConversationMessageUseCase, TaggingManager taggingManager) {
        // Each dependency is checked here so a null argument fails at construction with the
        // parameter name, not later inside an Rx chain.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appNotificationManager, "appNotificationManager");
        Intrinsics.checkNotNullParameter(oauthFromPersistentUseCase, "oauthFromPersistentUseCase");
        Intrinsics.checkNotNullParameter(getChannelConversationByUuIdUseCase, "getChannelConversationByUuIdUseCase");
        Intrinsics.checkNotNullParameter(getChannelConversationMessagesUseCase, "getChannelConversationMessagesUseCase");
        Intrinsics.checkNotNullParameter(postChannelConversationMessageUseCase, "postChannelConversationMessageUseCase");
        Intrinsics.checkNotNullParameter(markChannelConversationAsReadUseCase, "markChannelConversationAsReadUseCase");
        Intrinsics.checkNotNullParameter(deleteChannelConversationMessageUseCase, "deleteChannelConversationMessageUseCase");
        Intrinsics.checkNotNullParameter(getTeamMembersUseCase, "getTeamMembersUseCase");
        Intrinsics.checkNotNullParameter(updateChannelConversationMessageUseCase, "updateChannelConversationMessageUseCase");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.context = context;
        this.appNotificationManager = appNotificationManager;
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.getChannelConversationByUuIdUseCase = getChannelConversationByUuIdUseCase;
        this.getChannelConversationMessagesUseCase = getChannelConversationMessagesUseCase;
        this.postChannelConversationMessageUseCase = postChannelConversationMessageUseCase;
        this.markChannelConversationAsReadUseCase = markChannelConversationAsReadUseCase;
        this.deleteChannelConversationMessageUseCase = deleteChannelConversationMessageUseCase;
        this.getTeamMembersUseCase = getTeamMembersUseCase;
        this.updateChannelConversationMessageUseCase = updateChannelConversationMessageUseCase;
        this.taggingManager = taggingManager;
        this.coroutineScope = CoroutineUtils.createScope();
        this.stateLiveData = new d0_2();
        this.editLiveData = new d0_2();
        this.loadingLiveData = new d0_2();
        this.eventLiveData = new d0_2();
        this.disposables = new CompositeDisposable();
        this.channel = "GOOGLE-REVIEW";
        this.items = new ArrayList<>();
        this.rawMessages = new ArrayList<>();
    }

    /**
     * Merges a fetched message batch into the screen state. The batch is appended to rawMessages,
     * every raw message is mapped to an item view object with team members from the cache, the
     * items are ordered by create date, and the state list is replaced only when it would differ.
     * When viewModel.conversation is null the batch is dropped, not even appended.
     */
    public static final void finalizeGetConversationMessages(ChannelConversationGoogleReviewsMessagesViewModelImpl viewModel, RingoverApiResponse.ChannelConversationMessagesResponse response) {
        // getClass() on the argument throws NullPointerException straight away when viewModel is
        // null.
        viewModel.getClass();
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("finalizeGetConversationMessages => res: " + response);
        RingoverApiResponse.ChannelConversationResponse conversation = viewModel.conversation;
        if (conversation != null) {
            List<RingoverApiResponse.ChannelConversationMessageResponse> messages = response.getMessages();
            // Only this response counts here: a null message list is treated as empty, and an
            // empty batch skips the mark-as-read step below.
            boolean empty = ((Collection) (messages == null ? EmptyList.INSTANCE : messages)).isEmpty();
            boolean visible = true;
            ArrayList rawMessages = viewModel.rawMessages;
            // First page of messages: mark the conversation as read when it has unread messages
            if (!empty && rawMessages.isEmpty()) {
                logger.debug("finalizeGetConversationMessages => mark conversation as read");
                Integer unreadMessageCount = conversation.getUnreadMessageCount();
                // A null unread count counts as 0, so counts of null or 0 skip the call and a
                // count of 3 marks the conversation read, on the first non-empty batch only.
                if ((unreadMessageCount != null ? unreadMessageCount.intValue() : 0) > 0) {
                    viewModel.markChannelConversationAsRead(conversation.getUuId());
                }
            }
            ArrayList itemViewObjects = new ArrayList<>();
            // Team members are read from the shared cache only; if that entry is missing or of
            // another type, the mapper gets an empty list.
            Object cachedTeamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
            boolean isTeamMembers = cachedTeamMembers instanceof RingoverApiResponse.TeamMembersResponse;
            String noData = null;
            RingoverApiResponse.TeamMembersResponse teamMembersResponse;
            if (isTeamMembers) {
                teamMembersResponse = (RingoverApiResponse.TeamMembersResponse) cachedTeamMembers;
            } else {
                teamMembersResponse = null;
            }
            List teamMembers;
            if (teamMembersResponse == null || (teamMembers = teamMembersResponse.getTeamMembers()) == null) {
                teamMembers = EmptyList.INSTANCE;
            }
            ArrayList sortedItems = new ArrayList<>();
            List<RingoverApiResponse.ChannelConversationMessageResponse> newMessages = response.getMessages();
            // Appends rather than replaces: after a first batch of 3 and a second of 2,
            // rawMessages holds 5 and all 5 are mapped below.
            rawMessages.addAll(newMessages != null ? (Collection) newMessages : EmptyList.INSTANCE);
            for (RingoverApiResponse.ChannelConversationMessageResponse message : (ArrayList<RingoverApiResponse.ChannelConversationMessageResponse>) rawMessages) {
                // Maps every accumulated message, not just this batch, using the current channel
                // and conversation.
                ConversationMessageItemViewObject item = ConversationMessageItemMapper.mapChannelConversationMessageItemViewObject(viewModel.channel,
                        conversation, message, teamMembers);
                // Messages the mapper turns into null are left out; each kept item gets a link
                // click handler and a long click handler tied to its own message and item.
                if (item != null) {
                    item.setOnClickLink(new FinalizeGetConversationMessagesLinkClick(viewModel));
                    item.setOnLongClickMessage(new FinalizeGetConversationMessagesLongClick(viewModel,
                            message, item));
                    itemViewObjects.add(item);
                }
            }
            // The comparator orders by getCreateDate with null dates first; the result of n_2.c0
            // is the list the state will show.
            sortedItems.addAll((Collection) kotlin.collections.n_2.c0(itemViewObjects, java.util.Comparator.comparing(ConversationMessageItemViewObject::getCreateDate, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()))));
            MulticastLogger itemsLogger = Loggers.multiLogger;
            itemsLogger.debug(android.support.v4.media.c_2.o("finalizeGetConversationMessages => final items: ", sortedItems));
            d0_2 stateLiveData = viewModel.stateLiveData;
            // The current state decides the path: with no state yet a new one is built
            // unconditionally, otherwise the compare below may leave it untouched.
            GoogleReviewsState state = (GoogleReviewsState) stateLiveData.getValue();
            ArrayList items = viewModel.items;
            if (state != null) {
                // The items n_2.Z returns for the shown list and for the new list are the pair
                // compared below.
                ConversationMessageItemViewObject lastItem = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(state.messages);
                ConversationMessageItemViewObject newLastItem = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(sortedItems);
                RingoverApiResponse.ChannelConversationResponse currentConversation = viewModel.conversation;
                String lastMessageData;
                // Blank data counts as missing: a conversation whose last message data is "" gives
                // null, the same as no conversation or no data.
                if (currentConversation == null || (lastMessageData = currentConversation.getLastMessageData()) == null
                        || (lastMessageData.length() == 0 ? 1 : 0) != 0) {
                    lastMessageData = null;
                }
                // Only refresh the list when the last message changed or a reload was requested
                if (!viewModel.needsReload && (lastItem != null || newLastItem == null) && (lastItem == null || newLastItem != null)
                        && Intrinsics.areEqual(lastItem != null ? lastItem.getOmniChannelMessageId() : null, newLastItem != null ? newLastItem.getOmniChannelMessageId() : null)
                        && Intrinsics.areEqual(lastMessageData, newLastItem != null ? newLastItem.getMessage() : noData)) {
                    // Reached only when needsReload is false, both compared items are null or both
                    // are present, their omni-channel message ids are equal, and lastMessageData
                    // equals the new item's message text, or null when there is no new item.
                    // Example: two items sharing an id while the conversation's last message data
                    // differs from the new item's text take the else branch and refresh.
                    itemsLogger.debug("finalizeGetConversationMessages => not need reload items, same messages");
                } else {
                    itemsLogger.debug("finalizeGetConversationMessages => need reload items");
                    itemsLogger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => visible : ",
                            sortedItems.size() < 2));
                    // Reset so later batches go back to the compare check; onMessageReceived sets
                    // it again for its next reload.
                    viewModel.needsReload = false;
                    state.messages = sortedItems;
                    // The post layout flag depends only on the item count: 0 or 1 items give true,
                    // 2 or more give false.
                    state.postMessageLayoutIsVisible = sortedItems.size() >= 2 ? false : visible;
                    stateLiveData.i(state);
                    // items is refilled with the same contents whenever the state list changes,
                    // keeping finalizeGetConversation in step.
                    items.clear();
                    items.addAll(sortedItems);
                }
            } else {
                // First state: location and account names stay null until finalizeGetConversation
                // supplies them, and the same under-2 visibility rule applies.
                boolean newVisible = sortedItems.size() >= 2 ? false : visible;
                stateLiveData.i(new GoogleReviewsState(null, null, newVisible, sortedItems));
                items.clear();
                items.addAll(sortedItems);
            }
            // With pendingReload true another fetch follows and notificationHandling stays set;
            // otherwise notificationHandling is cleared so the next matching push can trigger a
            // reload.
            if (viewModel.pendingReload) {
                viewModel.getChannelConversationMessagesFromApi(false);
            } else {
                viewModel.notificationHandling = false;
            }
        }
    }

    /**
     * Rebuilds the state around a conversation response with its location name, account name, the
     * under-2 visibility flag and the current items; for example 1 item gives true and 5 give
     * false. The existing state object is not read, so the message list comes from items alone.
     */
    public static final void finalizeGetConversation(ChannelConversationGoogleReviewsMessagesViewModelImpl viewModel, RingoverApiResponse.ChannelConversationResponse response) {
        viewModel.getClass();
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug(AppUtils.concatConversation("finalizeGetConversation => conversation: ", response));
        ArrayList list = AppUtils.logAndNewList(logger,
                MessageFormatter.concat("finalizeGetConversation => tmp conversationChannel: ", viewModel.channel), new Object[0]);
        ArrayList items = viewModel.items;
        // The current items are added into the list AppUtils.logAndNewList returns, and that list
        // becomes the new state's messages.
        list.addAll(items);
        viewModel.stateLiveData.i(new GoogleReviewsState(response.getLocationName(), response.getAccountName(), items.size() < 2, list));
    }

    /**
     * Fetches the open conversation's messages; forceReload is only passed to the start callback.
     * Does nothing while conversation is null, and the response captured here is the one handed to
     * the success callback even if conversation changes meanwhile.
     */
    public final void getChannelConversationMessagesFromApi(boolean forceReload) {
        RingoverApiResponse.ChannelConversationResponse response = this.conversation;
        if (response != null) {
            ChannelUuidKeyParams params = new ChannelUuidKeyParams(this.channel, response.getUuId());
            // subscribeOn(BackgroundSchedulers.io) moves the use case work onto that scheduler,
            // and observeOn(MainSchedulers.mainThread()) moves the callbacks onto the other one.
            Observable scheduled = this.getChannelConversationMessagesUseCase.createObservable(params).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
            GetChannelConversationMessagesFromApiStart onSubscribe = new GetChannelConversationMessagesFromApiStart(this,
                    forceReload);
            FunctionConsumer subscribeConsumer = new FunctionConsumer(8, onSubscribe);
            Action emptyAction = com.bumptech.glide.c_2.o;
            // The chain is assembled by hand: the scheduled observable and the start callback go
            // into e_2, and the subscription below goes through f_2 carrying the DelayedViewUpdate
            // held as terminateAction, with the LambdaObserver receiving next and error.
            n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(scheduled, subscribeConsumer, emptyAction, 1);
            DelayedViewUpdate terminateAction = new DelayedViewUpdate(this, 2);
            Consumer emptyConsumer = com.bumptech.glide.c_2.p;
            GetChannelConversationMessagesFromApiSuccess onNext = new GetChannelConversationMessagesFromApiSuccess(this,
                    response);
            FunctionConsumer nextConsumer = new FunctionConsumer(9, onNext);
            GetChannelConversationMessagesFromApiError onError = new GetChannelConversationMessagesFromApiError(this);
            FunctionConsumer errorConsumer = new FunctionConsumer(10, onError);
            LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // A NullPointerException from subscribeActual is rethrown unchanged; any other
            // Throwable is passed through AppUtils.toNullPointerException and what that returns is
            // thrown.
            try {
                observable.subscribeActual(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, terminateAction));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            CompositeDisposable disposableBag = this.disposables;
            Intrinsics.checkNotNullParameter(disposableBag, "disposables");
            // Added right after subscribing so onCleared disposes this fetch if the view model is
            // cleared while it runs.
            disposableBag.add(observer);
        }
    }

    /**
     * Sends the mark-as-read call for the given conversation uuid; its success changes no state
     * here and failures go to MarkChannelConversationAsReadError. Called on the first non-empty
     * batch with unread messages and on a push whose type maps to 1.
     */
    public final void markChannelConversationAsRead(String conversationUuId) {
        ChannelUuidRefParams params = new ChannelUuidRefParams(this.channel, conversationUuId);
        Completable scheduled = this.markChannelConversationAsReadUseCase.createCompletable(params).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
        FunctionConsumer subscribeConsumer = new FunctionConsumer(14, MarkChannelConversationAsReadIgnore.INSTANCE);
        Action emptyAction = com.bumptech.glide.c_2.o;
        io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled, subscribeConsumer,
                emptyAction);
        IndexedAction finallyAction = new IndexedAction(26);
        Consumer emptyConsumer = com.bumptech.glide.c_2.p;
        Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, finallyAction);
        IndexedAction completeAction = new IndexedAction(27);
        MarkChannelConversationAsReadError onError = new MarkChannelConversationAsReadError(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(15, onError);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completeAction);
        completable.subscribe(observer);
        CompositeDisposable disposableBag = this.disposables;
        Intrinsics.checkNotNullParameter(disposableBag, "disposables");
        disposableBag.add(observer);
    }

    /**
     * Disposes every subscription in the bag, so callbacks of calls still running are no longer
     * delivered after the view model is cleared.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    /**
     * Sets loadingLiveData to FALSE before asking the view to scroll; onPause falls back to this
     * when no stored OAuth response exists.
     */
    @Override
    public final void loadMessages() {
        this.loadingLiveData.i(Boolean.FALSE);
        this.eventLiveData.i(ScrollToBottom.instance);
    }

    /**
     * Same as loadMessages except that the event handed on is HideKeyboard.
     */
    @Override
    public final void refresh() {
        this.loadingLiveData.i(Boolean.FALSE);
        this.eventLiveData.i(HideKeyboard.instance);
    }

    /**
     * Changes no state: it logs and hands RetryLoad to eventLiveData.
     */
    @Override
    public final void onScreenStarted() {
        Loggers.multiLogger.debug("clickOnBack =>");
        this.eventLiveData.i(RetryLoad.instance);
    }

    /**
     * Cancels an edit: the all-null MessageEdit makes setUserName return without sending until
     * resendMessage sets a uuid again.
     */
    @Override
    public final void onPostLayoutToggled() {
        Loggers.multiLogger.debug("clickOnEditCancel =>");
        this.editLiveData.i(new MessageEdit(null, null));
    }

    /**
     * Sends the edited text for the message held in editLiveData. Without a MessageEdit or with a
     * null uuid it returns without clearing anything; with a uuid but no conversation it sends
     * nothing yet still clears the edit.
     */
    @Override
    public final void setUserName(String message) {
        Loggers.multiLogger.debug("clickOnEditValidate => ");
        d0_2 mutableLiveData = this.editLiveData;
        MessageEdit messageEdit = (MessageEdit) mutableLiveData.getValue();
        if (messageEdit != null) {
            String messageUuId = messageEdit.messageUuId;
            if (messageUuId != null) {
                RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
                if (channelConversationResponse != null) {
                    // The existing message uuid fills the first request argument, where
                    // onUrlOpened puts a fresh UUID for a new post.
                    RingoverApiRequest.ChannelConversationPostMessageRequest request = new RingoverApiRequest.ChannelConversationPostMessageRequest(messageUuId,
                            message, null, null, null, null);
                    UpdateChannelConversationMessageParams channelUpdateMessageParams = new UpdateChannelConversationMessageParams(this.channel, channelConversationResponse.getUuId(), request);
                    Completable scheduled = this.updateChannelConversationMessageUseCase.createCompletable(channelUpdateMessageParams).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
                    UpdateMessageStart onSubscribe = new UpdateMessageStart(this);
                    com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer subscribeConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(26,
                            onSubscribe);
                    Action emptyAction = com.bumptech.glide.c_2.o;
                    io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                            subscribeConsumer, emptyAction);
                    IndexedAction finallyAction = new IndexedAction(22);
                    Consumer emptyConsumer = com.bumptech.glide.c_2.p;
                    Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, finallyAction);
                    DelayedViewUpdate completeAction = new DelayedViewUpdate(this, 0);
                    UpdateMessageError onError = new UpdateMessageError(this);
                    com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer errorConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(27,
                            onError);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completeAction);
                    completable.subscribe(observer);
                    CompositeDisposable disposableBag = this.disposables;
                    Intrinsics.checkNotNullParameter(disposableBag, "disposables");
                    disposableBag.add(observer);
                }
                // Cleared right after subscribing, not on completion, so the edit field resets
                // even if the update later fails.
                mutableLiveData.i(new MessageEdit(null, null));
            }
        }
    }

    /**
     * Records a tag through c_2.t and asks the view to close the post layout; the export itself
     * runs in onMessageEdited.
     */
    @Override
    public final void exportMessages() {
        Loggers.multiLogger.debug("clickOnExport => ");
        com.bumptech.glide.c_2.t(this.taggingManager);
        this.eventLiveData.i(ClosePostLayout.instance);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    /**
     * Posts a new message to the open conversation. With no conversation nothing happens; with
     * one, the c_2.w tagging call runs first, even for an empty message, which is then dropped
     * without a request.
     */
    @Override
    public final void onUrlOpened(String message) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnPostMessage => message: ".concat(message));
        if (this.conversation != null) {
            com.bumptech.glide.c_2.w(this.taggingManager);
            if ((message.length() > 0 ? 1 : 0) != 0) {
                // Each post gets a new random UUID as the request's first argument.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                RingoverApiRequest.ChannelConversationPostMessageRequest channelConversationPostMessageRequest = new RingoverApiRequest.ChannelConversationPostMessageRequest(uuid,
                        message, null, null, null, null);
                logger.debug("postConversationMessage => request: " + channelConversationPostMessageRequest);
                RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
                // conversation is read again before building the params; the earlier check only
                // gated the tagging and request building.
                if (channelConversationResponse != null) {
                    ChannelPostMessageParams channelPostMessageParams = new ChannelPostMessageParams(this.channel, channelConversationResponse.getUuId(), channelConversationPostMessageRequest);
                    Single scheduled = this.postChannelConversationMessageUseCase.createSingle(channelPostMessageParams).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
                    FunctionConsumer subscribeConsumer = new FunctionConsumer(5,
                            PostConversationMessageIgnore.INSTANCE);
                    io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled,
                            subscribeConsumer, 1);
                    IndexedAction finallyAction = new IndexedAction(25);
                    Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, finallyAction, 2);
                    PostConversationMessageSuccess onSuccess = new PostConversationMessageSuccess(this);
                    FunctionConsumer successConsumer = new FunctionConsumer(6, onSuccess);
                    PostConversationMessageError onError = new PostConversationMessageError(this);
                    FunctionConsumer errorConsumer = new FunctionConsumer(7, onError);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposableBag = this.disposables;
                    Intrinsics.checkNotNullParameter(disposableBag, "disposables");
                    disposableBag.add(observer);
                }
            }
        }
    }

    /**
     * Changes no state: it logs and hands ShowPostDialog to eventLiveData.
     */
    @Override
    public final void onRetryClicked() {
        Loggers.multiLogger.debug("clickOnSettings =>");
        this.eventLiveData.i(ShowPostDialog.instance);
    }

    /**
     * Deletes a message by uuid through the API, sending nothing while conversation is null; the
     * local lists are not changed here. messageUuId must be non-null, since concat throws on null.
     */
    @Override
    public final void onMessageDialogConfirmed(String messageUuId) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnValidateDeleteMessage => messageUuId: ".concat(messageUuId));
        logger.debug("deleteChannelConversationMessage => messageUuId: ".concat(messageUuId));
        RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
        if (channelConversationResponse != null) {
            DeleteChannelConversationMessageParams channelDeleteMessageParams = new DeleteChannelConversationMessageParams(this.channel, channelConversationResponse.getUuId(), messageUuId);
            Completable scheduled = this.deleteChannelConversationMessageUseCase.createCompletable(channelDeleteMessageParams).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
            DeleteChannelConversationMessageSuccess onSubscribe = new DeleteChannelConversationMessageSuccess(this);
            FunctionConsumer subscribeConsumer = new FunctionConsumer(3, onSubscribe);
            Action emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                    subscribeConsumer, emptyAction);
            IndexedAction finallyAction = new IndexedAction(24);
            Consumer emptyConsumer = com.bumptech.glide.c_2.p;
            Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, finallyAction);
            DelayedViewUpdate completeAction = new DelayedViewUpdate(this, 1);
            DeleteChannelConversationMessageError onError = new DeleteChannelConversationMessageError(this);
            FunctionConsumer errorConsumer = new FunctionConsumer(4, onError);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completeAction);
            completable.subscribe(observer);
            CompositeDisposable disposableBag = this.disposables;
            Intrinsics.checkNotNullParameter(disposableBag, "disposables");
            disposableBag.add(observer);
        }
    }

    /**
     * Exports the shown messages and shares the file. type "txt" gives a text export; any other
     * value, such as "csv", gives a CSV export. The name passed to the exporter is state.userName,
     * or an empty string when that is null.
     */
    @Override
    public final void onMessageEdited(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Loggers.multiLogger.debug("exportConversation => type: ".concat(type));
        // Below API level 26 the method returns without exporting or emitting anything.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean isText = Intrinsics.areEqual(type, "txt");
            LiveData stateLiveData = this.stateLiveData;
            String emptyString = "";
            Context context = this.context;
            TaggingManager taggingManager = this.taggingManager;
            File file;
            if (isText) {
                com.bumptech.glide.c_2.v(taggingManager);
                GoogleReviewsState googleReviewsState = (GoogleReviewsState) stateLiveData.getValue();
                if (googleReviewsState != null) {
                    String locationName = googleReviewsState.userName;
                    file = ConversationExporter.exportConversationToTxt(context, locationName != null ? locationName : emptyString, googleReviewsState.messages);
                } else {
                    file = null;
                }
            } else {
                com.bumptech.glide.c_2.u(taggingManager);
                GoogleReviewsState googleReviewsState = (GoogleReviewsState) stateLiveData.getValue();
                if (googleReviewsState != null) {
                    String locationName = googleReviewsState.userName;
                    file = ConversationExporter.exportConversationToCsv(context, locationName != null ? locationName : emptyString, googleReviewsState.messages);
                } else {
                    file = null;
                }
            }
            // A missing state or a null file from the exporter produces no ShareFile event.
            if (file != null) {
                this.eventLiveData.i(new ShareFile(file));
            }
        }
    }

    /**
     * Exposes loadingLiveData, written with FALSE by loadMessages and refresh.
     */
    @Override
    public final x_2 getPostLayoutLiveData() {
        return this.loadingLiveData;
    }

    /**
     * Exposes eventLiveData, the holder of every one-off event in this class.
     */
    @Override
    public final x_2 getUserInfoLiveData() {
        return this.eventLiveData;
    }

    /**
     * Exposes stateLiveData with the GoogleReviewsState built by the finalize methods.
     */
    @Override
    public final x_2 getMessagesLiveData() {
        return this.stateLiveData;
    }

    /**
     * Exposes editLiveData, the MessageEdit holder that setUserName reads and resets.
     */
    @Override
    public final d0_2 getEventsLiveData() {
        return this.editLiveData;
    }

    /**
     * Prepares the screen for one conversation: stores meViewModel and the channel, takes the
     * conversation from the cache when found or starts an API fetch, and fetches team members when
     * the cache has none. meViewModel and channel must be non-null, and conversationUuId too,
     * because concat throws on null.
     */
    @Override
    public final void sendReview(MeViewModel meViewModel, String conversationUuId, String channel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Loggers.multiLogger.debug("initState => conversationUuId: ".concat(conversationUuId));
        this.meViewModel = meViewModel;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps case mapping independent of the device locale. Example:
        // "Google-Review" becomes channel "google-review" here and cache key
        // CONVERSATION_CHANNEL_GOOGLE-REVIEW below.
        String lowerCase = channel.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.channel = lowerCase;
        CacheHelper cacheHelper = CacheHelper.instance;
        String upperCase = channel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        Object cachedConversations = cacheHelper.getObjectFromPath("CONVERSATION_CHANNEL_".concat(upperCase));
        List list;
        // Anything other than a List under that key counts as no cache. Elements are cast to
        // ChannelConversationResponse during the search, so the list must hold only that type.
        if (cachedConversations instanceof List) {
            list = (List) cachedConversations;
        } else {
            list = null;
        }
        CompositeDisposable disposableBag = this.disposables;
        Unit fromCache;
        if (list != null) {
            // Linear search that stops at the first conversation whose uuid equals
            // conversationUuId; no match leaves candidate null.
            Iterator iterator = ((Iterable) list).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((RingoverApiResponse.ChannelConversationResponse) candidate).getUuId(), conversationUuId));
            RingoverApiResponse.ChannelConversationResponse cachedConversation = (RingoverApiResponse.ChannelConversationResponse) candidate;
            if (cachedConversation != null) {
                Loggers.multiLogger.debug("initState => get conversation from cached");
                // A cached match is still delivered through an Rx chain, wrapped in
                // ResponseCallable and run with the same schedulers as an API result before
                // InitStateCachedConversation receives it.
                ResponseCallable callable = new ResponseCallable(cachedConversation, 3);
                Observable scheduled = new io.reactivex.internal.operators.observable.o_2(callable).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
                com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer subscribeConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(20,
                        InitStateIgnore.INSTANCE);
                Action emptyAction = com.bumptech.glide.c_2.o;
                n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(scheduled, subscribeConsumer, emptyAction, 1);
                IndexedAction terminateAction = new IndexedAction(20);
                Consumer emptyConsumer = com.bumptech.glide.c_2.p;
                InitStateCachedConversation onNext = new InitStateCachedConversation(this);
                com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer nextConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(21,
                        onNext);
                com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer errorConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(22,
                        InitStateCachedConversationError.INSTANCE);
                LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                try {
                    observable.subscribeActual(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, terminateAction));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                Intrinsics.checkNotNullParameter(disposableBag, "disposables");
                disposableBag.add(observer);
                // fromCache is a sentinel: Unit when the cache path ran, null when the list was
                // missing or had no matching uuid.
                fromCache = Unit.INSTANCE;
            } else {
                fromCache = null;
            }
        } else {
            fromCache = null;
        }
        // Not cached: fetch the conversation from the API
        if (fromCache == null) {
            // API path, taken both when nothing is cached under the key and when the cached list
            // lacks this uuid; the result goes to GetChannelConversationFromApiSuccess.
            ChannelUuidParams channelUuidParams = new ChannelUuidParams(this.channel, conversationUuId);
            Single scheduled = this.getChannelConversationByUuIdUseCase.createSingle(channelUuidParams).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
            FunctionConsumer subscribeConsumer = new FunctionConsumer(0, GetChannelConversationFromApiIgnore.INSTANCE);
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, subscribeConsumer, 1);
            IndexedAction finallyAction = new IndexedAction(23);
            Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, finallyAction, 2);
            GetChannelConversationFromApiSuccess onSuccess = new GetChannelConversationFromApiSuccess(this);
            FunctionConsumer successConsumer = new FunctionConsumer(1, onSuccess);
            FunctionConsumer errorConsumer = new FunctionConsumer(2,
                    GetChannelConversationFromApiError.INSTANCE);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            single.subscribe(observer);
            Intrinsics.checkNotNullParameter(disposableBag, "disposables");
            disposableBag.add(observer);
        }
        // Team members are fetched only when the cache entry is missing or not a
        // TeamMembersResponse, whichever conversation path ran above.
        Object cachedTeamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        if ((cachedTeamMembers instanceof RingoverApiResponse.TeamMembersResponse ? (RingoverApiResponse.TeamMembersResponse) cachedTeamMembers : null)
                == null) {
            Single scheduled = this.getTeamMembersUseCase.createSingle(null).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
            com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer subscribeConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(23,
                    InitStateUseCaseIgnore.INSTANCE);
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, subscribeConsumer, 1);
            IndexedAction finallyAction = new IndexedAction(21);
            Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, finallyAction, 2);
            com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer successConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(24,
                    InitStateTeamMembers.INSTANCE);
            com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer errorConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(25,
                    InitStateTeamMembersError.INSTANCE);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            single.subscribe(observer);
            Intrinsics.checkNotNullParameter(disposableBag, "disposables");
            disposableBag.add(observer);
        }
    }

    /**
     * Only raises a DeleteMessage event carrying the uuid; the API delete is done by
     * onMessageDialogConfirmed.
     */
    @Override
    public final void deleteMessage(String messageUuId) {
        Intrinsics.checkNotNullParameter(messageUuId, "messageUuId");
        Loggers.multiLogger.debug("onArchiveMessage => messageUuId: ".concat(messageUuId));
        this.eventLiveData.i(new DeleteMessage(messageUuId));
    }

    /**
     * Emits CopyText with the text ConversationItemBinder.buildNotificationText builds from the
     * message and an empty list, or with the raw message when that returns null.
     */
    @Override
    public final void onMessageCopied(String message) {
        Loggers.multiLogger.debug("onCopyMessage => message: ".concat(message));
        String formattedText = ConversationItemBinder.instance.buildNotificationText(message, EmptyList.INSTANCE);
        String text = formattedText != null ? formattedText : message;
        this.eventLiveData.i(new CopyText(text));
    }

    /** The actions sheet's copy action hands the message text here. */
    @Override
    public final void editMessage(String message) {
        // Delegates, so the copied text goes through the same formatting and null fallback as
        // onMessageCopied.
        onMessageCopied(message);
    }

    @Override
    public final void hideKeyboard() {
        this.eventLiveData.i(HideKeyboard.instance);
    }

    /**
     * Starts an edit: finds the first raw message with this uuid and puts its uuid and data into
     * editLiveData for setUserName to send later. An unknown uuid leaves the edit state untouched,
     * and only messages already fetched into rawMessages can be found.
     */
    @Override
    public final void resendMessage(String messageUuId) {
        Intrinsics.checkNotNullParameter(messageUuId, "messageUuId");
        Loggers.multiLogger.debug("onEditMessage => messageUuId: ".concat(messageUuId));
        Iterator iterator = this.rawMessages.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!Intrinsics.areEqual(((RingoverApiResponse.ChannelConversationMessageResponse) candidate).getUuId(), messageUuId));
        RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse = (RingoverApiResponse.ChannelConversationMessageResponse) candidate;
        if (channelConversationMessageResponse != null) {
            Loggers.multiLogger.debug("onEditMessage => message: " + channelConversationMessageResponse);
            this.editLiveData.i(new MessageEdit(messageUuId, channelConversationMessageResponse.getData()));
        }
    }

    /**
     * Logs an error and asks meViewModel to refresh; before sendReview has set meViewModel it only
     * logs.
     */
    @Override
    public final void onResume() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            if (meViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                throw null;
            }
            meViewModel.refresh();
        }
    }

    /**
     * Re-authenticates from the OAuth response kept by PersistenceManager, with results going to
     * OnLostTokenSuccess or OnLostTokenError. Without a stored response no request is made and
     * loadMessages runs instead.
     */
    @Override
    public final void onPause() {
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        RingoverApiResponse.OAuthResponse oauthResponse = PersistenceManager.getInstance().getOAuthResponse();
        Unit authenticating;
        if (oauthResponse != null) {
            OAuthParams oauthParams = new OAuthParams(oauthResponse);
            Single single = this.oauthFromPersistentUseCase.createSingle(oauthParams).observeOn(MainSchedulers.mainThread()).subscribeOn(BackgroundSchedulers.io);
            OnLostTokenSuccess onSuccess = new OnLostTokenSuccess(this);
            com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer successConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(28,
                    onSuccess);
            OnLostTokenError onError = new OnLostTokenError(this);
            com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer errorConsumer = new com.rennotor.ringover.ui.conversations.omnichannel.email.FunctionConsumer(29,
                    onError);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            single.subscribe(observer);
            CompositeDisposable disposableBag = this.disposables;
            Intrinsics.checkNotNullParameter(disposableBag, "disposables");
            disposableBag.add(observer);
            authenticating = Unit.INSTANCE;
        } else {
            authenticating = null;
        }
        // authenticating is a sentinel: null only when no stored OAuth response existed.
        if (authenticating == null) {
            loadMessages();
        }
    }

    /**
     * Records a tag through c_2.z, then calls cancelNotification with null for both arguments.
     */
    @Override
    public final void onScrollToBottom() {
        com.bumptech.glide.c_2.z(this.taggingManager);
        this.appNotificationManager.cancelNotification(null, null);
    }

    /**
     * Handles a Firebase message: logs its notification part, then acts only on data of type
     * omnichannel that parses into a ReceiveChannelMessage for the open conversation while no
     * notification reload is running. A match sets notificationHandling and needsReload and
     * fetches messages again, marking the conversation read first when its type maps to 1.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("receiveNotificationMessage => remoteMessage: " + message);
        RemoteMessage.Notification notification = message.P();
        if (notification != null) {
            String notificationLine = MessageFormatter.concat("receiveNotificationMessage => Notification: ", new Gson().toJson(message.P()));
            // Each log line built so far is handed to the next AppUtils.logAndStartBuilder call
            // along with the next prefix; the last line, ending with click_action, is logged
            // directly.
            String tagLine = AppUtils.logAndStartBuilder(logger, notificationLine, new Object[0],
                    "receiveNotificationMessage => Notification tag: ").append(notification.tag).toString();
            String channelLine = MessageFormatter.appendToString(AppUtils.logAndStartBuilder(logger, tagLine, new Object[0],
                    "receiveNotificationMessage => Notification channel: "), notification.channelId, " ");
            String eventTimeLine = AppUtils.logAndStartBuilder(logger, channelLine, new Object[0],
                    "receiveNotificationMessage => Notification eventTime:  ").append(notification.eventTime).toString();
            String titleLine = AppUtils.logAndStartBuilder(logger, eventTimeLine, new Object[0],
                    "receiveNotificationMessage => Notification title: ").append(notification.title).toString();
            String bodyLine = AppUtils.logAndStartBuilder(logger, titleLine, new Object[0],
                    "receiveNotificationMessage => Notification body: ").append(notification.body).toString();
            String clickActionLine = AppUtils.logAndStartBuilder(logger, bodyLine, new Object[0],
                    "receiveNotificationMessage => Notification click_action: ").append(notification.clickAction).toString();
            logger.debug(clickActionLine);
        }
        logger.debug("receiveNotificationMessage => data: " + message.getData());
        // The type entry must exist and equal omnichannel exactly; other payloads are only logged.
        // The data entry is then parsed with Gson into ReceiveChannelMessage.
        if (((java.util.Map) message.getData()).containsKey("type")
                && Intrinsics.areEqual((String) ((java.util.Map) message.getData()).getOrDefault("type", null), "omnichannel")) {
            ReceiveChannelMessage receiveChannelMessage = (ReceiveChannelMessage) new Gson()
                    .fromJson((String) ((java.util.Map) message.getData()).getOrDefault("data", null), ReceiveChannelMessage.class);
            RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
            // Reload only for the open conversation and when no notification reload is already running
            if (channelConversationResponse != null && Intrinsics.areEqual(channelConversationResponse.getUuId(), receiveChannelMessage.getConversationUuId()) && !this.notificationHandling) {
                ReceiveChannelMessage.ChannelMessageType type = receiveChannelMessage.getType();
                int typeIndex;
                // A null type becomes -1; other types become the index the switch map holds for
                // their ordinal, and only 1 and 2 go on, every other value returning without a
                // reload.
                if (type == null) {
                    typeIndex = -1;
                } else {
                    typeIndex = ChannelMessageTypeMapping.$SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType[type.ordinal()];
                }
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        return;
                    }
                    // Setting notificationHandling before the fetch blocks further matching pushes
                    // until finalizeGetConversationMessages clears it; needsReload makes that pass
                    // replace the list even if the compared message looks unchanged.
                    this.notificationHandling = true;
                    this.needsReload = true;
                } else {
                    this.notificationHandling = true;
                    this.needsReload = true;
                    markChannelConversationAsRead(channelConversationResponse.getUuId());
                }
                // The fetch is not forced through its argument; the refresh is driven by
                // needsReload set above.
                getChannelConversationMessagesFromApi(false);
            }
        }
    }
}
