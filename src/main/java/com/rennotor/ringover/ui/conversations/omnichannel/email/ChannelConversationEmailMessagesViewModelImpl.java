/*
 * Drives the screen for one email-channel conversation thread: onResume looks the conversation up
 * in the channel cache or else requests it from the API, and also starts a team-members fetch when
 * their cache holds none. Further methods load the message list, the html body of each message,
 * read marking, deletion and attachment downloads. Every page of messages meets in
 * finalizeGetConversationMessages, which merges it into pendingMessages by uuid, maps the result
 * to email view objects with click callbacks, and sorts them by creation date. Only when the
 * thread changed or a reload is forced does it replace the MailThreadState in conversationState
 * and mirror it in displayedItems. Push messages for the open conversation set isFetchingMessages
 * and forceReload and refetch; the finalize step then clears the fetching flag, or chains another
 * fetch while hasPendingMessagesRefresh is set. Every subscription is added to disposables, and
 * onCleared calls d on it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.content.Context;

import app.params.ChannelConvMessageParams;
import params.DeleteChannelConversationParams;
import app.params.ChannelUuidKeyParams;
import app.params.ChannelUuidParams;
import app.params.ChannelUuidRefParams;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.account.FileDownloaderUseCase;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.conversations.DeleteChannelConversationUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationByUuIdUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationMessageHtmlUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationMessagesUseCase;
import com.rennotor.appcore.business.conversations.MarkChannelConversationAsReadUseCase;
import com.rennotor.appcore.business.conversations.PostChannelConversationMessageUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.omnichannel.FunctionConsumer;
import com.rennotor.ringover.ui.conversations.omnichannel.ResponseCallable;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationMessageItemMapper;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.models.ReceiveChannelMessage;
import com.google.firebase.messaging.RemoteMessage;

import com.rennotor.appcore.PersistenceManager;
import tagging.TaggingManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

/**
 * State lives in public mutable fields shared by the click handlers, the lifecycle hooks and the
 * static finalize methods, which take the instance as a parameter, so all of them read and write
 * the same conversation, lists and flags.
 */
public final class ChannelConversationEmailMessagesViewModelImpl extends ChannelConversationEmailMessagesViewModel implements CoroutineScope {
    /**
     * Used only by getFile, to build the download path under the cache directory.
     */
    public final Context context;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public final GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase;
    public final GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase;
    public final MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase;
    public final GetTeamMembersUseCase getTeamMembersUseCase;
    public final GetChannelConversationMessageHtmlUseCase getChannelConversationMessageHtmlUseCase;
    public final FileDownloaderUseCase fileDownloaderUseCase;
    public final DeleteChannelConversationUseCase deleteChannelConversationUseCase;
    // injected
    public MeViewModel meViewModel;
    /**
     * Stored by initState. onResume matches it against the cached conversations and, when none
     * matches, uses it for the API request; while it is null that request is skipped.
     */
    public String conversationUuId;
    /**
     * Starts as MAIL and is lowercased by initState. onResume uppercases it again for its cache
     * key, while every request params object gets the stored value; so after initState with MAIL
     * the params carry mail.
     */
    public String channel;
    /**
     * Each message loader, deleteConversation, clickOnDeleteConversation and the push handler do
     * nothing while this is null.
     */
    public RingoverApiResponse.ChannelConversationResponse conversation;
    /**
     * getCoroutineContext returns the c field of this object, so coroutines launched in this scope
     * use that context.
     */
    public final kotlinx.coroutines.internal.d_2 viewModelScopeContext = e7.a0_2.c();
    /**
     * Holds the MailThreadState that finalizeGetConversationMessages and the reply clicks read
     * back. The finalize methods either store a new MailThreadState or store the same one again
     * with its messages replaced.
     */
    public final androidx.lifecycle.d0_2 conversationState = new androidx.lifecycle.d0_2();
    /**
     * Exposed through getLoading; both error handlers set it to FALSE before sending their
     * navigation event.
     */
    public final androidx.lifecycle.d0_2 loadingState = new androidx.lifecycle.d0_2();
    /**
     * Carries the one-off events of this screen (DismissEvent, RetryEvent, OpenEvent, ReplyEvent,
     * IdleState2) and is exposed by getNavigationEvents.
     */
    public final androidx.lifecycle.d0_2 navigationEvents = new androidx.lifecycle.d0_2();
    /**
     * Every subscription started in this class is added here through c, so the single d call in
     * onCleared reaches all of them.
     */
    public final p9.a_2 disposables = new p9.a_2();
    // last items pushed to the conversation state
    public final ArrayList<ConversationMessageItemViewObject> displayedItems = new ArrayList<>();
    // every message received so far for this conversation
    public final ArrayList<RingoverApiResponse.ChannelConversationMessageResponse> pendingMessages = new ArrayList<>();
    /**
     * Set together with isFetchingMessages when a matching push arrives. While true,
     * finalizeGetConversationMessages rebuilds the thread even when the last message compares
     * equal. It is cleared only on that rebuild path.
     */
    public boolean forceReload;
    /**
     * Read after each merge in finalizeGetConversationMessages. When it is true, another API fetch
     * is chained there and isFetchingMessages stays true.
     */
    public boolean hasPendingMessagesRefresh;
    /**
     * Gates receiveNotificationMessage: while it is true, pushes for this conversation are
     * ignored. It is set before a push-triggered fetch and cleared at the end of
     * finalizeGetConversationMessages when no further refresh is pending.
     */
    public boolean isFetchingMessages;

    /**
     * Only the use cases assigned below are stored. channel stays MAIL, in upper case, until
     * initState replaces it with a lowercased value.
     */
    public ChannelConversationEmailMessagesViewModelImpl(Context context,
                                                  CallNotificationManager appNotificationManager,
                                                  OAuthFromPersistentUseCase oauthFromPersistentUseCase,
                                                  GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase,
                                                  GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase,
                                                  MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase,
                                                  GetTeamMembersUseCase getTeamMembersUseCase,
                                                  GetChannelConversationMessageHtmlUseCase getChannelConversationMessageHtmlUseCase,
                                                  PostChannelConversationMessageUseCase postChannelConversationMessageUseCase,
                                                  FileDownloaderUseCase fileDownloaderUseCase,
                                                  DeleteChannelConversationUseCase deleteChannelConversationUseCase,
                                                  TaggingManager taggingManager) {
        super();
        this.context = context;
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.getChannelConversationByUuIdUseCase = getChannelConversationByUuIdUseCase;
        this.getChannelConversationMessagesUseCase = getChannelConversationMessagesUseCase;
        this.markChannelConversationAsReadUseCase = markChannelConversationAsReadUseCase;
        this.getTeamMembersUseCase = getTeamMembersUseCase;
        this.getChannelConversationMessageHtmlUseCase = getChannelConversationMessageHtmlUseCase;
        this.fileDownloaderUseCase = fileDownloaderUseCase;
        this.deleteChannelConversationUseCase = deleteChannelConversationUseCase;
        this.channel = "MAIL"; // default to MAIL
    }

    /**
     * Stores a new state made of the subject from response and a copy of displayedItems. Messages
     * already shown therefore survive a fresh conversation response, and later changes to
     * displayedItems do not alter the list held by this state.
     */
    public static final void finalizeGetConversation(ChannelConversationEmailMessagesViewModelImpl viewModel,
                                                     RingoverApiResponse.ChannelConversationResponse response) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("finalizeGetConversation => conversation: " + response);
        logger.a("finalizeGetConversation => tmp conversationChannel: " + viewModel.channel);
        ArrayList items = new ArrayList<>();
        items.addAll(viewModel.displayedItems);
        viewModel.conversationState.i(new MailThreadState(response.getThreadSubject(), items));
    }

    /**
     * Merges one page into pendingMessages, maps every held message again, starts read marking and
     * one html request per message, then decides whether the thread state must be replaced. It
     * does nothing while viewModel.conversation is null, and in that case isFetchingMessages keeps
     * its value.
     */
    public static final void finalizeGetConversationMessages(ChannelConversationEmailMessagesViewModelImpl viewModel,
                                                             RingoverApiResponse.ChannelConversationMessagesResponse response) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("finalizeGetConversationMessages => res: " + response);
        RingoverApiResponse.ChannelConversationResponse conversation = viewModel.conversation;
        if (conversation != null) {
            List<RingoverApiResponse.ChannelConversationMessageResponse> messages = response.getMessages();
            // A null message list counts as empty, so it neither triggers read marking nor adds
            // any message.
            boolean empty = ((Collection) (messages == null ? EmptyList.INSTANCE : messages)).isEmpty();
            ArrayList<RingoverApiResponse.ChannelConversationMessageResponse> loadedMessages = viewModel.pendingMessages;
            p9.a_2 disposables = viewModel.disposables;
            // first messages received: mark the conversation as read
            if (!empty && loadedMessages.isEmpty()) {
                logger.a("finalizeGetConversationMessages => mark conversation as read");
                Integer unreadMessageCount = conversation.getUnreadMessageCount();
                // A null unread count counts as 0. Example: the first page brings 3 messages,
                // nothing is held yet and the count is 2, so one request is sent; the next page
                // finds pendingMessages non-empty and sends none.
                if ((unreadMessageCount != null ? unreadMessageCount.intValue() : 0) > 0) {
                    String uuId = conversation.getUuId();
                    // The read request is keyed by the current channel and the conversation uuid.
                    ChannelUuidRefParams params = new ChannelUuidRefParams(viewModel.channel, uuId);
                    io.reactivex.Completable source = viewModel.markChannelConversationAsReadUseCase
                            .createCompletable(params).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
                    FunctionConsumer onSubscribe = new FunctionConsumer(28,
                            ChannelConversationEmailMessagesViewModelImpl_markChannelConversationAsRead_1.INSTANCE);
                    t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                    io.reactivex.internal.operators.completable.f_2 peek = new io.reactivex.internal.operators.completable.f_2(source,
                            onSubscribe, emptyAction);
                    MarkReadRunnable onTerminate = new MarkReadRunnable(4);
                    b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                    n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(peek, emptyConsumer, onTerminate);
                    MarkReadRunnable onComplete = new MarkReadRunnable(5);
                    ChannelConversationEmailMessagesViewModelImpl_markChannelConversationAsRead_4 onErrorFunction = new ChannelConversationEmailMessagesViewModelImpl_markChannelConversationAsRead_4(viewModel);
                    FunctionConsumer onError = new FunctionConsumer(29, onErrorFunction);
                    // MarkReadRunnable case 4 runs on termination and case 5 on completion, and
                    // errors go to markChannelConversationAsRead_4 with the view model. The
                    // observer is added to disposables right after subscribing, so onCleared also
                    // reaches a pending read request.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    completable.d(observer);
                    disposables.c(observer);
                }
            }
            ArrayList items = new ArrayList<>();
            // Reads the same cache key that onResume checks before fetching team members. A miss,
            // or a cached object of another type, leaves an empty member list, so messages are
            // still mapped, only without member data.
            Object cachedTeamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
            RingoverApiResponse.TeamMembersResponse teamMembersResponse;
            if (cachedTeamMembers instanceof RingoverApiResponse.TeamMembersResponse) {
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
            // Messages are appended unless one with the same uuid is already held, so a page that
            // arrives twice is mapped only once.
            if (newMessages != null) {
                HashSet<String> knownUuids = new HashSet<>();
                for (RingoverApiResponse.ChannelConversationMessageResponse loaded : loadedMessages) {
                    knownUuids.add(loaded.getUuId());
                }
                for (RingoverApiResponse.ChannelConversationMessageResponse newMessage : newMessages) {
                    // add returns false for a uuid already in the set, so duplicates within one
                    // page are dropped too, and at most one message with a null uuid is kept.
                    // Example: held A, B and a page of B, C, C leave A, B, C.
                    if (knownUuids.add(newMessage.getUuId())) {
                        loadedMessages.add(newMessage);
                    }
                }
            }
            // Every held message is mapped again on each call, not only the new page, so each call
            // starts one html request per held message. Example: a first page of 5 and a second of
            // 5 new messages give 5 and then 10 requests.
            for (RingoverApiResponse.ChannelConversationMessageResponse message : loadedMessages) {
                ConversationMessageItemViewObject item = ConversationMessageItemMapper.create(viewModel.channel,
                        conversation, message, teamMembers);
                // Only email view objects get the sender, reply, reply-all, forward and file
                // callbacks and enter items. Any other mapped type is left out of the thread,
                // though the html request below still runs for its message.
                if (item instanceof ConversationEmailMessageItemViewObject) {
                    ConversationEmailMessageItemViewObject emailItem = (ConversationEmailMessageItemViewObject) item;
                    // Each callback captures the view model and its own item, so a click is tied
                    // to that one message.
                    emailItem.setOnClickSender(new ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_1(viewModel,
                            item));
                    emailItem.setOnClickReply(new ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_2(viewModel,
                            item));
                    emailItem.setOnClickReplyAll(new ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_3(viewModel,
                            item));
                    emailItem.setOnClickForward(new ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_4(viewModel,
                            item));
                    item.setOnClickFile(new ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_5(viewModel,
                            item));
                    items.add(item);
                }
                // load the html body of every message
                String messageUuId = message.getUuId();
                RingoverApiResponse.ChannelConversationResponse current = viewModel.conversation;
                if (current != null) {
                    // The html request is keyed by channel, conversation uuid and message uuid.
                    // The success handler receives messageUuId together with the view model, while
                    // failures go to one shared handler that does not receive the view model.
                    ChannelConvMessageParams params = new ChannelConvMessageParams(viewModel.channel, current.getUuId(), messageUuId);
                    io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(viewModel.getChannelConversationMessageHtmlUseCase
                            .createSingle(params).observeOn(o9.c_2.a()), ca.e_2.b, 1);
                    FunctionConsumer onSubscribe = new FunctionConsumer(25,
                            ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_1.INSTANCE);
                    io.reactivex.internal.operators.single.d_2 peek = new io.reactivex.internal.operators.single.d_2(source,
                            onSubscribe, 1);
                    MarkReadRunnable finallyAction = new MarkReadRunnable(3);
                    n9.n_2 single = new io.reactivex.internal.operators.single.i_2(peek, finallyAction, 2);
                    ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_3 onSuccessFunction = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_3(viewModel,
                            messageUuId);
                    FunctionConsumer onSuccess = new FunctionConsumer(26, onSuccessFunction);
                    FunctionConsumer onError = new FunctionConsumer(27,
                            ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_4.INSTANCE);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.f(observer);
                    disposables.c(observer);
                }
            }
            // Sorts by create date in ascending natural order, with null dates first. Example:
            // dates 3, null, 1 come out as null, 1, 3. sortedItems holds only the email items
            // gathered above.
            sortedItems.addAll((Collection) kotlin.collections.n_2.c0(items, java.util.Comparator.comparing(ConversationMessageItemViewObject::getCreateDate, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()))));
            logger.a("finalizeGetConversationMessages => final items: " + sortedItems);
            androidx.lifecycle.d0_2 conversationState = viewModel.conversationState;
            // The cast assumes conversationState holds a MailThreadState, which is the only type
            // any store in this class puts there.
            MailThreadState currentState = (MailThreadState) conversationState.d();
            ArrayList<ConversationMessageItemViewObject> displayedItems = viewModel.displayedItems;
            if (currentState != null) {
                // lastDisplayed and lastLoaded are taken through n_2.Z from the shown list and the
                // newly built list. They are compared below to decide whether a rebuild is needed.
                ConversationMessageItemViewObject lastDisplayed = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(currentState.messages);
                ConversationMessageItemViewObject lastLoaded = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(sortedItems);
                RingoverApiResponse.ChannelConversationResponse current = viewModel.conversation;
                String lastMessageData;
                // An empty lastMessageData is turned into null, so a conversation whose
                // last-message text is empty is compared as having none.
                if (current == null || (lastMessageData = current.getLastMessageData()) == null
                        || lastMessageData.length() == 0) {
                    lastMessageData = null;
                }
                // The rebuild is skipped only when all of these hold: forceReload is false;
                // lastDisplayed and lastLoaded are both null or both non-null; e7.t0_2.b holds for
                // their omnichannel message ids; and e7.t0_2.b holds for lastMessageData and the
                // message text of lastLoaded. Example: a push sets forceReload, so the next call
                // rebuilds even though the ids match.
                if (!viewModel.forceReload && (lastDisplayed != null || lastLoaded == null) && (lastDisplayed == null || lastLoaded != null)
                        && e7.t0_2.b(lastDisplayed != null ? lastDisplayed.getOmniChannelMessageId() : null, lastLoaded != null ? lastLoaded.getOmniChannelMessageId() : null)
                        && e7.t0_2.b(lastMessageData, lastLoaded != null ? lastLoaded.getMessage() : null)) {
                    logger.a("finalizeGetConversationMessages => not need reload items, same messages");
                } else {
                    logger.a("finalizeGetConversationMessages => need reload items");
                    // The logged flag only reports whether fewer than two items were built and
                    // does not change the state.
                    logger.a("finalizeGetConversationMessages => visible : " + (sortedItems.size() < 2));
                    viewModel.forceReload = false;
                    // The same MailThreadState is updated in place and stored again, so its
                    // subject is kept. displayedItems is then replaced to match, and
                    // finalizeGetConversation copies that list later.
                    currentState.messages = sortedItems;
                    conversationState.i(currentState);
                    displayedItems.clear();
                    displayedItems.addAll(sortedItems);
                }
            } else {
                // Before any state exists, the thread starts with a null subject;
                // finalizeGetConversation stores a state carrying the subject when it runs.
                conversationState.i(new MailThreadState(null, sortedItems));
                displayedItems.clear();
                displayedItems.addAll(sortedItems);
            }
            // A pending refresh chains a new fetch with resetForce false and leaves
            // isFetchingMessages true. Otherwise the fetch cycle ends here and pushes are handled
            // again.
            if (viewModel.hasPendingMessagesRefresh) {
                viewModel.getChannelConversationMessagesFromApi(false);
            } else {
                viewModel.isFetchingMessages = false;
            }
        }
    }

    @Override
    public final void onCleared() {
        // Every subscription in this class was added to disposables, so this one call reaches all
        // pending requests and downloads.
        disposables.d();
    }

    /**
     * A conversation failure, including no persisted token in onLostToken, ends with DismissEvent,
     * while a messages failure ends with RetryEvent. Both set loadingState to FALSE first.
     */
    @Override
    public final void onGetConversationError() {
        loadingState.i(Boolean.FALSE);
        navigationEvents.i(DismissEvent.INSTANCE);
    }

    @Override
    public final void onGetMessagesError() {
        loadingState.i(Boolean.FALSE);
        navigationEvents.i(RetryEvent.INSTANCE);
    }

    /**
     * Back sends OpenEvent to navigationEvents and changes no other state.
     */
    @Override
    public final void clickOnBack() {
        cc.c_2.a.a("clickOnBack =>");
        navigationEvents.i(OpenEvent.INSTANCE);
    }

    /**
     * Ignored until a conversation is loaded; deleteConversation checks the same field again
     * before building its request.
     */
    @Override
    public final void clickOnDeleteConversation() {
        cc.c_2.a.a("clickOnDeleteConversation =>");
        if (conversation != null) {
            deleteConversation();
        }
    }

    /**
     * Takes the item picked by n_2.Z from the current thread list and sends a ReplyEvent with its
     * omnichannel conversation id, message id and TYPE_REPLY. Nothing is sent when there is no
     * state, no list or no item.
     */
    @Override
    public final void clickOnLastMessageReply() {
        cc.a_2 logger = cc.c_2.a;
        logger.a("clickOnLastMessageReply =>");
        MailThreadState currentState = (MailThreadState) conversationState.d();
        if (currentState != null) {
            List items = currentState.messages;
            if (items != null) {
                ConversationMessageItemViewObject last = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(items);
                if (last != null) {
                    logger.a("clickOnLastMessageReply => last : " + last);
                    navigationEvents.i(new ReplyEvent(last.getOmniChannelConversationId(), last.getOmniChannelMessageId(), "TYPE_REPLY"));
                }
            }
        }
    }

    /**
     * Same lookup as clickOnLastMessageReply; only the type string differs, here TYPE_REPLY_ALL.
     */
    @Override
    public final void clickOnLastMessageReplyAll() {
        cc.a_2 logger = cc.c_2.a;
        logger.a("clickOnLastMessageReplyAll =>");
        MailThreadState currentState = (MailThreadState) conversationState.d();
        if (currentState != null) {
            List items = currentState.messages;
            if (items != null) {
                ConversationMessageItemViewObject last = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(items);
                if (last != null) {
                    logger.a("clickOnLastMessageReplyAll => last : " + last);
                    navigationEvents.i(new ReplyEvent(last.getOmniChannelConversationId(), last.getOmniChannelMessageId(), "TYPE_REPLY_ALL"));
                }
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return viewModelScopeContext.c;
    }

    /**
     * Settings sends IdleState2 to navigationEvents.
     */
    @Override
    public final void clickOnSettings() {
        cc.c_2.a.a("clickOnSettings =>");
        navigationEvents.i(IdleState2.INSTANCE);
    }

    /**
     * The getters return the same holders this class writes to, so observers see every store made
     * here.
     */
    @Override
    public final androidx.lifecycle.x_2 getLoading() {
        return loadingState;
    }

    @Override
    public final androidx.lifecycle.x_2 getNavigationEvents() {
        return navigationEvents;
    }

    @Override
    public final androidx.lifecycle.x_2 getConversationState() {
        return conversationState;
    }

    /**
     * Must run before onResume, which relies on the uuid and channel stored here. concat throws
     * NullPointerException when conversationUuId is null, and channel must be non-null too.
     * Locale.ROOT keeps the lowercase result independent of the device locale: MAIL becomes mail,
     * and onResume turns it back into MAIL for its cache key.
     */
    @Override
    public final void initState(MeViewModel meViewModel, String conversationUuId, String channel) {
        cc.c_2.a.a("initState => conversationUuId: ".concat(conversationUuId));
        this.meViewModel = meViewModel;
        this.conversationUuId = conversationUuId;
        this.channel = channel.toLowerCase(Locale.ROOT);
    }

    /**
     * Asks meViewModel to refresh; before initState has stored it, nothing happens.
     */
    @Override
    public final void onLostMe() {
        cc.c_2.a.c("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            meViewModel.refresh();
        }
    }

    /**
     * done stays null only when no OAuth response is persisted. In that case the screen is
     * dismissed through onGetConversationError instead of attempting authentication.
     */
    @Override
    public final void onLostToken() {
        cc.c_2.a.c("onLostToken => something wrong, no token, try to authenticate from cache");
        Boolean done = null;

        RingoverApiResponse.OAuthResponse tokenResponse = PersistenceManager.getInstance().getOAuthResponse();
        if (tokenResponse != null) {
            OAuthParams params = new OAuthParams(tokenResponse);
            // Authentication starts from the persisted response. Success and failure go to
            // onLostToken_1_1 and onLostToken_1_2, each given this view model.
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(oauthFromPersistentUseCase.createSingle(params).observeOn(o9.c_2.a()), ca.e_2.b, 1);
            ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_1 onSuccessFunction = new ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_1(this);
            FunctionConsumer onSuccess = new FunctionConsumer(6, onSuccessFunction);
            ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_2 onErrorFunction = new ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_2(this);
            FunctionConsumer onError = new FunctionConsumer(7, onErrorFunction);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.f(observer);
            disposables.c(observer);
            done = true;
        }
        if (done == null) {
            // no cached token, dismiss
            onGetConversationError();
        }
    }

    /**
     * First searches the list cached under CONVERSATION_CHANNEL_ plus the uppercased channel, so
     * mail gives CONVERSATION_CHANNEL_MAIL. Only when that finds nothing is the conversation
     * requested from the API. The team-members check at the end runs on every resume in either
     * case.
     */
    @Override
    public final void onResume() {
        Object conversationCache = CacheHelper.instance.getObjectFromPath("CONVERSATION_CHANNEL_".concat(this.channel.toUpperCase(Locale.ROOT)));
        // A cache entry that is not a List is treated as no entry, which leads to the API request
        // below.
        List list = conversationCache instanceof List ? (List) conversationCache : null;
        p9.a_2 disposables = this.disposables;
        Boolean done = null;
        if (list != null) {
            // try to get conversation
            RingoverApiResponse.ChannelConversationResponse tmpConversation = null;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each element is cast unconditionally, so a list holding another type throws
                // ClassCastException here. The first element for which e7.t0_2.b holds with
                // conversationUuId is used.
                RingoverApiResponse.ChannelConversationResponse next = (RingoverApiResponse.ChannelConversationResponse) iterator.next();
                if (e7.t0_2.b(next.getUuId(), conversationUuId)) {
                    tmpConversation = next;
                    break;
                }
            }
            if (tmpConversation != null) {
                cc.c_2.a.a("initState => get conversation from cached");
                // The cached conversation is wrapped in ResponseCallable and emitted through an
                // observable, so onResume_1_3_3 receives it as an emitted value instead of being
                // called directly. MarkReadRunnable case 0 runs after termination.
                ResponseCallable callable = new ResponseCallable(tmpConversation, 1);
                io.reactivex.internal.operators.observable.c0_2 source = new io.reactivex.internal.operators.observable.o_2(callable)
                        .h(o9.c_2.a()).l(ca.e_2.b);
                FunctionConsumer onSubscribe = new FunctionConsumer(8, ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_1.INSTANCE);
                t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(source, onSubscribe, emptyAction, 1);
                MarkReadRunnable afterTerminate = new MarkReadRunnable(0);
                b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_3 onNextFunction = new ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_3(this);
                FunctionConsumer onNext = new FunctionConsumer(9, onNextFunction);
                FunctionConsumer onError = new FunctionConsumer(10, ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_4.INSTANCE);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                // A NullPointerException from subscribing is rethrown as it is. Any other
                // Throwable is wrapped in a new NullPointerException that keeps the original as
                // its cause.
                try {
                    observable.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, afterTerminate));
                } catch (NullPointerException e1) {
                    throw e1;
                } catch (Throwable e1) {
                    // subscribing may only throw a NullPointerException
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e1);
                    throw npe;
                }
                disposables.c(observer);
                done = true;
            }
        }
        if (done == null) {
            String uuId = this.conversationUuId;
            // With a null conversationUuId, no request is made on this path.
            if (uuId != null) {
                // try to get conversation from API
                ChannelUuidParams params = new ChannelUuidParams(this.channel, uuId);
                io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(getChannelConversationByUuIdUseCase.createSingle(params)
                        .observeOn(o9.c_2.a()), ca.e_2.b, 1);
                FunctionConsumer onSubscribe = new FunctionConsumer(14,
                        ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_1.INSTANCE);
                io.reactivex.internal.operators.single.d_2 peek = new io.reactivex.internal.operators.single.d_2(source, onSubscribe,
                        1);
                MarkReadRunnable finallyAction = new MarkReadRunnable(2);
                n9.n_2 single = new io.reactivex.internal.operators.single.i_2(peek, finallyAction, 2);
                // The response goes to getChannelConversationFromApi_1_3 with this view model.
                // Failures go to _1_4, a singleton that does not receive the view model.
                ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_3 onSuccessFunction = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_3(this);
                FunctionConsumer onSuccess = new FunctionConsumer(15, onSuccessFunction);
                FunctionConsumer onError = new FunctionConsumer(16,
                        ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_4.INSTANCE);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.f(observer);
                disposables.c(observer);
            }
        }
        // Team members are fetched only when the cache key CONTACTS_TEAM_MEMBERS lacks a
        // TeamMembersResponse; finalizeGetConversationMessages reads the same key when it maps
        // messages.
        Object nullableTeamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        RingoverApiResponse.TeamMembersResponse companion = nullableTeamMembers instanceof RingoverApiResponse.TeamMembersResponse
                ? (RingoverApiResponse.TeamMembersResponse) nullableTeamMembers : null;
        if (companion == null) {
            io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(getTeamMembersUseCase.createSingle(null)
                    .observeOn(o9.c_2.a()), ca.e_2.b, 1);
            FunctionConsumer onSubscribe = new FunctionConsumer(11, ChannelConversationEmailMessagesViewModelImpl_onResume_3.INSTANCE);
            io.reactivex.internal.operators.single.d_2 peek = new io.reactivex.internal.operators.single.d_2(source, onSubscribe, 1);
            MarkReadRunnable finallyAction = new MarkReadRunnable(1);
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(peek, finallyAction, 2);
            // The success and error handlers here are singletons that do not receive this view
            // model.
            FunctionConsumer onSuccess = new FunctionConsumer(12, ChannelConversationEmailMessagesViewModelImpl_onResume_5.INSTANCE);
            FunctionConsumer onError = new FunctionConsumer(13, ChannelConversationEmailMessagesViewModelImpl_onResume_6.INSTANCE);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.f(observer);
            disposables.c(observer);
        }
    }

    /**
     * Only data payloads whose type is omnichannel are acted on; the notification part is only
     * logged.
     */
    @Override
    public final void receiveNotificationMessage(RemoteMessage remoteMessage) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("receiveNotificationMessage => remoteMessage: " + remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            logger.a("receiveNotificationMessage => Notification: " + new com.google.gson.b_2().g(remoteMessage.getNotification()));
            logger.a("receiveNotificationMessage => Notification tag: " + notification.getTag());
            logger.a("receiveNotificationMessage => Notification channel: " + notification.getChannelId() + " ");
            logger.a("receiveNotificationMessage => Notification eventTime:  " + notification.getEventTime());
            logger.a("receiveNotificationMessage => Notification title: " + notification.getTitle());
            logger.a("receiveNotificationMessage => Notification body: " + notification.getBody());
            logger.a("receiveNotificationMessage => Notification click_action: " + notification.getClickAction());
        }
        logger.a("receiveNotificationMessage => data: " + remoteMessage.getData());
        if (remoteMessage.getData().containsKey("type")) {
            String type = remoteMessage.getData().get("type");
            if (e7.t0_2.b(type, "omnichannel")) {
                String data = remoteMessage.getData().get("data");
                // The data string is parsed into ReceiveChannelMessage, and only its conversation
                // uuid and type are used below.
                ReceiveChannelMessage channelMessage = new com.google.gson.b_2().b(ReceiveChannelMessage.class, data);
                RingoverApiResponse.ChannelConversationResponse conversation = this.conversation;
                // Acts only when the push concerns the loaded conversation and no fetch is
                // running, so pushes arriving during a fetch are dropped rather than queued.
                if (conversation != null && e7.t0_2.b(conversation.getUuId(), channelMessage.getConversationUuId()) && !isFetchingMessages) {
                    // A null message type keeps i1 at -1, which matches neither handled case. Only
                    // the types mapped to 1 or 2 start a refetch.
                    int i1 = -1;
                    ReceiveChannelMessage.ChannelMessageType type1 = channelMessage.getType();
                    if (type1 != null) {
                        i1 = ChannelMessageTypeMapping.$SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType[type1.ordinal()];
                    }
                    if (i1 == 1 || i1 == 2) {
                        // These flags mark the state, then the messages are fetched again.
                        isFetchingMessages = true;
                        forceReload = true;
                        getChannelConversationMessagesFromApi(false);
                    }
                }
            }
        }
    }

    /**
     * Deletes the loaded conversation by channel and uuid. deleteConversation_1_1 runs on
     * subscribe with this view model, ChannelActionRunnable case 0 on termination and case 1 on
     * completion, and failures go to deleteConversation_1_4.
     */
    private final void deleteConversation() {
        cc.c_2.a.a("deleteConversation =>");
        RingoverApiResponse.ChannelConversationResponse conversation = this.conversation;
        if (conversation != null) {
            DeleteChannelConversationParams params = new DeleteChannelConversationParams(this.channel, conversation.getUuId());
            io.reactivex.Completable source = deleteChannelConversationUseCase.createCompletable(params)
                    .observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
            ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_1 onSubscribeFunction = new ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_1(this);
            FunctionConsumer onSubscribe = new FunctionConsumer(17, onSubscribeFunction);
            t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 peek = new io.reactivex.internal.operators.completable.f_2(source,
                    onSubscribe, emptyAction);
            ChannelActionRunnable onTerminate = new ChannelActionRunnable(this, 0);
            b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
            n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(peek, emptyConsumer, onTerminate);
            ChannelActionRunnable onComplete = new ChannelActionRunnable(this, 1);
            ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_4 onErrorFunction = new ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_4(this);
            FunctionConsumer onError = new FunctionConsumer(18, onErrorFunction);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.d(observer);
            disposables.c(observer);
        }
    }

    /**
     * Shows the messages cached for the conversation at once (a refresh from the API is then
     * pending); without a cache entry, or when reading it fails, they are fetched from the API.
     */
    public final void getChannelConversationMessagesFromCache(boolean withLoader) {
        RingoverApiResponse.ChannelConversationResponse conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        // onNext is built first because a miss calls it right away with null, synchronously and
        // without any subscription.
        ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_4 onNext = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_4(this, withLoader);
        // The key is CONVERSATION_MESSAGES_ plus the conversation uuid; a missing entry or one of
        // another type counts as a miss.
        Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_".concat(conversation.getUuId()));
        if (!(cached instanceof RingoverApiResponse.ChannelConversationMessagesResponse)) {
            onNext.invoke(null);
            return;
        }
        RingoverApiResponse.ChannelConversationMessagesResponse messages = (RingoverApiResponse.ChannelConversationMessagesResponse) cached;
        ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_2 onSubscribe = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_2(this, withLoader);
        ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_5 onError = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_5(this, withLoader);
        // On a hit, the cached response is emitted on the io scheduler and delivered on the main
        // thread. withLoader reaches the subscribe, next and error handlers, and
        // ChannelActionRunnable case 3 runs after termination, the same action the API path uses.
        disposables.c(io.reactivex.Observable.fromCallable(() -> messages)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe::invoke)
                .doAfterTerminate(new ChannelActionRunnable(this, 3))
                .subscribe(onNext::invoke, onError::invoke));
    }

    /**
     * Downloads a file attached to the conversation into the cache
     * (cacheDir/Conversations/<conversation>/<name>, a copy already there is kept); once done it is
     * shown or offered as an attachment (DispatchRunnable case 6), and a failure becomes a message.
     */
    public final void getFile(String conversationUuId, String url) {
        // The file name is the last segment of the URL path, so a query string never becomes part
        // of it. Example: path /files/report.pdf with conversation c1 gives
        // cacheDir/Conversations/c1/report.pdf. URI.create throws IllegalArgumentException for a
        // malformed url.
        java.io.File file = new java.io.File(android.text.TextUtils.join(java.io.File.separator, java.util.Arrays.asList(
                context.getCacheDir().getPath(), "Conversations", conversationUuId,
                new java.io.File(java.net.URI.create(url).getPath()).getName())));
        // The error handler receives the url together with this view model.
        ChannelConversationEmailMessagesViewModelImpl_getFile_4 onError = new ChannelConversationEmailMessagesViewModelImpl_getFile_4(this, url);
        // Each progress value is paired with 100 before it reaches getFile_3, so 40 arrives as the
        // pair (40, 100). Completion runs DispatchRunnable with the local file path.
        disposables.c(fileDownloaderUseCase.createFlowable(new com.rennotor.appcore.business.account.FileDownloadRequest(url, file, false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ChannelConversationEmailMessagesViewModelImpl_getFile_1.INSTANCE::invoke)
                // progress in percent, out of 100
                .subscribe(percent -> ChannelConversationEmailMessagesViewModelImpl_getFile_3.INSTANCE.invoke(new kotlin.Pair<>(percent, 100)),
                        onError::invoke, new com.rennotor.ringover.business.DispatchRunnable(6, file.getPath(), this)));
    }

    /**
     * resetForce is passed to the subscribe handler _1_1. The next handler captures the
     * conversation as it was at call time, so values that arrive after the field changes still
     * carry the earlier conversation.
     */
    public final void getChannelConversationMessagesFromApi(boolean resetForce) {
        RingoverApiResponse.ChannelConversationResponse conversation = this.conversation;
        if (conversation != null) {
            ChannelUuidKeyParams params = new ChannelUuidKeyParams(this.channel, conversation.getUuId());
            io.reactivex.Observable source = getChannelConversationMessagesUseCase.createObservable(params)
                    .observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
            ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_1 onSubscribeFunction = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_1(this,
                    resetForce);
            FunctionConsumer onSubscribe = new FunctionConsumer(22, onSubscribeFunction);
            t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
            n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(source, onSubscribe, emptyAction, 1);
            // ChannelActionRunnable case 3 runs after termination, the same action used by the
            // cache path.
            ChannelActionRunnable afterTerminate = new ChannelActionRunnable(this, 3);
            b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
            ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_3 onNextFunction = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_3(this,
                    conversation);
            FunctionConsumer onNext = new FunctionConsumer(23, onNextFunction);
            ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_4 onErrorFunction = new ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_4(this);
            FunctionConsumer onError = new FunctionConsumer(24, onErrorFunction);
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            // Same wrapping as in onResume: a throwable other than NullPointerException becomes a
            // NullPointerException with the original kept as its cause.
            try {
                observable.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, afterTerminate));
            } catch (NullPointerException e1) {
                throw e1;
            } catch (Throwable e1) {
                // subscribing may only throw a NullPointerException
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e1);
                throw npe;
            }
            // The observer is added only after a successful subscription, so an exception thrown
            // above leaves nothing new in disposables.
            disposables.c(observer);
        }
    }
}
