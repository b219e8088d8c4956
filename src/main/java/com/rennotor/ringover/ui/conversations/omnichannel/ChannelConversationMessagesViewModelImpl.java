/*
 * Runs a single omnichannel conversation screen. initState picks the channel and the conversation,
 * loads the conversation from the cache or from the API, and then fetches the first page of its
 * messages; loadNextPaging adds further pages through the previous-messages use case. Every page
 * is merged into loadedMessages and rebuilt by finalizeGetConversationMessages into date headers
 * and chained bubbles, which reach the view through stateLiveData. One-off results such as URLs to
 * open, error texts, exported files and call requests go out through eventLiveData, and
 * loadingLiveData drives the loader. Sending text, templates, files or voice notes, and handled
 * push notifications, end by refetching the first page with needReloadItems set so the list is
 * republished. Each request is an RxJava chain whose observer is kept in disposables until
 * onCleared, and initState must run first because meViewModel and conversationChannel are set
 * there and conversation is filled from it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.conversations.DeleteChannelConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationByUuIdUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationMessagesUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationPreviousMessagesUseCase;
import com.rennotor.appcore.business.conversations.GetChannelNumberTemplatesUseCase;
import com.rennotor.appcore.business.conversations.MarkChannelConversationAsReadUseCase;
import com.rennotor.appcore.business.conversations.PostChannelConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.PostChannelConversationTemplateUseCase;
import com.rennotor.appcore.business.conversations.UploadConversationFileUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.conversations.ConversationExporter;
import com.rennotor.ringover.ui.conversations.external.CallbackConsumer;
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.ringover.ui.models.ReceiveChannelMessage;
import com.rennotor.ringover.ui.utils.DateUtils;
import com.google.firebase.messaging.RemoteMessage;

import disposables.CompositeDisposable;
import files.FileUtils;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import app.params.ChannelPostMessageParams;
import app.params.ChannelLastMessageParams;
import params.DeleteChannelConversationMessageParams;
import app.params.ChannelNumberParams;
import app.params.ChannelUuidKeyParams;
import app.params.ChannelUuidParams;
import app.params.ChannelUuidRefParams;
import app.params.ConversationFileParams;
import app.params.PostChannelConversationTemplateParams;
import com.rennotor.appcore.PersistenceManager;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import schedulers.SchedulerProvider;
import schedulers.IoSchedulers;
import common.CoroutineUtils;
import tagging.TaggingManager;
import format.MessageFormatter;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.rennotor.appcore.business.auth.AuthUserResult;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Implements CoroutineScope by handing back the context of scope. All mutable state lives in
 * public fields, which the static finalize helpers read and write through their viewModel
 * argument.
 */
public final class ChannelConversationMessagesViewModelImpl extends ChannelConversationMessagesViewModel implements CoroutineScope {
    /**
     * Set by initState and read whenever the current user or an auth result is needed.
     * postConversationMessageWithAttachedFiles, uploadMessageContent and clickOnCall dereference
     * it with no null check, so they depend on initState having run first.
     */
    public MeViewModel meViewModel;
    /**
     * Channel name as passed to initState, lower-cased with Locale.ROOT. Code that compares it
     * upper-cases it again, request params replace null with an empty string, and the message
     * mapper falls back to "WHATSAPP".
     */
    public String conversationChannel;
    /**
     * Null until the cached copy or the API response arrives. Most actions return without doing
     * anything while it is null, and finalizeGetConversationMessages drops any page that arrives
     * before it is set.
     */
    public RingoverApiResponse.ChannelConversationResponse conversation;
    /**
     * Guard that keeps a second page request or a notification-driven reload from starting while
     * one is in flight. loadNextPaging and receiveNotificationMessage set it. It is cleared at the
     * end of finalizeGetConversationMessages unless reloadPending is true, and also by the
     * previous-page error handler.
     */
    public boolean loadingPaging;
    /**
     * Total reported by the latest messages response, or 0 when the response has none.
     * loadNextPaging only asks for more while loadedMessages holds fewer entries than this, so a
     * value of 0 turns paging off.
     */
    public int totalConversationCount;
    /**
     * Read at the end of finalizeGetConversationMessages: when true, another first-page fetch
     * starts instead of loadingPaging being cleared. Every first-page response resets it to false
     * before it is processed.
     */
    public boolean reloadPending;
    /**
     * Keeps the ReadyEvent for a non-WHATSAPP conversation whose status sits at switch-map index 4
     * to one post per view model, even though finalizeGetConversation runs again on every
     * conversation refresh.
     */
    public boolean unsupportedChannelNotified;
    /**
     * Makes finalizeGetConversationMessages publish the rebuilt list even when the last message
     * looks unchanged. It is set before the refetches that follow a send, a template, a handled
     * notification or a previous page, and cleared once a list is published.
     */
    public boolean needReloadItems;
    public final Context context;
    public final CallNotificationManager appNotificationManager;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public final GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase;
    public final GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase;
    public final GetChannelConversationPreviousMessagesUseCase getChannelConversationPreviousMessagesUseCase;
    public final PostChannelConversationMessageUseCase postChannelConversationMessageUseCase;
    public final MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase;
    public final GetChannelNumberTemplatesUseCase getChannelNumberTemplatesUseCase;
    public final PostChannelConversationTemplateUseCase postChannelConversationTemplateUseCase;
    public final DeleteChannelConversationMessageUseCase deleteChannelConversationMessageUseCase;
    public final UploadConversationFileUseCase uploadConversationFileUseCase;
    public final GetTeamMembersUseCase getTeamMembersUseCase;
    public final TaggingManager taggingManager;
    public final ContextScope scope;
    /**
     * Holds the ConversationState on screen. finalizeGetConversation always posts a new state;
     * finalizeGetConversationMessages either posts a new one or changes the current one and posts
     * it again.
     */
    public final MutableLiveData stateLiveData;
    /**
     * Only exposed through getReplyMessage, which returns it as MutableLiveData so callers outside
     * this class can set its value.
     */
    public final MutableLiveData replyLiveData;
    /**
     * Boolean loader flag. showLoading sets it to TRUE when a chain subscribes, and hideLoading,
     * onSessionExpired and clickOnClose set it to FALSE.
     */
    public final MutableLiveData loadingLiveData;
    /**
     * Carries one-off events and actions for the view, such as URLs to open, error messages,
     * exported or downloaded files and call requests.
     */
    public final MutableLiveData eventLiveData;
    /**
     * Collects the observer of every request started here so that onCleared can dispose all of
     * them in one call.
     */
    public final CompositeDisposable disposables;
    /**
     * The item list last published, including date headers. finalizeGetConversation copies it into
     * each state it posts, so a conversation refresh keeps the messages already shown.
     */
    public final ArrayList currentMessages;
    /**
     * Raw message responses of every page loaded so far. A first-page response clears it, each
     * page appends to it, and every finalize maps the whole list again.
     */
    public final ArrayList loadedMessages;

    /**
     * Only stores the collaborators and creates empty state; no request starts until initState is
     * called.
     */
    public ChannelConversationMessagesViewModelImpl(Context context,
                                                    CallNotificationManager appNotificationManager,
                                                    OAuthFromPersistentUseCase oauthFromPersistentUseCase,
                                                    GetChannelConversationByUuIdUseCase getChannelConversationByUuIdUseCase,
                                                    GetChannelConversationMessagesUseCase getChannelConversationMessagesUseCase,
                                                    GetChannelConversationPreviousMessagesUseCase getChannelConversationPreviousMessagesUseCase,
                                                    PostChannelConversationMessageUseCase postChannelConversationMessageUseCase,
                                                    MarkChannelConversationAsReadUseCase markChannelConversationAsReadUseCase,
                                                    GetChannelNumberTemplatesUseCase getChannelNumberTemplatesUseCase,
                                                    PostChannelConversationTemplateUseCase postChannelConversationTemplateUseCase,
                                                    DeleteChannelConversationMessageUseCase deleteChannelConversationMessageUseCase,
                                                    UploadConversationFileUseCase uploadConversationFileUseCase,
                                                    GetTeamMembersUseCase getTeamMembersUseCase,
                                                    TaggingManager taggingManager) {
        super();

        this.context = context;
        this.appNotificationManager = appNotificationManager;
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.getChannelConversationByUuIdUseCase = getChannelConversationByUuIdUseCase;
        this.getChannelConversationMessagesUseCase = getChannelConversationMessagesUseCase;
        this.getChannelConversationPreviousMessagesUseCase = getChannelConversationPreviousMessagesUseCase;
        this.postChannelConversationMessageUseCase = postChannelConversationMessageUseCase;
        this.markChannelConversationAsReadUseCase = markChannelConversationAsReadUseCase;
        this.getChannelNumberTemplatesUseCase = getChannelNumberTemplatesUseCase;
        this.postChannelConversationTemplateUseCase = postChannelConversationTemplateUseCase;
        this.deleteChannelConversationMessageUseCase = deleteChannelConversationMessageUseCase;
        this.uploadConversationFileUseCase = uploadConversationFileUseCase;
        this.getTeamMembersUseCase = getTeamMembersUseCase;
        this.taggingManager = taggingManager;

        // Scope whose coroutine context getCoroutineContext returns to meet the CoroutineScope
        // contract.
        this.scope = CoroutineUtils.createScope();

        this.stateLiveData = new MutableLiveData();
        this.replyLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.eventLiveData = new MutableLiveData();

        this.disposables = new CompositeDisposable();

        this.currentMessages = new ArrayList<>();
        this.loadedMessages = new ArrayList<>();
    }

    /**
     * Completion step of postTemplate. needReloadItems is set before the refetch; otherwise the
     * new page could be judged identical to the shown one and not be republished.
     */
    public static void launchTemplateRequest(ChannelConversationMessagesViewModelImpl viewModel,
                                        RingoverApiResponse.ChannelConversationResponse conversation) {
        // The posted template becomes a message of the thread, so the messages are fetched again.
        Loggers.multiLogger.debug("postChannelConversationTemplate => completed: " + conversation.getUuId());
        viewModel.needReloadItems = true;
        viewModel.getChannelConversationMessagesFromApi(false);
    }

    /**
     * Builds the header part of a new ConversationState from the conversation response. Three
     * status flags come from the status and the channel, and the display name, user name, picture,
     * number and page name are picked per channel. The message list is a copy of currentMessages,
     * so calling this again after messages are shown keeps them on screen.
     */
    public static final void finalizeGetConversation(ChannelConversationMessagesViewModelImpl viewModel,
                                                     RingoverApiResponse.ChannelConversationResponse response) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug(AppUtils.concatConversation("finalizeGetConversation => conversation: ", response));

        RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus status = response.getStatus();
        int statusIndex;
        // A null status maps to -1, which falls through to the default branch where only
        // defaultStatus is true.
        if (status == null) {
            statusIndex = -1;
        } else {
            statusIndex = EnumSwitchMaps.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus[status.ordinal()];
        }
        boolean whatsAppWaiting;
        boolean whatsAppPending;
        boolean defaultStatus;
        // There are three outcomes. Index 3 sets whatsAppPending, but only for the WHATSAPP
        // channel. Index 4 sets whatsAppWaiting for WHATSAPP; for any other channel it posts
        // ReadyEvent once and leaves all three flags false. Any other index, including -1, leaves
        // only defaultStatus true. For example, index 3 on a "messenger" conversation gives three
        // false flags.
        if (statusIndex != 3) {
            if (statusIndex != 4) {
                whatsAppWaiting = false;
                whatsAppPending = false;
                defaultStatus = true;
            } else {
                String channel = viewModel.conversationChannel;
                // Upper-cased because initState stores the channel lower-cased, so "whatsapp"
                // becomes "WHATSAPP" and matches. Locale.ROOT keeps the mapping the same whatever
                // the device language.
                String upperChannel = channel != null ? channel.toUpperCase(Locale.ROOT) : null;
                if (Objects.equals(upperChannel, "WHATSAPP")) {
                    defaultStatus = false;
                    whatsAppPending = false;
                    whatsAppWaiting = true;
                } else {
                    // Later refreshes of a conversation in this state leave the flags false and
                    // post no further event.
                    if (!viewModel.unsupportedChannelNotified) {
                        viewModel.unsupportedChannelNotified = true;
                        viewModel.eventLiveData.postValue(ReadyEvent.INSTANCE);
                    }
                    defaultStatus = false;
                    whatsAppWaiting = false;
                    whatsAppPending = false;
                }
            }
        } else {
            String channel = viewModel.conversationChannel;
            String upperChannel = channel != null ? channel.toUpperCase(Locale.ROOT) : null;
            whatsAppPending = Objects.equals(upperChannel, "WHATSAPP");
            defaultStatus = false;
            whatsAppWaiting = false;
        }
        logger.debug(MessageFormatter.concat("finalizeGetConversation => tmp conversationChannel: ", viewModel.conversationChannel));

        String channel = viewModel.conversationChannel;
        String upperChannel = channel != null ? channel.toUpperCase(Locale.ROOT) : null;

        String displayName;
        String userName;
        String profilePicture;
        String phoneNumber;
        String pageName;
        // MESSENGER and INSTAGRAM swap the two names. MESSENGER uses "first last" as displayName
        // and the account user name as userName; INSTAGRAM does the reverse. Neither channel sets
        // a phone number.
        if ("MESSENGER".equals(upperChannel)) {
            displayName = AppUtils.concatThree(response.getFirstName(), " ", response.getLastName());
            userName = response.getUserName();
            profilePicture = response.getProfilePicture();
            // An empty picture URL becomes null, so it is treated the same as a missing one.
            if (profilePicture == null || profilePicture.length() == 0) {
                profilePicture = null;
            }
            pageName = response.getPageName();
            phoneNumber = null;
        } else if ("INSTAGRAM".equals(upperChannel)) {
            displayName = response.getUserName();
            userName = AppUtils.concatThree(response.getFirstName(), " ", response.getLastName());
            profilePicture = response.getProfilePicture();
            if (profilePicture == null || profilePicture.length() == 0) {
                profilePicture = null;
            }
            pageName = response.getPageName();
            phoneNumber = null;
        } else if ("WHATSAPP".equals(upperChannel)) {
            RingoverApiResponse.ChannelConversationNumberResponse externalNumber = response.getExternalNumber();
            // displayName is the alphanumeric sender name when there is one, and otherwise "+"
            // followed by the number. For example, number 4412345 with no alphanumeric name gives
            // "+4412345".
            if (externalNumber == null || (displayName = externalNumber.getAlphanumeric()) == null) {
                RingoverApiResponse.ChannelConversationNumberResponse fallbackNumber = response.getExternalNumber();
                displayName = "+" + String.valueOf(fallbackNumber != null ? Long.valueOf(fallbackNumber.getNumber()) : null);
            }
            RingoverApiResponse.ChannelConversationNumberResponse alphanumericNumber = response.getExternalNumber();
            // userName holds the "+number" only when displayName already shows the alphanumeric
            // name, so the number stays visible. Otherwise it is null, because displayName is then
            // the number itself.
            if (alphanumericNumber != null && alphanumericNumber.getAlphanumeric() != null) {
                RingoverApiResponse.ChannelConversationNumberResponse numberResponse = response.getExternalNumber();
                userName = "+" + String.valueOf(numberResponse != null ? Long.valueOf(numberResponse.getNumber()) : null);
            } else {
                userName = null;
            }
            RingoverApiResponse.ChannelConversationNumberResponse numberResponse = response.getExternalNumber();
            // For WHATSAPP, phoneNumber is always built in the "+number" form, and there is no
            // picture or page name.
            phoneNumber = "+" + String.valueOf(numberResponse != null ? Long.valueOf(numberResponse.getNumber()) : null);
            pageName = null;
            profilePicture = null;
        } else {
            // Any other channel, or a null one, leaves every header field null.
            displayName = null;
            userName = null;
            profilePicture = null;
            phoneNumber = null;
            pageName = null;
        }

        // A copy is needed because finalizeGetConversationMessages later clears and refills
        // currentMessages; sharing the same list would change this state's messages as well.
        ArrayList conversationItemViewObjects = new ArrayList<>();
        conversationItemViewObjects.addAll(viewModel.currentMessages);
        viewModel.stateLiveData.postValue(new ConversationState(displayName, userName, profilePicture, phoneNumber, pageName,
                defaultStatus, whatsAppWaiting, whatsAppPending, conversationItemViewObjects, 37));
    }

    /**
     * Merges one messages response into loadedMessages, rebuilds the full item list from every
     * loaded message, and publishes it when it differs from what is shown. It is called for first
     * pages, after loadedMessages was cleared, and for later pages, which are appended to the
     * existing ones.
     */
    public static final void finalizeGetConversationMessages(ChannelConversationMessagesViewModelImpl viewModel,
                                                             RingoverApiResponse.ChannelConversationMessagesResponse response) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("finalizeGetConversationMessages => res: " + response);

        // Without a conversation nothing can be mapped, so the response is dropped and
        // loadingPaging is left as it was.
        RingoverApiResponse.ChannelConversationResponse conversation = viewModel.conversation;
        if (conversation == null) {
            return;
        }
        List messages = response.getMessages();
        // A null list counts as empty. The mark-as-read check runs before the page is appended, so
        // only a response that lands on an empty loadedMessages (a first page) can trigger it, and
        // only when the conversation reports more than zero unread messages.
        boolean hasMessages = !((Collection) (messages == null ? EmptyList.INSTANCE : messages)).isEmpty();
        ArrayList loadedMessages = viewModel.loadedMessages;
        if (hasMessages && loadedMessages.isEmpty()) {
            logger.debug("finalizeGetConversationMessages => mark conversation as read");
            Integer unreadMessageCount = conversation.getUnreadMessageCount();
            if ((unreadMessageCount != null ? unreadMessageCount.intValue() : 0) > 0) {
                viewModel.markChannelConversationAsRead(conversation.getUuId());
            }
        }

        ArrayList conversationItemViewObjects = new ArrayList<>();
        // Team members come from the cache, which initState fills when it is empty. A missing or
        // wrongly typed entry gives an empty list to the mapper and to the notification items for
        // this pass.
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

        ArrayList finalItems = new ArrayList<>();
        Integer totalMessagesCount = response.getTotalMessagesCount();
        // A missing total becomes 0, which stops loadNextPaging because no list size is below 0.
        viewModel.totalConversationCount = totalMessagesCount != null ? totalMessagesCount.intValue() : 0;
        List newMessages = response.getMessages();
        // The page is appended, not swapped in. Pages build up after the first one, and order is
        // restored later by sorting on dates.
        loadedMessages.addAll(newMessages != null ? (Collection) newMessages : EmptyList.INSTANCE);

        MutableLiveData stateLiveData = viewModel.stateLiveData;
        // Every loaded message is mapped again, not just the new page, so each finalize rebuilds
        // the whole list with fresh click callbacks.
        Iterator iterator = loadedMessages.iterator();
        while (iterator.hasNext()) {
            RingoverApiResponse.ChannelConversationMessageResponse message = (RingoverApiResponse.ChannelConversationMessageResponse) iterator.next();
            String channelKey = viewModel.conversationChannel;
            if (channelKey == null) {
                // A null channel is mapped as "WHATSAPP".
                channelKey = "WHATSAPP";
            }
            ConversationMessageItemViewObject itemViewObject = ConversationMessageItemMapper.mapChannelConversationMessageItemViewObject(
                    channelKey, conversation, message, teamMembers);
            // The mapper may return null for a message; such messages are left out of the list.
            if (itemViewObject != null) {
                // Each callback posts to eventLiveData. The lambdas capture this message and its
                // item, so a long press reports the raw response together with its item view
                // object.
                itemViewObject.setOnClickLink(url -> {
                    if (url != null) {
                        viewModel.eventLiveData.postValue(new OpenUrlAction((String) url));
                    }
                    return Unit.INSTANCE;
                });
                itemViewObject.setOnLongClickMessage(() -> {
                    viewModel.eventLiveData.postValue(new ConversationMessageAction(message, itemViewObject));
                    return Unit.INSTANCE;
                });
                // Taps on a file and on an image both open the item's attached file URL; the
                // argument passed to the file callback is not read.
                itemViewObject.setOnClickFile(file -> {
                    viewModel.eventLiveData.postValue(new OpenUrlAction(itemViewObject.getAttachedFileUrl()));
                    return Unit.INSTANCE;
                });
                itemViewObject.setOnClickImage(() -> {
                    viewModel.eventLiveData.postValue(new OpenUrlAction(itemViewObject.getAttachedFileUrl()));
                    return Unit.INSTANCE;
                });
                // The replied message is looked up by UUID among the loaded messages only. If it
                // belongs to a page not yet loaded, no reply user or reply text is set.
                String replyTo = message.getReplyTo();
                if (replyTo != null) {
                    RingoverApiResponse.ChannelConversationMessageResponse repliedMessage = null;
                    for (Object candidate : loadedMessages) {
                        if (Objects.equals(((RingoverApiResponse.ChannelConversationMessageResponse) candidate).getUuId(), replyTo)) {
                            repliedMessage = (RingoverApiResponse.ChannelConversationMessageResponse) candidate;
                            break;
                        }
                    }
                    if (repliedMessage != null) {
                        RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection direction = repliedMessage.getDirection();
                        String replyAuthor;
                        // Direction index 1 takes the reply author from state.userSubtitle; any
                        // other direction, including null at index -1, takes state.userName. Both
                        // are read from the state last posted and are null when no state has been
                        // posted yet.
                        if ((direction == null ? -1
                                : EnumSwitchMaps.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection[direction.ordinal()])
                                == 1) {
                            ConversationState state = (ConversationState) stateLiveData.getValue();
                            replyAuthor = state != null ? state.userSubtitle : null;
                        } else {
                            ConversationState state = (ConversationState) stateLiveData.getValue();
                            replyAuthor = state != null ? state.userName : null;
                        }
                        itemViewObject.setReplyUser(replyAuthor);
                        String data = repliedMessage.getData();
                        // A replied message with no text shows the attached-files-only string
                        // instead of an empty preview.
                        if (data == null) {
                            data = viewModel.context.getString(R.string.attached_files_only);
                        }
                        itemViewObject.setReplyMsg(data);
                    }
                }
                conversationItemViewObjects.add(itemViewObject);
            }
        }

        // Items are grouped by getDayKey in a LinkedHashMap. The keys are then sorted in natural
        // String order, so day groups come out in that order whatever order the messages were
        // loaded in.
        LinkedHashMap itemsByDay = new LinkedHashMap<>();
        for (Object item : conversationItemViewObjects) {
            String dayKey = ((ConversationMessageItemViewObject) item).getDayKey();
            Object dayItems = itemsByDay.get(dayKey);
            if (dayItems == null) {
                dayItems = new ArrayList<>();
                itemsByDay.put(dayKey, dayItems);
            }
            ((List) dayItems).add(item);
        }
        logger.debug("finalizeGetConversationMessages => items: " + itemsByDay);
        for (String dayKey : (List<String>) kotlin.collections.n_2.c0((Iterable) kotlin.collections.n_2.i0(itemsByDay.keySet()),
                Comparator.naturalOrder())) {
            List dayItems = (List) itemsByDay.get(dayKey);
            if (dayItems != null) {
                // The header text comes from getDate of the first item in the day's unsorted
                // group; a null date means that day gets no header. Header ids are always -1.
                ConversationMessageItemViewObject first = (ConversationMessageItemViewObject) kotlin.collections.n_2.T(dayItems);
                if (first != null) {
                    String dateHeader = first.getDate();
                    DateHeaderConversationMessageItemViewObject header;
                    if (dateHeader != null) {
                        header = new DateHeaderConversationMessageItemViewObject(-1L, -1L, dateHeader);
                    } else {
                        header = null;
                    }
                    if (header != null) {
                        finalItems.add(header);
                    }
                }
            }
            ArrayList groupedItems = new ArrayList<>();
            List sameDayItems = (List) itemsByDay.get(dayKey);
            if (sameDayItems != null) {
                // Within a day, items are sorted by creation date with compareDates, which places
                // undated items first.
                List sortedItems = kotlin.collections.n_2.c0((Iterable) sameDayItems, (Comparator<ConversationMessageItemViewObject>) (a, b) -> compareDates(a.getCreateDate(), b.getCreateDate()));
                if (sortedItems != null) {
                    for (ConversationMessageItemViewObject item : (List<ConversationMessageItemViewObject>) sortedItems) {
                        // Only incoming and outgoing items become bubbles. Backend notification
                        // items are given the team members and kept, and any other item type is
                        // skipped by the continue and never reaches the list.
                        if (item instanceof OutConversationMessageItemViewObject
                                || item instanceof InConversationMessageItemViewObject) {
                            item.setBubble(true);
                            if (!groupedItems.isEmpty()) {
                                ConversationMessageItemViewObject previous = (ConversationMessageItemViewObject) kotlin.collections.n_2.Y(groupedItems);
                                // Consecutive messages in the same direction are chained together
                                if (previous instanceof InConversationMessageItemViewObject
                                        && item instanceof InConversationMessageItemViewObject
                                        || previous instanceof OutConversationMessageItemViewObject
                                        && item instanceof OutConversationMessageItemViewObject) {
                                    // Example for In, In, Out: the first In keeps its position,
                                    // the second In becomes Middle, and when the Out arrives the
                                    // previous Middle becomes End. The item that starts a run is
                                    // not set to Middle here.
                                    item.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.Middle);
                                } else if (previous.getPosition()
                                        == ConversationMessageItemViewObject.ConversationMessagePosition.Middle) {
                                    previous.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.End);
                                }
                            }
                        } else {
                            if (!(item instanceof BackendNotificationConversationMessageItemViewObject)) {
                                continue;
                            }
                            ((BackendNotificationConversationMessageItemViewObject) item).setTeamMembers(teamMembers);
                        }
                        groupedItems.add(item);
                    }
                }
            }
            // After the loop, the day's last grouped item closes its run the same way: Middle
            // becomes End.
            ConversationMessageItemViewObject lastItem = (ConversationMessageItemViewObject) kotlin.collections.n_2.Y(groupedItems);
            if (lastItem.getPosition() == ConversationMessageItemViewObject.ConversationMessagePosition.Middle) {
                lastItem.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.End);
            }
            finalItems.addAll(groupedItems);
        }

        logger.debug(android.support.v4.media.c_2.o("finalizeGetConversationMessages => final items: ", finalItems));
        // When a state exists, the rebuilt list replaces the shown one unless three things hold.
        // needReloadItems must be false; the last shown and last rebuilt items must agree in
        // null-ness and in omnichannel message id; and the conversation's last message data must
        // equal the last rebuilt item's text. When there is no state, a fresh one is posted.
        ConversationState state = (ConversationState) stateLiveData.getValue();
        ArrayList currentMessages = viewModel.currentMessages;
        if (state != null) {
            ConversationMessageItemViewObject lastDisplayed = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(state.messages);
            ConversationMessageItemViewObject lastNew = (ConversationMessageItemViewObject) kotlin.collections.n_2.Z(finalItems);
            RingoverApiResponse.ChannelConversationResponse current = viewModel.conversation;
            String lastMessageData;
            // Empty last message data is treated as null, so it matches a last item that has no
            // text.
            if (current == null || (lastMessageData = current.getLastMessageData()) == null
                    || lastMessageData.length() == 0) {
                lastMessageData = null;
            }
            logger.debug(android.support.v4.media.c_2.o("finalizeGetConversationMessages => final message: ", finalItems));
            logger.debug("finalizeGetConversationMessages => final newMessage: " + finalItems);
            logger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => final cdn1: ",
                    lastDisplayed == null && lastNew != null));
            logger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => final cdn2: ",
                    lastDisplayed != null && lastNew == null));
            logger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => final cdn3: ",
                    !Objects.equals(lastDisplayed != null ? lastDisplayed.getOmniChannelMessageId() : null, lastNew != null ? lastNew.getOmniChannelMessageId() : null)));
            logger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => final cdn4: ",
                    !Objects.equals(lastMessageData, lastNew != null ? lastNew.getMessage() : null)));
            logger.debug(AppUtils.concatFour("finalizeGetConversationMessages => final cdn4: ", lastMessageData,
                    ", ", lastNew != null ? lastNew.getMessage() : null));
            // Example: with needReloadItems false, a refresh that returns the same last message id
            // and text is skipped, while a new incoming message changes the id and is published.
            // lastMessageData is read from the stored conversation response, not from the page.
            if (!viewModel.needReloadItems && (lastDisplayed != null || lastNew == null) && (lastDisplayed == null || lastNew != null)
                    && Objects.equals(lastDisplayed != null ? lastDisplayed.getOmniChannelMessageId() : null, lastNew != null ? lastNew.getOmniChannelMessageId() : null)
                    && Objects.equals(lastMessageData, lastNew != null ? lastNew.getMessage() : null)) {
                logger.debug("finalizeGetConversationMessages => not need reload items, same messages");
            } else {
                logger.debug("finalizeGetConversationMessages => need reload items");
                viewModel.needReloadItems = false;
                // The existing state object is changed in place and posted again, and
                // currentMessages is refilled to match it.
                state.messages = finalItems;
                stateLiveData.postValue(state);
                currentMessages.clear();
                currentMessages.addAll(finalItems);
            }
        } else {
            // No state has been set yet, so a new one is posted with empty header fields and false
            // flags. A later finalizeGetConversation copies currentMessages into its own state.
            stateLiveData.postValue(new ConversationState(null, null, null, null, null, false, false, false, finalItems, 4095));
            currentMessages.clear();
            currentMessages.addAll(finalItems);
        }
        // A pending reload starts another first-page fetch and returns early, leaving
        // loadingPaging set until that fetch reaches its own finalize.
        if (viewModel.reloadPending) {
            viewModel.getChannelConversationMessagesFromApi(false);
            return;
        }
        // Clears the guard so that notifications and loadNextPaging can start requests again.
        viewModel.loadingPaging = false;
    }

    /**
     * Turns the given text into the copied text. The attached-file-only marker becomes the
     * localized reply string. Other text goes through buildNotificationText with no team members,
     * and the raw text is kept when that call returns null. The result is posted as a
     * ToNumberEvent.
     */
    @Override
    public final void onCopyMessage(String message) {
        Loggers.multiLogger.debug("onCopyMessage => message: ".concat(message));
        if (Objects.equals(message, "[RINGOVER-ATTACHED-FILE-ONLY]")) {
            message = context.getString(R.string.conversation_message_reply_attached_file_only);
        } else {
            String notificationText = ConversationItemBinder.instance.buildNotificationText(message, EmptyList.INSTANCE);
            if (notificationText != null) {
                message = notificationText;
            }
        }
        eventLiveData.postValue(new ToNumberEvent(message));
    }

    /**
     * Asks meViewModel to refresh the user when one is missing; does nothing until initState has
     * set it.
     */
    @Override
    public final void onLostMe() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            meViewModel.refresh();
        }
    }

    /**
     * Authenticates again from the OAuth response kept in PersistenceManager. On success the auth
     * response and the user go to meViewModel; on failure the error goes through failure(). When
     * nothing is persisted, the session is treated as expired.
     */
    @Override
    public final void onLostToken() {
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        RingoverApiResponse.OAuthResponse previousOAuth = PersistenceManager.getInstance().getOAuthResponse();
        if (previousOAuth != null) {
            OAuthParams params = new OAuthParams(previousOAuth);
            Single single = oauthFromPersistentUseCase.createSingle(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackConsumer onSuccess = new CallbackConsumer(19,
                    (Function1) result -> {
                        if (meViewModel != null) {
                            meViewModel.onAuthenticated(((AuthUserResult) result).authResponse, ((AuthUserResult) result).user);
                        }
                        return Unit.INSTANCE;
                    });
            CallbackConsumer onError = new CallbackConsumer(20,
                    failure("onLostToken"));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            disposables.add(observer);
        } else {
            onSessionExpired();
        }
    }

    /**
     * Copies an attachment from the conversation's cache folder into a public folder and posts the
     * destination path as a TemplateEvent. The cached file is read from
     * cacheDir/Conversations/<conversation id>/<last segment of the URL path>. For example, URL
     * path /a/b/photo.png in conversation c1 gives <cacheDir>/Conversations/c1/photo.png.
     */
    @Override
    public final void onMessageDownload(ConversationMessageItemViewObject itemVo) {
        try {
            MulticastLogger logger = Loggers.multiLogger;
            logger.debug("onMessageDownload => itemVo: " + itemVo);
            String fileUrl = itemVo.getAttachedFileUrl();
            if (fileUrl != null) {
                String conversationUuId = itemVo.getOmniChannelConversationId();
                String path = new URI(fileUrl).getPath();
                File remoteFile = new File(path);
                Context context = this.context;
                String[] cacheParts = new String[3];
                cacheParts[0] = context.getCacheDir().getPath();
                cacheParts[1] = "Conversations";
                cacheParts[2] = String.valueOf(conversationUuId);
                String cacheDirectory = TextUtils.join(String.valueOf(File.separatorChar),
                        (Iterable) com.google.android.play.core.assetpacks.l0_2.u(cacheParts));
                String[] srcParts = new String[2];
                srcParts[0] = cacheDirectory;
                srcParts[1] = remoteFile.getName();
                String srcPath = TextUtils.join(String.valueOf(File.separatorChar),
                        (Iterable) com.google.android.play.core.assetpacks.l0_2.u(srcParts));
                File srcFile = new File(srcPath);
                logger.debug(AppUtils.concatFile("onMessageDownload => srcFile: ", srcFile));
                String mimeType = com.bumptech.glide.c_2.k(context, srcFile);

                // Images go to the pictures folder, everything else to documents
                File externalStoragePublicDirectory;
                // Only these three exact values count as images, so for example image/webp or a
                // null value goes to Documents.
                if (mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/gif")
                        || mimeType.equals("image/png"))) {
                    externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                } else {
                    externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                }
                ConversationMessageItemViewObject.ConversationMessageOrigin origin = itemVo.getOrigin();
                int originIndex;
                if (origin == null) {
                    originIndex = -1;
                } else {
                    originIndex = EnumSwitchMaps.$SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin[origin.ordinal()];
                }
                String name;
                // For origin indices 1 and 2, the name is built from the creation time as
                // file_<yyyyMMdd>_<HHmmss>.<ext>; other origins keep the cached file's name.
                if (originIndex != 1 && originIndex != 2) {
                    name = srcFile.getName();
                } else {
                    Date date = itemVo.getCreateDate();
                    String day = date != null ? DateUtils.formatDate(date, "yyyyMMdd", false) : null;
                    Date time = itemVo.getCreateDate();
                    String hour = time != null ? DateUtils.formatDate(time, "HHmmss", false) : null;
                    String extension = FileUtils.getExtension(srcFile);
                    name = android.support.v4.media.c_2.v("file_", day, "_", hour, ".").append(extension).toString();
                }
                // getDownloadFileName may replace the name with the attachment's own name or a
                // channel-prefixed one. Only the last path component is kept, and an empty, "." or
                // ".." name falls back to file.<ext>. For example, "../x.png" is written as x.png
                // inside the destination folder.
                String fileName = getDownloadFileName(itemVo, name);
                String baseName = fileName == null ? null : new File(fileName).getName();
                if (baseName != null && (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName))) {
                    baseName = null;
                }
                String destName = baseName == null ? "file.".concat(FileUtils.getExtension(srcFile)) : baseName;
                String[] destParts = new String[3];
                destParts[0] = externalStoragePublicDirectory.getPath();
                destParts[1] = "Northwind";
                destParts[2] = destName;
                String destPath = TextUtils.join(String.valueOf(File.separatorChar),
                        (Iterable) com.google.android.play.core.assetpacks.l0_2.u(destParts));
                File destFile = new File(destPath);

                // The parent is the fixed subfolder under the chosen public directory; it is
                // created when missing, before the copy.
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                logger.debug(AppUtils.concatFile("onMessageDownload => destFile: ", destFile));
                FileUtils.copyTo(srcFile, destFile);
                eventLiveData.postValue(new TemplateEvent(destFile.getPath()));
            }
        } catch (Throwable throwable) {
            // Any failure, for example a URISyntaxException from a malformed URL, is rethrown
            // unchecked to the caller instead of being posted to eventLiveData.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * When the screen is shown, runs the tagging helper and calls cancelNotification on the
     * notification manager with two null arguments.
     */
    @Override
    public final void onDisplayed() {
        com.bumptech.glide.c_2.z(taggingManager);
        appNotificationManager.cancelNotification(null, null);
    }

    @Override
    public final void postMessageContent(Uri uri, String message, boolean loading) {
        Loggers.multiLogger.debug(android.support.v4.media.c_2.h("postMessageContent => uri: ", uri));
        uploadMessageContent(uri, message, loading, true);
    }

    @Override
    public final void postTemplate(String uuId) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("postTemplate =>");
        logger.debug("postChannelConversationTemplate => uuId: ".concat(uuId));

        RingoverApiResponse.ChannelConversationResponse conv = this.conversation;
        if (conv != null) {
            RingoverApiRequest.ChannelConversationTemplateRequest templateRequest = new RingoverApiRequest.ChannelConversationTemplateRequest(uuId);
            String channel = conversationChannel;
            // A null channel becomes an empty string here, as it does in the params of every
            // request in this class.
            PostChannelConversationTemplateParams params = new PostChannelConversationTemplateParams(channel == null ? "" : channel,
                    conv.getUuId(), templateRequest);
            Completable source = postChannelConversationTemplateUseCase.createCompletable(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackConsumer onSubscribe = new CallbackConsumer(17,
                    showLoading());
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source,
                    onSubscribe, com.bumptech.glide.c_2.o);
            Completable withFinally = new io.reactivex.internal.operators.completable.f_2(withSubscribe,
                    com.bumptech.glide.c_2.p, new MarkAsReadRunnable(2));
            io.reactivex.functions.Action onComplete = () -> launchTemplateRequest(this, conv);
            CallbackConsumer onError = new CallbackConsumer(18,
                    failure("postChannelConversationTemplateUseCase"));
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            withFinally.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public final void receiveNotificationMessage(RemoteMessage message) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("receiveNotificationMessage => remoteMessage: " + message);
        RemoteMessage.Notification notification = message.P();
        if (notification != null) {
            logger.debug(AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    MessageFormatter.appendAndBuild(AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    MessageFormatter.concat("receiveNotificationMessage => Notification: ", new com.google.gson.b_2().g(message.P())),
                    new Object[0], "receiveNotificationMessage => Notification tag: ").append(notification.tag).toString(),
                    new Object[0], "receiveNotificationMessage => Notification channel: "), notification.channelId, " "), new Object[0],
                    "receiveNotificationMessage => Notification eventTime:  ").append(notification.eventTime).toString(), new Object[0],
                    "receiveNotificationMessage => Notification title: ").append(notification.title).toString(), new Object[0],
                    "receiveNotificationMessage => Notification body: ").append(notification.body).toString(), new Object[0],
                    "receiveNotificationMessage => Notification click_action: ").append(notification.clickAction).toString());
        }
        logger.debug("receiveNotificationMessage => data: " + message.getData());
        if (message.getData().containsKey("type")
                && Objects.equals(message.getData().get("type"), "omnichannel")) {
            ReceiveChannelMessage channelMessage = (ReceiveChannelMessage) new com.google.gson.b_2()
                    .b(ReceiveChannelMessage.class, message.getData().get("data"));
            RingoverApiResponse.ChannelConversationResponse conv = conversation;
            if (conv != null && Objects.equals(conv.getUuId(), channelMessage.getConversationUuId()) && !loadingPaging) {
                // An Inactive or WaitingExternal conversation is fetched again, so
                // finalizeGetConversation updates its header and status flags.
                if (conv.getStatus() == RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.Inactive
                        || conv.getStatus() == RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.WaitingExternal) {
                    getChannelConversationFromApi(conv.getUuId());
                }
                ReceiveChannelMessage.ChannelMessageType messageType = channelMessage.getType();
                int typeIndex;
                if (messageType == null) {
                    typeIndex = -1;
                } else {
                    typeIndex = EnumSwitchMaps.$SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType[messageType.ordinal()];
                }
                // Type index 1 also marks the conversation as read, and indices 2 to 4 only
                // reload; any other type, including null, returns with no request. Both reload
                // cases set loadingPaging, so further notifications are ignored until the reload
                // finishes, and set needReloadItems, so the list is republished.
                if (typeIndex != 1) {
                    if (typeIndex != 2 && typeIndex != 3 && typeIndex != 4) {
                        return;
                    }
                    loadingPaging = true;
                    needReloadItems = true;
                } else {
                    loadingPaging = true;
                    needReloadItems = true;
                    markChannelConversationAsRead(conv.getUuId());
                }
                getChannelConversationMessagesFromApi(false);
            }
        }
    }

    /**
     * Fetches the conversation by UUID and passes it to finalizeGetConversation. A later refresh,
     * such as the one from receiveNotificationMessage, updates the header and status flags without
     * starting another message fetch from here.
     */
    public final void getChannelConversationFromApi(String conversationUuId) {
        String channel = conversationChannel;
        ChannelUuidParams params = new ChannelUuidParams(channel == null ? "" : channel, conversationUuId);
        Single source = getChannelConversationByUuIdUseCase.createSingle(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(IoSchedulers.io);
        CallbackForwarder onSubscribe = new CallbackForwarder(0,
                ignore());
        io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(source, onSubscribe, 1);
        Single withFinally = new io.reactivex.internal.operators.single.i_2(withSubscribe, new MarkAsReadRunnable(4), 2);
        CallbackForwarder onSuccess = new CallbackForwarder(1,
                (Function1) response -> {
                    // The first conversation received starts the loading of its messages.
                    boolean first = conversation == null;
                    conversation = (RingoverApiResponse.ChannelConversationResponse) response;
                    finalizeGetConversation(this, conversation);
                    if (first) {
                        getChannelConversationMessagesFromApi(true);
                    }
                    return Unit.INSTANCE;
                });
        CallbackForwarder onError = new CallbackForwarder(2,
                failure("getChannelConversationFromApi"));
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        withFinally.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Fetches the first page of messages for the current conversation. The loader shows at
     * subscription only when loading is true. Each emitted response is cached and passed to
     * finalizeGetConversationMessages. Nothing happens while conversation is null.
     */
    public final void getChannelConversationMessagesFromApi(boolean loading) {
        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            String channel = conversationChannel;
            ChannelUuidKeyParams params = new ChannelUuidKeyParams(channel == null ? "" : channel, conv.getUuId());
            Observable source = getChannelConversationMessagesUseCase.createObservable(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackForwarder onSubscribe = new CallbackForwarder(8,
                    loading ? showLoading() : ignore());
            io.reactivex.internal.operators.observable.e_2 withSubscribe = new io.reactivex.internal.operators.observable.e_2(source, onSubscribe,
                    com.bumptech.glide.c_2.o, 1);
            ConversationRunnable onFinally = new ConversationRunnable(this, 5);
            CallbackForwarder onNext = new CallbackForwarder(9,
                    (Function1) response -> {
                        // A fresh first page replaces every page loaded before.
                        loadedMessages.clear();
                        // Resetting reloadPending here means a pending reload is satisfied by this
                        // response.
                        reloadPending = false;
                        // Cached per conversation, for example under CONVERSATION_MESSAGES_abc for
                        // the conversation with UUID abc.
                        CacheHelper.instance.persistObjectToPath(response, "CONVERSATION_MESSAGES_" + conv.getUuId());
                        finalizeGetConversationMessages(this, (RingoverApiResponse.ChannelConversationMessagesResponse) response);
                        return Unit.INSTANCE;
                    });
            CallbackForwarder onError = new CallbackForwarder(10,
                    failure("getChannelConversationMessagesFromApi"));
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // subscribeActual is called directly, so exceptions it throws are handled the way
            // RxJava's subscribe handles them: a NullPointerException is rethrown as is, and any
            // other Throwable is passed to AppUtils.toNullPointerException and thrown.
            try {
                withSubscribe.subscribeActual(new io.reactivex.internal.operators.observable.f_2(observer,
                        com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.o, onFinally));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            // Tracked so that onCleared disposes it.
            disposables.add(observer);
        }
    }

    /**
     * Returns the attachment's own name when it has one. Otherwise origins 1, 2 and 3 give a fixed
     * prefix, the lower-cased channel label from resources, "_" and name, and any other origin
     * gives null, which makes onMessageDownload fall back to file.<ext>.
     */
    public final String getDownloadFileName(ConversationMessageItemViewObject itemVo, String name) {
        String fileName = itemVo.getAttachedFileName();
        if (fileName == null) {
            ConversationMessageItemViewObject.ConversationMessageOrigin origin = itemVo.getOrigin();
            int originIndex;
            if (origin == null) {
                originIndex = -1;
            } else {
                originIndex = EnumSwitchMaps.$SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin[origin.ordinal()];
            }
            Context context = this.context;
            String channelName;
            StringBuilder builder;
            if (originIndex != 1) {
                if (originIndex != 2) {
                    if (originIndex != 3) {
                        return null;
                    }
                    channelName = context.getString(R.string.conversations_whatsapp).toLowerCase(Locale.ROOT);
                    builder = new StringBuilder("northwind_");
                } else {
                    channelName = context.getString(R.string.conversations_instagram).toLowerCase(Locale.ROOT);
                    builder = new StringBuilder("northwind_");
                }
            } else {
                channelName = context.getString(R.string.conversations_messenger).toLowerCase(Locale.ROOT);
                builder = new StringBuilder("northwind_");
            }
            fileName = android.support.v4.media.c_2.q(builder, channelName, "_", name);
        }
        return fileName;
    }

    /**
     * Marks the conversation as read on the server with no loader; errors go through failure(). It
     * is called from a first-page finalize when there are unread messages, and for notifications
     * of type index 1.
     */
    public final void markChannelConversationAsRead(String conversationUuId) {
        String channel = conversationChannel;
        ChannelUuidRefParams params = new ChannelUuidRefParams(channel == null ? "" : channel, conversationUuId);
        Completable source = markChannelConversationAsReadUseCase.createCompletable(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(IoSchedulers.io);
        CallbackForwarder onSubscribe = new CallbackForwarder(11,
                ignore());
        io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source,
                onSubscribe, com.bumptech.glide.c_2.o);
        Completable withFinally = new io.reactivex.internal.operators.completable.f_2(withSubscribe,
                com.bumptech.glide.c_2.p, new MarkAsReadRunnable(6));
        MarkAsReadRunnable onComplete = new MarkAsReadRunnable(7);
        CallbackForwarder onError = new CallbackForwarder(12,
                failure("markChannelConversationAsRead"));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        withFinally.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Posts a message request for the current conversation. On success needReloadItems is set and
     * the first page is refetched without the loader, so the sent message shows up. Errors hide
     * the loader and post an error message.
     */
    public final void postConversationMessage(RingoverApiRequest.ChannelConversationPostMessageRequest request) {
        Loggers.multiLogger.debug("postConversationMessage => request: " + request);
        RingoverApiResponse.ChannelConversationResponse conv = this.conversation;
        if (conv != null) {
            String channel = conversationChannel;
            ChannelPostMessageParams params = new ChannelPostMessageParams(channel == null ? "" : channel,
                    conv.getUuId(), request);
            Single source = postChannelConversationMessageUseCase.createSingle(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackConsumer onSubscribe = new CallbackConsumer(21,
                    ignore());
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(source, onSubscribe, 1);
            Single withFinally = new io.reactivex.internal.operators.single.i_2(withSubscribe, new MarkAsReadRunnable(3), 2);
            CallbackConsumer onSuccess = new CallbackConsumer(22,
                    (Function1) response -> {
                        Loggers.multiLogger.debug("postChannelConversationMessageUseCase => completed: " + response);
                        needReloadItems = true;
                        getChannelConversationMessagesFromApi(false);
                        return Unit.INSTANCE;
                    });
            CallbackConsumer onError = new CallbackConsumer(23,
                    failure("postChannelConversationMessageUseCase"));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            withFinally.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Builds one attachment entry per (file, description) pair, holding a download URL, the file
     * length and the mime value from the helper, then posts a message with a random UUID. Nothing
     * is sent when the conversation, the current user or the introspect response is missing.
     */
    public final void postConversationMessageWithAttachedFiles(String message, List attachedFiles) {
        Loggers.multiLogger.debug("postConversationMessageWithAttachedFiles => message: " + message + ", attachedFiles: " + attachedFiles);

        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            if (user != null) {
                RingoverApiResponse.OAuthIntrospectResponse introspect = AuthSession.INSTANCE.introspectResponse;
                if (introspect != null) {
                    long teamId = introspect.getTeamId();
                    long userId = user.getId();
                    String conversationUuId = conv.getUuId();
                    ArrayList contentData = new ArrayList<>();
                    // Each element is cast to a kotlin Pair whose first value is a File and whose
                    // second is a String description or null.
                    for (Pair pair : (List<Pair>) attachedFiles) {
                        String name = ((File) pair.getFirst()).getName();
                        // For team 7, user 9, conversation c1 and file a.png, the URL is the CDN
                        // base followed by
                        // /v2/private/download/teams/7/users/9/types/sharing/conversations/c1/a.png.
                        String url = MessageFormatter.appendAndBuild(AppUtils.startBuilderWithLong(com.rennotor.appcore.network.ServerUrls.getCdn() + "/v2/private/download/teams/",
                                teamId, "/users/").append(userId).append("/types/sharing/conversations/").append(conversationUuId), "/",
                                name);
                        long length = ((File) pair.getFirst()).length();
                        String fileDescription = (String) pair.getSecond();
                        File file = (File) pair.getFirst();
                        String mimeType = com.bumptech.glide.c_2.k(context, file);
                        contentData.add(new RingoverApiRequest.ConversationAttachedFilesRequest(url, length, fileDescription, mimeType));
                    }
                    String newUuid = UUID.randomUUID().toString();
                    postConversationMessage(new RingoverApiRequest.ChannelConversationPostMessageRequest(newUuid, message, null, null,
                            null, contentData));
                }
            }
        }
    }

    /**
     * Uploads the file behind uri under the team, user and conversation, then posts it as an
     * attachment of message. This chain both subscribes and observes on the io scheduler, so its
     * callbacks run off the main thread, and the LiveData changes they cause go through postValue.
     */
    public final void uploadMessageContent(Uri uri, String message, boolean loading, boolean shouldCreateTmpFile) {
        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            if (user != null) {
                RingoverApiResponse.OAuthIntrospectResponse introspect = AuthSession.INSTANCE.introspectResponse;
                if (introspect != null) {
                    long teamId = introspect.getTeamId();
                    long userId = user.getId();
                    String conversationUuId = conv.getUuId();
                    ConversationFileParams params = new ConversationFileParams(uri, teamId, userId, conversationUuId, shouldCreateTmpFile);
                    Single upload = uploadConversationFileUseCase.createSingle(params);
                    Scheduler scheduler = IoSchedulers.io;
                    Single source = upload.observeOn(scheduler).subscribeOn(scheduler);
                    CallbackConsumer onSubscribe = new CallbackConsumer(24,
                            showLoading());
                    io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(source,
                            onSubscribe, 1);
                    ConversationRunnable onFinally = new ConversationRunnable(this, 1);
                    Single withFinally = new io.reactivex.internal.operators.single.i_2(withSubscribe, onFinally, 2);
                    CallbackConsumer onSuccess = new CallbackConsumer(25,
                            (Function1) uploaded -> {
                                // The uploaded file is sent as the message's attachment.
                                File uploadedFile = new File(uri.getPath() != null ? uri.getPath() : "");
                                postConversationMessageWithAttachedFiles(message, Collections.singletonList(new Pair(uploadedFile, null)));
                                return Unit.INSTANCE;
                            });
                    CallbackConsumer onError = new CallbackConsumer(26,
                            failure("uploadConversationFileUseCase"));
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    withFinally.subscribe(observer);
                    disposables.add(observer);
                }
            }
        }
    }

    /**
     * Disposes every request tracked in disposables.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Hides the loader and posts ConversationsEmptyState; onLostToken calls this when no OAuth
     * response is persisted.
     */
    @Override
    public final void onSessionExpired() {
        loadingLiveData.postValue(Boolean.FALSE);
        eventLiveData.postValue(ConversationsEmptyState.instance);
    }

    /**
     * Hides the loader and posts ConversationsErrorState.
     */
    @Override
    public final void clickOnClose() {
        loadingLiveData.postValue(Boolean.FALSE);
        eventLiveData.postValue(ConversationsErrorState.instance);
    }

    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack =>");
        eventLiveData.postValue(ConversationsLoadedState.instance);
    }

    /**
     * Requests a call to the number in the current state. It passes the state's contact, mapped to
     * a view object when there is one, and the user's number-hidden setting, which is false when
     * the user or the settings are missing. Nothing is posted without a state or a number.
     */
    @Override
    public final void clickOnCall() {
        MulticastLogger logger = Loggers.multiLogger;
        boolean numberHidden = false;
        logger.debug("clickOnCall =>");
        ConversationState current = (ConversationState) stateLiveData.getValue();
        if (current != null) {
            String phoneNumber = current.userNumber;
            logger.debug("clickOnCall => number: " + phoneNumber);
            com.bumptech.glide.c_2.s(taggingManager);
            RingoverApiResponse.ContactResponse contactResponse = current.contact;
            ContactItemViewObject phoneContact;
            if (contactResponse != null) {
                phoneContact = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contactResponse);
            } else {
                phoneContact = null;
            }
            if (phoneNumber != null) {
                RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                if (user != null) {
                    RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
                    if (settings != null) {
                        numberHidden = settings.getONumberHidden();
                    }
                }
                eventLiveData.postValue(new ContactState(phoneNumber, numberHidden, phoneContact));
            }
        }
    }

    /**
     * Discards a recording; the boolean result of delete is ignored, so a missing file raises
     * nothing.
     */
    @Override
    public final void clickOnCancelMessageVocal(File outputFile) {
        Loggers.multiLogger.debug(AppUtils.concatFile("clickOnCancelMessageVocal => outputFile: ", outputFile));
        outputFile.delete();
    }

    /**
     * Runs the tagging helper and posts ClearFiltersAction.
     */
    @Override
    public final void clickOnExport() {
        Loggers.multiLogger.debug("clickOnExport => ");
        com.bumptech.glide.c_2.t(taggingManager);
        eventLiveData.postValue(ClearFiltersAction.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Posts the channel and the conversation UUID in an OpenConversationAction; both must be set.
     */
    @Override
    public final void clickOnInfoGroup() {
        Loggers.multiLogger.debug("clickOnInfoGroup => ");
        String channel = conversationChannel;
        if (channel != null) {
            RingoverApiResponse.ChannelConversationResponse conv = conversation;
            if (conv != null) {
                eventLiveData.postValue(new OpenConversationAction(channel, conv.getUuId()));
            }
        }
    }

    /**
     * Posts the channel in a FromNumberEvent when one is set.
     */
    @Override
    public final void clickOnMessageAddFiles() {
        Loggers.multiLogger.debug("clickOnMessageAddFiles => ");
        String channel = conversationChannel;
        if (channel != null) {
            eventLiveData.postValue(new FromNumberEvent(channel));
        }
    }

    /**
     * Prepares an output file for a voice recording at <cacheDir>/Conversations/<conversation
     * uuid>/<random uuid>.wav, the same folder onMessageDownload reads cached files from, and
     * creates the folders first.
     */
    @Override
    public final void clickOnMessageVocal() {
        Loggers.multiLogger.debug("clickOnMessageVocal => ");
        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            String fileId = UUID.randomUUID().toString();
            String separator = String.valueOf(File.separatorChar);
            String[] parts = new String[3];
            parts[0] = context.getCacheDir().getPath();
            parts[1] = "Conversations";
            parts[2] = String.valueOf(conv.getUuId());
            String directory = TextUtils.join(separator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(parts));
            File file = new File(directory + File.separatorChar + fileId + ".wav");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            eventLiveData.postValue(new OutputFileEvent(file));
        }
    }

    /**
     * Sends plain text only when the status maps to switch-map index 1 or 2 and the text is not
     * empty. The message gets a random UUID and no attachments.
     */
    @Override
    public final void clickOnPostMessage(String message) {
        Loggers.multiLogger.debug("clickOnPostMessage => message: ".concat(message));
        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            com.bumptech.glide.c_2.w(taggingManager);
            RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus status = conv.getStatus();
            int statusIndex;
            if (status == null) {
                statusIndex = -1;
            } else {
                statusIndex = EnumSwitchMaps.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus[status.ordinal()];
            }
            if ((statusIndex == 1 || statusIndex == 2) && message.length() > 0) {
                String newUuid = UUID.randomUUID().toString();
                postConversationMessage(new RingoverApiRequest.ChannelConversationPostMessageRequest(newUuid, message, null, null,
                        null, null));
            }
        }
    }

    /**
     * Recordings are uploaded with shouldCreateTmpFile set to false and no text.
     */
    @Override
    public final void clickOnPostMessageVocal(File outputFile) {
        Loggers.multiLogger.debug(AppUtils.concatFile("clickOnPostMessageVocal => outputFile: ", outputFile));
        Uri uri = Uri.fromFile(outputFile);
        uploadMessageContent(uri, null, true, false);
    }

    @Override
    public final void clickOnPostMessageWithAttachedFiles(String message, List attachedFiles) {
        Loggers.multiLogger.debug("clickOnPostMessageWithAttachedFiles => message: " + message + ", attachedFiles: " + attachedFiles);
        postConversationMessageWithAttachedFiles(message, attachedFiles);
    }

    @Override
    public final void clickOnSettings() {
        Loggers.multiLogger.debug("clickOnSettings =>");
        eventLiveData.postValue(IdleEvent.INSTANCE);
    }

    /**
     * Loads the templates of the conversation's internal number and posts a copy of them in an
     * ItemsState. Without a conversation or an internal number, a MessageState asks for a number
     * to be selected first.
     */
    @Override
    public final void clickOnTemplate() {
        Loggers.multiLogger.debug("clickOnTemplate =>");
        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        RingoverApiResponse.ChannelConversationNumberResponse internalNumber;
        if (conv != null && (internalNumber = conv.getInternalNumber()) != null) {
            String channel = conversationChannel;
            ChannelNumberParams params = new ChannelNumberParams(channel == null ? "" : channel, internalNumber.getNumber());
            Single source = getChannelNumberTemplatesUseCase.createSingle(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackConsumer onSubscribe = new CallbackConsumer(14,
                    showLoading());
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(source, onSubscribe, 1);
            Single withFinally = new io.reactivex.internal.operators.single.i_2(withSubscribe, new ConversationRunnable(this, 0), 2);
            CallbackConsumer onSuccess = new CallbackConsumer(15,
                    (Function1) templates -> {
                        eventLiveData.postValue(new ItemsState(new ArrayList<>((List) templates)));
                        return Unit.INSTANCE;
                    });
            CallbackConsumer onError = new CallbackConsumer(16,
                    failure("getChannelNumberTemplatesUseCase"));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            withFinally.subscribe(observer);
            disposables.add(observer);
        } else {
            eventLiveData.postValue(new MessageState("Please select your WhatsApp number before."));
        }
    }

    /**
     * Deletes one message by UUID from the current conversation, showing the loader when the
     * request subscribes; errors go through failure().
     */
    @Override
    public final void clickOnValidateDeleteMessage(String messageUuid) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnValidateDeleteMessage => messageUuid: ".concat(messageUuid));
        logger.debug("deleteChannelConversationMessage => messageUuId: ".concat(messageUuid));

        RingoverApiResponse.ChannelConversationResponse conv = conversation;
        if (conv != null) {
            String channel = conversationChannel;
            DeleteChannelConversationMessageParams params = new DeleteChannelConversationMessageParams(channel == null ? "" : channel, conv.getUuId(), messageUuid);
            Completable source = deleteChannelConversationMessageUseCase.createCompletable(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackForwarder onSubscribe = new CallbackForwarder(6,
                    showLoading());
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source,
                    onSubscribe, com.bumptech.glide.c_2.o);
            Completable withFinally = new io.reactivex.internal.operators.completable.f_2(withSubscribe,
                    com.bumptech.glide.c_2.p, new MarkAsReadRunnable(5));
            ConversationRunnable onComplete = new ConversationRunnable(this, 4);
            CallbackForwarder onError = new CallbackForwarder(7,
                    failure("deleteChannelConversationMessageUseCase"));
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            withFinally.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Exports the shown messages to a text file for type "txt" and to CSV for any other type. The
     * title is the user name, else the number, else an empty string. The file is posted when the
     * exporter returns one. Below API level 26, or with no state, nothing happens.
     */
    @Override
    public final void exportConversation(String type) {
        Loggers.multiLogger.debug("exportConversation => type: ".concat(type));

        if (Build.VERSION.SDK_INT >= 26) {
            boolean isText = Objects.equals(type, "txt");
            LiveData state = stateLiveData;
            String title = "";
            Context context = this.context;
            TaggingManager taggingManager = this.taggingManager;
            File file;
            if (isText) {
                com.bumptech.glide.c_2.v(taggingManager);
                ConversationState conv = (ConversationState) state.getValue();
                if (conv != null) {
                    String name = conv.userName;
                    if (name != null || (name = conv.userNumber) != null) {
                        title = name;
                    }
                    file = ConversationExporter.exportConversationToTxt(context, title, conv.messages);
                } else {
                    file = null;
                }
            } else {
                com.bumptech.glide.c_2.u(taggingManager);
                ConversationState conv = (ConversationState) state.getValue();
                if (conv != null) {
                    String name = conv.userName;
                    if (name != null || (name = conv.userNumber) != null) {
                        title = name;
                    }
                    file = ConversationExporter.exportConversationToCsv(context, title, conv.messages);
                } else {
                    file = null;
                }
            }
            if (file != null) {
                eventLiveData.postValue(new FileEvent(file));
            }
        }
    }

    @Override
    public final LiveData getLoading() {
        return loadingLiveData;
    }

    @Override
    public final LiveData getEvent() {
        return eventLiveData;
    }

    @Override
    public final LiveData getState() {
        return stateLiveData;
    }

    @Override
    public final MutableLiveData getReplyMessage() {
        return replyLiveData;
    }

    /**
     * Entry point for the screen. It stores meViewModel and the lower-cased channel, then takes
     * the conversation from the channel's cached list when it is there, or from the API otherwise.
     * On the cache path the conversation is finalized and its messages are fetched with the
     * loader. Separately, team members are fetched and cached when the cache has none.
     */
    @Override
    public final void initState(MeViewModel meViewModel, String conversationUuId, String channel) {
        Loggers.multiLogger.debug("initState => conversationUuId: ".concat(conversationUuId));

        this.meViewModel = meViewModel;
        Locale locale = Locale.ROOT;
        conversationChannel = channel.toLowerCase(locale);

        CacheHelper cache = CacheHelper.instance;
        // The cache key uses the upper-cased channel, so "whatsapp" looks up
        // CONVERSATION_CHANNEL_WHATSAPP even though the field keeps the lower-case form.
        Object persistedConversations = cache.getObjectFromPath("CONVERSATION_CHANNEL_".concat(channel.toUpperCase(locale)));
        List conversations;
        if (persistedConversations instanceof List) {
            conversations = (List) persistedConversations;
        } else {
            conversations = null;
        }

        boolean loadedFromCache = false;
        if (conversations != null) {
            RingoverApiResponse.ChannelConversationResponse cachedConversation = null;
            for (Object item : conversations) {
                if (Objects.equals(((RingoverApiResponse.ChannelConversationResponse) item).getUuId(), conversationUuId)) {
                    cachedConversation = (RingoverApiResponse.ChannelConversationResponse) item;
                    break;
                }
            }
            if (cachedConversation != null) {
                Loggers.multiLogger.debug("initState => get conversation from cached");
                // The cached conversation is emitted through an Observable on the same schedulers
                // as API results. Unlike the handler in getChannelConversationFromApi, this one
                // starts the message fetch every time it runs.
                ResponseCallable callable = new ResponseCallable(cachedConversation, 0);
                Observable source = new io.reactivex.internal.operators.observable.o_2(callable)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(IoSchedulers.io);
                CallbackConsumer onSubscribe = new CallbackConsumer(8,
                        ignore());
                io.reactivex.internal.operators.observable.e_2 withSubscribe = new io.reactivex.internal.operators.observable.e_2(source, onSubscribe,
                        com.bumptech.glide.c_2.o, 1);
                MarkAsReadRunnable onFinally = new MarkAsReadRunnable(0);
                CallbackConsumer onNext = new CallbackConsumer(9,
                        (Function1) response -> {
                            conversation = (RingoverApiResponse.ChannelConversationResponse) response;
                            finalizeGetConversation(this, conversation);
                            getChannelConversationMessagesFromApi(true);
                            return Unit.INSTANCE;
                        });
                CallbackConsumer onError = new CallbackConsumer(10,
                        failure("initState"));
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                try {
                    withSubscribe.subscribeActual(new io.reactivex.internal.operators.observable.f_2(observer,
                            com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.o, onFinally));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                disposables.add(observer);
                // A cache miss, or a missing or wrongly typed list, leaves this false and falls
                // through to getChannelConversationFromApi.
                loadedFromCache = true;
            }
        }
        if (!loadedFromCache) {
            getChannelConversationFromApi(conversationUuId);
        }

        Object teamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        // Team members are fetched only when the cache has none, so
        // finalizeGetConversationMessages can find them on later passes. The result is only
        // cached, not pushed to the screen.
        if ((teamMembers instanceof RingoverApiResponse.TeamMembersResponse ? (RingoverApiResponse.TeamMembersResponse) teamMembers : null)
                == null) {
            Single source = ((Single) getTeamMembersUseCase.execute(null))
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(IoSchedulers.io);
            CallbackConsumer onSubscribe = new CallbackConsumer(11,
                    ignore());
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(source, onSubscribe, 1);
            Single withFinally = new io.reactivex.internal.operators.single.i_2(withSubscribe, new MarkAsReadRunnable(1), 2);
            CallbackConsumer onSuccess = new CallbackConsumer(12,
                    (Function1) members -> {
                        CacheHelper.instance.persistObjectToPath(members, "CONTACTS_TEAM_MEMBERS");
                        return Unit.INSTANCE;
                    });
            CallbackConsumer onError = new CallbackConsumer(13,
                    failure("getTeamMembersUseCase"));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            withFinally.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Requests another page only when no page request is running, at least one message is loaded,
     * and fewer than totalConversationCount are loaded. For example, 50 loaded of 120 requests
     * more, while 120 of 120 stops. The anchor UUID is taken from the loaded messages sorted by
     * creation date with compareDates.
     */
    @Override
    public final void loadNextPaging() {
        MulticastLogger logger = Loggers.multiLogger;
        ArrayList messages = loadedMessages;
        int size = messages.size();
        int total = totalConversationCount;
        boolean paging = loadingPaging;
        logger.debug(android.support.v4.media.c_2.s("loadNextPaging => conversation message size: ", size,
                ", totalConversationCount: ", total, ", loadPaging: ").append(paging).toString());
        if (!loadingPaging && !messages.isEmpty() && messages.size() < totalConversationCount) {
            // Set before the request so that repeated calls do not start a second one; it is
            // cleared by finalize or by the error handler below.
            loadingPaging = true;
            String lastMessageUuId = ((RingoverApiResponse.ChannelConversationMessageResponse) kotlin.collections.n_2.T(kotlin.collections.n_2.c0(messages,
                    (Comparator<RingoverApiResponse.ChannelConversationMessageResponse>) (a, b) -> compareDates(a.getCreationDate(), b.getCreationDate())))).getUuId();
            logger.debug(MessageFormatter.concat("getPreviousConversationMessages => lastMessageUuId: ", lastMessageUuId));
            RingoverApiResponse.ChannelConversationResponse conv = conversation;
            if (conv != null) {
                String channel = conversationChannel;
                ChannelLastMessageParams params = new ChannelLastMessageParams(channel == null ? "" : channel, conv.getUuId(), lastMessageUuId);
                Observable source = getChannelConversationPreviousMessagesUseCase.createObservable(params)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(IoSchedulers.io);
                CallbackConsumer onSubscribe = new CallbackConsumer(27,
                        ignore());
                io.reactivex.internal.operators.observable.e_2 withSubscribe = new io.reactivex.internal.operators.observable.e_2(source, onSubscribe,
                        com.bumptech.glide.c_2.o, 1);
                ConversationRunnable onFinally = new ConversationRunnable(this, 2);
                CallbackConsumer onNext = new CallbackConsumer(28,
                        (Function1) response -> {
                            // needReloadItems makes sure the grown list is published even when the
                            // last item stays the same after the page is added.
                            needReloadItems = true;
                            finalizeGetConversationMessages(this, (RingoverApiResponse.ChannelConversationMessagesResponse) response);
                            return Unit.INSTANCE;
                        });
                CallbackConsumer onError = new CallbackConsumer(29,
                        (Function1) error -> {
                            // The guard is cleared before the shared failure handling, so paging
                            // can be tried again.
                            loadingPaging = false;
                            return failure("getPreviousChannelConversationMessages").invoke(error);
                        });
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                try {
                    withSubscribe.subscribeActual(new io.reactivex.internal.operators.observable.f_2(observer,
                            com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.p, com.bumptech.glide.c_2.o, onFinally));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                disposables.add(observer);
            }
        }
    }

    @Override
    public final void onArchiveMessage(String messageUuid) {
        Loggers.multiLogger.debug("onArchiveMessage => messageUuid: ".concat(messageUuid));
        eventLiveData.postValue(new MessageUuidEvent(messageUuid));
    }

    /**
     * Date comparison that accepts nulls: null sorts before any date and two nulls are equal. For
     * example, (null, d) gives -1 and (d, null) gives 1.
     */
    private static int compareDates(Date first, Date second) {
        return first == null ? (second == null ? 0 : -1) : second == null ? 1 : first.compareTo(second);
    }

    private Function1 showLoading() {
        // Used as the subscribe step of a chain: posts TRUE to loadingLiveData whatever value it
        // receives.
        return disposable -> {
            loadingLiveData.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
    }

    private void hideLoading() {
        // Only called from failure() in this class.
        loadingLiveData.postValue(Boolean.FALSE);
    }

    private static Function1 ignore() {
        // No-op callback, used where a chain needs a subscribe step but no loader.
        return value -> Unit.INSTANCE;
    }

    /** Logs a failed request, hides the loader and shows the error. */
    private Function1 failure(String label) {
        // For label "initState" and an error whose message is "timeout", the posted text is
        // "Error", a line break, then "initState => Failed, msg: timeout".
        return error -> {
            Loggers.multiLogger.error(label + " => error: " + error);
            hideLoading();
            eventLiveData.postValue(new MessageState("Error\n" + label + " => Failed, msg: " + ((Throwable) error).getMessage()));
            return Unit.INSTANCE;
        };
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape with no throws clause. The method
        // never returns normally, and callers write "throw sneakyRethrow(t)" so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
