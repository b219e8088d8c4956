/*
 * Backs the messages screen of one conversation. initState must run first: it stores the Context
 * and MeViewModel, picks the conversation type from the string the activity sends, and subscribes
 * to the cached conversation list. Every page of messages, whether first or older, ends in
 * finalizeGetConversationMessages, which appends to loadedMessages and rebuilds items with day
 * headers, reply and edit text, one row per attached file and author runs. Row clicks come back
 * through the static helpers, and each user action builds its own Rx chain that works on the I/O
 * scheduler. Most actions return early while conversation or conversationMessagesResponse is null.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import actions.EmptyAction;
import schedulers.SchedulerProvider;
import java.util.Comparator;
import consumers.ConsumerAction;
import disposables.CompositeDisposable;
import kotlin.io.FilesKt;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import params.ArchiveConversationMessageParams;
import app.params.ConversationFileParams;
import app.params.ConversationLastMessageParams;
import app.params.ConversationMessagesInput;
import params.ConversationPostMessageParams;
import app.params.MarkConversationAsReadParams;
import params.UpdateConversationMessageParams;
import com.rennotor.appcore.PersistenceManager;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import schedulers.BackgroundSchedulers;
import kotlin.Unit;
import format.MessageFormatter;
import tagging.TaggingManager;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase;
import com.rennotor.appcore.business.account.GetUserBlackListUseCase;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase;
import com.rennotor.appcore.business.contacts.GetExternalContactParams;
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase;
import com.rennotor.appcore.business.contacts.GetTeamMemberParams;
import com.rennotor.appcore.business.conversations.ArchiveConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.GetConversationMessagesUseCase;
import com.rennotor.appcore.business.conversations.GetConversationPreviousMessagesUseCase;
import com.rennotor.appcore.business.conversations.MarkConversationAsReadUseCase;
import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.UpdateConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.UploadConversationFileUseCase;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.business.IndexedAction;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.ringover.ui.models.ReceiveMessage;
import com.rennotor.ringover.ui.utils.DateUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

/**
 * Screen-state holder for one conversation. It turns the loaded messages into a list of day
 * headers and message items, starts the network calls through the use cases, and reports results
 * through LiveData. Every subscription goes into disposables, and onCleared releases them
 * together.
 */
public final class ConversationMessagesViewModelImpl extends androidx.lifecycle.ViewModel {
    /**
     * Set by initState. clickOnMessageLink reads the user's country code from it, and getCallFrom
     * reads the output numbers and the user id, so both need initState to have run.
     */
    public MeViewModel meViewModel;
    /**
     * Null until initState. Its ordinal indexes the switch map, whose values 1, 2 and 3 the
     * mapping, grouping and getCallFrom code all compare against.
     */
    public RingoverApiResponse.ConversationResponse.ConversationType conversationType;
    /**
     * Null until a load fills it. Posting, editing, archiving, paging, voice recording, group info
     * and the notification reload all do nothing while it is null.
     */
    public RingoverApiResponse.ConversationResponse conversation;
    /**
     * The last page response received. Its team, user and conversation ids feed the upload paths,
     * so uploads and attached-file posts do nothing before the first page arrives.
     */
    public RingoverApiResponse.ConversationMessagesResponse conversationMessagesResponse;
    /**
     * Guard shared by loadNextPaging and receiveNotificationMessage. Both set it before their
     * request and skip their work while it is true.
     */
    public boolean loadingPaging;
    /**
     * Server total taken from the latest page, or 0 when the response has none. Paging continues
     * only while loadedMessages.size() is below it.
     */
    public int totalConversationCount;
    /**
     * Read at the end of finalizeGetConversationMessages to chain one more load, which runs
     * without a loader.
     */
    public boolean pendingRefresh;
    /**
     * The activity passed to initState. Cache-folder paths, localized strings and exports all read
     * it, so they need initState first.
     */
    public Context context;
    public final GetConversationMessagesUseCase getConversationMessagesUseCase;
    public final GetConversationPreviousMessagesUseCase getConversationPreviousMessagesUseCase;
    public final GetTeamMemberByIdUseCase getTeamMemberByIdUseCase;
    public final GetExternalContactByIdUseCase getExternalContactByIdUseCase;
    public final PostConversationMessageUseCase postConversationMessageUseCase;
    public final MarkConversationAsReadUseCase markConversationAsReadUseCase;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public final GetPhoneContactsUseCase getPhoneContactsUseCase;
    public final GetUserBlackListUseCase getUserBlackListUseCase;
    public final AddNumberToBlackListUseCase addNumberToBlackListUseCase;
    public final CallNotificationManager appNotificationManager;
    public final UploadConversationFileUseCase uploadConversationFileUseCase;
    public final UpdateConversationMessageUseCase updateConversationMessageUseCase;
    public final ArchiveConversationMessageUseCase archiveConversationMessageUseCase;
    public final TaggingManager taggingManager;
    /**
     * Holds the ConversationState. When one exists, both the message load and the contact load
     * update that same object instead of replacing it.
     */
    public final d0_2 stateLiveData;
    /**
     * Holds a StateReply. clickOnPostMessage reads its replyUserId and replyMessage, and a
     * StateReply with all fields null means no reply is pending.
     */
    public final d0_2 replyLiveData;
    /**
     * Holds a StateEdit. Its messageId names the message being edited, and a StateEdit with all
     * fields null means no edit is in progress.
     */
    public final d0_2 editLiveData;
    /**
     * Loading flag for the screen. The failure paths in this class set it to Boolean.FALSE before
     * raising their event.
     */
    public final d0_2 loadingLiveData;
    /**
     * One-off events for the activity: opening files and URLs, calls, copied text, archive
     * confirmation, exports and navigation.
     */
    public final d0_2 eventLiveData;
    public final CompositeDisposable disposables;
    /**
     * The one row list for the screen's whole lifetime. It is final and shared with
     * ConversationState.messages, so a rebuild has to clear and refill this same object.
     */
    public final ArrayList items;
    /**
     * Every raw message received so far, with pages appended in arrival order. Copy, edit and
     * reply search it by id, so they only act on messages that have been loaded.
     */
    public final ArrayList loadedMessages;

    public ConversationMessagesViewModelImpl(GetConversationMessagesUseCase getConversationMessagesUseCase,
            GetConversationPreviousMessagesUseCase getConversationPreviousMessagesUseCase,
            GetTeamMemberByIdUseCase getTeamMemberByIdUseCase,
            GetExternalContactByIdUseCase getExternalContactByIdUseCase,
            PostConversationMessageUseCase postConversationMessageUseCase,
            MarkConversationAsReadUseCase markConversationAsReadUseCase,
            OAuthFromPersistentUseCase oauthFromPersistentUseCase,
            GetPhoneContactsUseCase getPhoneContactsUseCase,
            GetUserBlackListUseCase getUserBlackListUseCase,
            AddNumberToBlackListUseCase addNumberToBlackListUseCase,
            CallNotificationManager appNotificationManager,
            UploadConversationFileUseCase uploadConversationFileUseCase,
            UpdateConversationMessageUseCase updateConversationMessageUseCase,
            ArchiveConversationMessageUseCase archiveConversationMessageUseCase, TaggingManager taggingManager) {
        super();
        this.getConversationMessagesUseCase = getConversationMessagesUseCase;
        this.getConversationPreviousMessagesUseCase = getConversationPreviousMessagesUseCase;
        this.getTeamMemberByIdUseCase = getTeamMemberByIdUseCase;
        this.getExternalContactByIdUseCase = getExternalContactByIdUseCase;
        this.postConversationMessageUseCase = postConversationMessageUseCase;
        this.markConversationAsReadUseCase = markConversationAsReadUseCase;
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.getPhoneContactsUseCase = getPhoneContactsUseCase;
        this.getUserBlackListUseCase = getUserBlackListUseCase;
        this.addNumberToBlackListUseCase = addNumberToBlackListUseCase;
        this.appNotificationManager = appNotificationManager;
        this.uploadConversationFileUseCase = uploadConversationFileUseCase;
        this.updateConversationMessageUseCase = updateConversationMessageUseCase;
        this.archiveConversationMessageUseCase = archiveConversationMessageUseCase;
        this.taggingManager = taggingManager;
        // The LiveData holders, the disposables and both lists are created once here and, being
        // final, are never replaced, so observers and the shared items list stay valid for the
        // view model's life.
        this.stateLiveData = new d0_2();
        this.replyLiveData = new d0_2();
        this.editLiveData = new d0_2();
        this.loadingLiveData = new d0_2();
        this.eventLiveData = new d0_2();
        this.disposables = new CompositeDisposable();
        this.items = new ArrayList<>();
        this.loadedMessages = new ArrayList<>();
    }

    /**
     * Rebuilds the whole item list from loadedMessages and the new page. The page is appended to
     * loadedMessages, and items is then cleared and refilled from all loaded messages, so each
     * call redraws everything rather than adding rows.
     */
    public static final void finalizeGetConversationMessages(ConversationMessagesViewModelImpl viewModel,
            RingoverApiResponse.ConversationMessagesResponse response) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("finalizeGetConversationMessages => res: " + response);
        // Stored before any mapping, so later uploads see this page's ids even if the rebuild
        // below throws.
        viewModel.conversationMessagesResponse = response;
        List<RingoverApiResponse.ConversationMessageResponse> messages = response.getMessages();
        // A null message list counts as empty, so a null page never triggers mark-as-read.
        boolean hasMessages = !((Collection) (messages == null ? EmptyList.INSTANCE : messages)).isEmpty();
        ArrayList loadedMessages = viewModel.loadedMessages;
        // Mark-as-read is tried only on the first non-empty page, while loadedMessages is still
        // empty. Later pages and refreshes do not send it again.
        if (hasMessages && loadedMessages.isEmpty()) {
            RingoverApiResponse.ConversationResponse conversation = viewModel.conversation;
            if (conversation != null) {
                Integer unreadMessagesCount = conversation.getUnreadMessagesCount();
                // A null unread count counts as zero, so no call is made.
                if ((unreadMessagesCount != null ? unreadMessagesCount.intValue() : 0) > 0) {
                    logger.debug("finalizeGetConversationMessages => mark conversation as read");
                    // Uses the id of the conversation held by the view model, not an id taken from
                    // the page.
                    viewModel.markConversationAsRead(conversation.getConversationId());
                }
            }
        }
        RingoverApiResponse.ConversationResponse.ConversationType type = viewModel.conversationType;
        int typeIndex;
        if (type == null) {
            typeIndex = -1;
        } else {
            // The same ordinal-to-index lookup is repeated in the grouping pass and in
            // getCallFrom, and all three must agree on what 1, 2 and 3 mean.
            typeIndex = ConversationTypeSwitchMap.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType[type.ordinal()];
        }
        ConversationMessageItemViewObject.ConversationMessageOrigin origin;
        // Switch-map index 2 gives External and index 3 gives Collaborative. Any other index,
        // including -1 for a null conversationType, falls back to Internal.
        if (typeIndex != 2) {
            if (typeIndex != 3) {
                origin = ConversationMessageItemViewObject.ConversationMessageOrigin.Internal;
            } else {
                origin = ConversationMessageItemViewObject.ConversationMessageOrigin.Collaborative;
            }
        } else {
            origin = ConversationMessageItemViewObject.ConversationMessageOrigin.External;
        }
        // Rows are collected here in loadedMessages order, file copies included. Sorting happens
        // later, and only within each day.
        ArrayList itemViewObjects = new ArrayList<>();
        // The team-member cache may hold something other than TeamMembersResponse, or nothing at
        // all. In either case teamMembers becomes an empty list, so reply names are not found and
        // stay null.
        Object cachedTeamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        Unit updated = null;
        RingoverApiResponse.TeamMembersResponse teamMembersResponse;
        // Any cached object of another type is treated like an empty cache, as if no team list had
        // been stored.
        if (cachedTeamMembers instanceof RingoverApiResponse.TeamMembersResponse) {
            teamMembersResponse = (RingoverApiResponse.TeamMembersResponse) cachedTeamMembers;
        } else {
            teamMembersResponse = null;
        }
        List teamMembers;
        if (teamMembersResponse == null || (teamMembers = teamMembersResponse.getTeamMembers()) == null) {
            teamMembers = EmptyList.INSTANCE;
        }
        // Same object as viewModel.items, so exports that read ConversationState.messages see the
        // rebuilt rows.
        ArrayList items = viewModel.items;
        // Cleared before the rebuild because items is the same list object held in
        // ConversationState.messages. Without the clear, every page would repeat the earlier rows.
        items.clear();
        Integer totalMessagesCount = response.getTotalMessagesCount();
        // Worked case: a page with no total sets 0, and loadNextPaging's size < 0 check then
        // fails, so no older page is requested.
        viewModel.totalConversationCount = totalMessagesCount != null ? totalMessagesCount.intValue() : 0;
        List<RingoverApiResponse.ConversationMessageResponse> newMessages = response.getMessages();
        // Append before mapping, so the loop below walks the earlier pages together with this one.
        loadedMessages.addAll(newMessages != null ? (Collection) newMessages : EmptyList.INSTANCE);
        // All loaded messages are mapped again on every call, so each page costs a full rebuild
        // and every row object is new.
        for (RingoverApiResponse.ConversationMessageResponse message : (ArrayList<RingoverApiResponse.ConversationMessageResponse>) loadedMessages) {
            logger.verbose("getConversationMessageItemViewObject => conversation: " + message);
            // The buffer decides the row type in this order: notification tag, then direction In,
            // then direction Out.
            String buffer = message.getBuffer();
            ConversationMessageItemViewObject itemVo;
            // The notification prefix is checked first. A backend notification is mapped to its
            // own item type whatever its direction.
            if (buffer != null ? kotlin.text.m_2.i0(buffer, "[RINGOVER-NOTIFICATIONS", false) : false) {
                logger.debug("mapBackendNotificationConversationMessageItemViewObject => conversationMessage: " + message);
                // Notification rows keep the whole buffer as their text. Their day key and date
                // come from the creation date, and a null date leaves the date string null.
                long messageId = message.getMessageId();
                long conversationId = message.getConversationId();
                String text = message.getBuffer();
                Date creationDate = message.getCreationDate();
                String date;
                if (creationDate != null) {
                    date = DateUtils.formatDateShort(creationDate, true, false, 0);
                } else {
                    date = null;
                }
                Date creationDate1 = message.getCreationDate();
                // The day key is computed even when the creation date is null, and it is the only
                // value used to group rows into days.
                String dayKey = DateUtils.formatDateKey(message.getCreationDate());
                itemVo = new BackendNotificationConversationMessageItemViewObject(messageId, conversationId, text, date,
                        creationDate1, dayKey, EmptyList.INSTANCE);
            } else if (message.getDirection()
                    == RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection.In) {
                // Direction is compared with ==, which is an identity check on the enum constants.
                logger.debug("mapInConversationMessageItemViewObject => conversationMessage: " + message);
                // Without a reply or edit tag the whole buffer is the text, and replyUserName and
                // replyText stay null.
                String text = message.getBuffer();
                String replyBuffer = message.getBuffer();
                String replyUserName;
                String replyText;
                // A reply buffer needs at least four parsed parts: the marker, the author id, the
                // quoted text, and the reply text. With fewer parts, the first part is shown as
                // the text and there is no reply header.
                if (replyBuffer != null && kotlin.text.m_2.i0(replyBuffer, "[RINGOVER-REPLY", false)) {
                    String fullBuffer = message.getBuffer();
                    if (fullBuffer == null) {
                        fullBuffer = "";
                    }
                    // The four bracketed fields are the ones clickOnPostMessage writes: the
                    // marker, the author id, the quoted text, then the reply text.
                    ArrayList replyParts = ConversationItemBinder.parseNotificationParts(fullBuffer);
                    // The check on size comes before any index is read, so parts 1 to 3 are only
                    // touched when all four exist.
                    if (replyParts.size() >= 4) {
                        // Ids in the reply tag are stored 10000 above the team-member ids, so
                        // 10123 refers to member 123. A part that is not numeric throws
                        // NumberFormatException and ends the whole rebuild.
                        long replyUserId = Long.parseLong((String) replyParts.get(1)) - 10000;
                        RingoverApiResponse.ContactResponse replyUser = null;
                        // Linear search of the cached team list by id. With no cached list the
                        // loop does nothing and replyUserName stays null.
                        for (Object teamMember : teamMembers) {
                            if (((RingoverApiResponse.ContactResponse) teamMember).getId() == replyUserId) {
                                replyUser = (RingoverApiResponse.ContactResponse) teamMember;
                                break;
                            }
                        }
                        RingoverApiResponse.ContactNameResponse replyUserNames;
                        // A member found without a name object also leaves replyUserName null, the
                        // same as a member that was not found.
                        if (replyUser != null && (replyUserNames = replyUser.getName()) != null) {
                            replyUserName = replyUserNames.getFormatted();
                        } else {
                            replyUserName = null;
                        }
                        // Worked case: the parts marker, "10123", "hi" and "ok" give replyUserId
                        // 123, replyText "hi" and text "ok", and replyUserName comes from member
                        // 123 if that member is cached.
                        replyText = (String) replyParts.get(2);
                        text = (String) replyParts.get(3);
                    } else {
                        text = (String) replyParts.get(0);
                        replyUserName = null;
                        replyText = null;
                    }
                } else {
                    replyUserName = null;
                    replyText = null;
                }
                String editBuffer = message.getBuffer();
                boolean edited;
                // The edit prefix is checked after the reply prefix, so the edit text replaces
                // whatever the reply parsing produced. Part 1 is used when there are at least two
                // parts, otherwise part 0.
                if (editBuffer != null && kotlin.text.m_2.i0(editBuffer, "[RINGOVER-EDIT", false)) {
                    // The edit tag read here is the one clickOnEditValidate writes around the new
                    // text.
                    String fullEditBuffer = message.getBuffer();
                    ArrayList editParts = ConversationItemBinder.parseNotificationParts(fullEditBuffer == null ? ""
                            : fullEditBuffer);
                    // Worked case: three parts give part 1, and a single part gives part 0.
                    text = (String) editParts.get(editParts.size() >= 2 ? 1 : 0);
                    edited = true;
                } else {
                    edited = false;
                }
                RingoverApiResponse.ContactResponse user = message.getUser();
                String picture;
                if (user != null && (picture = user.getPicture()) != null) {
                    // Empty picture URLs and URLs containing default.jpg become null, so the view
                    // shows its own placeholder instead.
                    if (picture.length() == 0 || kotlin.text.m_2.Z(picture, "default.jpg", false)) {
                        picture = null;
                    }
                } else {
                    picture = null;
                }
                // A null file list becomes the empty list. The item keeps the whole list, which
                // the copy loop below reads again.
                List attachedFiles = message.getAttachedFiles();
                if (attachedFiles == null) {
                    attachedFiles = EmptyList.INSTANCE;
                }
                String fileName;
                String fileUrl;
                Long fileSize;
                // Only the first attached file goes into the item's own file fields. Any further
                // files become copies of the item further down.
                if (!attachedFiles.isEmpty()) {
                    // All three file fields come from the same first entry, so a row never mixes
                    // the URL of one file with the name of another.
                    fileUrl = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getUrl();
                    fileSize = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getSize();
                    fileName = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getName();
                } else {
                    fileUrl = null;
                    fileSize = null;
                    fileName = null;
                }
                long messageId = message.getMessageId();
                long conversationId = message.getConversationId();
                RingoverApiResponse.ContactResponse author = message.getUser();
                // Without a user the author id is null. Null ids count as the same author when
                // runs are grouped, because Objects.equals treats two nulls as equal.
                Long authorId = author != null ? Long.valueOf(author.getId()) : null;
                RingoverApiResponse.ContactResponse author1 = message.getUser();
                String authorName = author1 != null ? author1.getConcatName() : null;
                Date creationDate = message.getCreationDate();
                String date;
                if (creationDate != null) {
                    // Message rows pass true as the third flag, while notification rows pass
                    // false.
                    date = DateUtils.formatDateShort(creationDate, true, true, 0);
                } else {
                    date = null;
                }
                String time = DateUtils.formatTime(message.getCreationDate(), true);
                Date creationDate1 = message.getCreationDate();
                String dayKey = DateUtils.formatDateKey(message.getCreationDate());
                EmptyList emptyList = EmptyList.INSTANCE;
                // The failed flag comes straight from the message and is not changed by the tag
                // parsing.
                boolean failed = message.isFailed();
                // The final int is passed through to the constructor unchanged. It must stay in
                // step with that constructor's parameter list.
                itemVo = new InConversationMessageItemViewObject(messageId, conversationId, null, null, text, authorId,
                        authorName, picture, date, time, creationDate1, dayKey, replyUserName, replyText, attachedFiles,
                        fileUrl, fileSize, fileName, emptyList, edited, origin, failed, 8388620);
            } else if (message.getDirection()
                    == RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection.Out) {
                logger.debug("mapOutConversationMessageItemViewObject => conversationMessage: " + message);
                String text = message.getBuffer();
                String replyBuffer = message.getBuffer();
                String replyUserName;
                String replyText;
                // Same parsing as the incoming branch. Any change to the tag format must be made
                // in both branches.
                if (replyBuffer != null && kotlin.text.m_2.i0(replyBuffer, "[RINGOVER-REPLY", false)) {
                    // Only this branch logs when it finds a reply tag; the parsing itself is the
                    // same.
                    logger.debug("mapOutConversationMessageItemViewObject => RINGOVER_BACKEND_REPLY");
                    String fullBuffer = message.getBuffer();
                    if (fullBuffer == null) {
                        fullBuffer = "";
                    }
                    ArrayList replyParts = ConversationItemBinder.parseNotificationParts(fullBuffer);
                    if (replyParts.size() >= 4) {
                        // Same 10000 offset as the incoming branch, so a tag written with id 10123
                        // looks up member 123 here too.
                        long replyUserId = Long.parseLong((String) replyParts.get(1)) - 10000;
                        RingoverApiResponse.ContactResponse replyUser = null;
                        for (Object teamMember : teamMembers) {
                            if (((RingoverApiResponse.ContactResponse) teamMember).getId() == replyUserId) {
                                replyUser = (RingoverApiResponse.ContactResponse) teamMember;
                                break;
                            }
                        }
                        RingoverApiResponse.ContactNameResponse replyUserNames;
                        if (replyUser != null && (replyUserNames = replyUser.getName()) != null) {
                            replyUserName = replyUserNames.getFormatted();
                        } else {
                            replyUserName = null;
                        }
                        replyText = (String) replyParts.get(2);
                        text = (String) replyParts.get(3);
                    } else {
                        text = (String) replyParts.get(0);
                        replyUserName = null;
                        replyText = null;
                    }
                } else {
                    replyUserName = null;
                    replyText = null;
                }
                String editBuffer = message.getBuffer();
                boolean edited;
                if (editBuffer != null && kotlin.text.m_2.i0(editBuffer, "[RINGOVER-EDIT", false)) {
                    String fullEditBuffer = message.getBuffer();
                    ArrayList editParts = ConversationItemBinder.parseNotificationParts(fullEditBuffer == null ? ""
                            : fullEditBuffer);
                    // Same part choice as the incoming branch: part 1 when at least two parts
                    // exist, otherwise part 0.
                    text = (String) editParts.get(editParts.size() >= 2 ? 1 : 0);
                    edited = true;
                } else {
                    edited = false;
                }
                RingoverApiResponse.ContactResponse user = message.getUser();
                String picture;
                if (user != null && (picture = user.getPicture()) != null) {
                    if (picture.length() == 0 || kotlin.text.m_2.Z(picture, "default.jpg", false)) {
                        picture = null;
                    }
                } else {
                    picture = null;
                }
                List attachedFiles = message.getAttachedFiles();
                if (attachedFiles == null) {
                    attachedFiles = EmptyList.INSTANCE;
                }
                String fileName;
                String fileUrl;
                Long fileSize;
                // As with incoming rows, only the first file fills the row's own file fields.
                if (!attachedFiles.isEmpty()) {
                    fileUrl = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getUrl();
                    fileSize = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getSize();
                    fileName = ((RingoverApiResponse.AttachedFilesResponse) attachedFiles.get(0)).getName();
                } else {
                    fileUrl = null;
                    fileSize = null;
                    fileName = null;
                }
                long messageId = message.getMessageId();
                long conversationId = message.getConversationId();
                RingoverApiResponse.ContactResponse author = message.getUser();
                Long authorId = author != null ? Long.valueOf(author.getId()) : null;
                RingoverApiResponse.ContactResponse author1 = message.getUser();
                String authorName = author1 != null ? author1.getConcatName() : null;
                Date creationDate = message.getCreationDate();
                String date;
                if (creationDate != null) {
                    date = DateUtils.formatDateShort(creationDate, true, true, 0);
                } else {
                    date = null;
                }
                String time = DateUtils.formatTime(message.getCreationDate(), true);
                Date creationDate1 = message.getCreationDate();
                String dayKey = DateUtils.formatDateKey(message.getCreationDate());
                EmptyList emptyList = EmptyList.INSTANCE;
                boolean failed = message.isFailed();
                // The final int differs from the incoming branch's value. Each constructor takes
                // its own value, and they are not interchangeable.
                itemVo = new OutConversationMessageItemViewObject(messageId, conversationId, null, null, text, authorId,
                        authorName, picture, date, time, creationDate1, dayKey, replyUserName, replyText, attachedFiles,
                        fileUrl, fileSize, fileName, emptyList, edited, origin, failed, 25165836);
            } else {
                // A message with no notification tag and a direction that is neither In nor Out,
                // null included, ends here and is never shown.
                itemVo = null;
            }
            if (itemVo != null) {
                // Handlers are created per row on every rebuild and hold the view model. The
                // long-click handler also keeps the raw message.
                itemVo.setOnClickLink(new FinalizeLinkClick(viewModel));
                itemVo.setOnLongClickMessage(new FinalizeLongClickAction(viewModel,
                        message, itemVo));
                // The file and image handlers get the row itself, whose file fields pick the
                // cached path in onClickMessageFile and onClickMessageImage.
                itemVo.setOnClickFile(new FinalizeFileClick(viewModel,
                        itemVo));
                itemVo.setOnClickImage(new FinalizeImageClickAction(viewModel,
                        itemVo));
                itemViewObjects.add(itemVo);
                // Every attached file after the first one gets its own copy of the item
                if (itemVo.getAttachedFiles().size() > 1) {
                    // Worked case: a message with three files gives three rows, the original
                    // showing file 0 and two copies showing files 1 and 2, each with its own
                    // handlers.
                    boolean isFirst = true;
                    for (RingoverApiResponse.AttachedFilesResponse attachedFile : (List<RingoverApiResponse.AttachedFilesResponse>) itemVo.getAttachedFiles()) {
                        if (!isFirst) {
                            // Only the three file fields and the handlers are reset on the copy;
                            // every other field is whatever copy() carries over.
                            ConversationMessageItemViewObject fileItemVo = itemVo.copy();
                            fileItemVo.setAttachedFileUrl(attachedFile.getUrl());
                            fileItemVo.setAttachedFileSize(attachedFile.getSize());
                            fileItemVo.setAttachedFileName(attachedFile.getName());
                            fileItemVo.setOnClickLink(new FinalizeCopyLinkClick(viewModel));
                            fileItemVo.setOnLongClickMessage(new FinalizeCopyLongClickAction(viewModel,
                                    message, fileItemVo));
                            fileItemVo.setOnClickFile(new FinalizeCopyFileClick(viewModel,
                                    fileItemVo));
                            fileItemVo.setOnClickImage(new FinalizeCopyImageClickAction(viewModel,
                                    fileItemVo));
                            itemViewObjects.add(fileItemVo);
                        }
                        // isFirst turns false only after the first file has been skipped, so file
                        // 0 is left to the original row.
                        if (isFirst) {
                            isFirst = false;
                        }
                    }
                }
            }
        }
        // LinkedHashMap keeps the order in which days first appear. The keys are still re-sorted
        // below, so display order comes from that sort rather than from insertion order.
        LinkedHashMap itemsByDay = new LinkedHashMap<>();
        for (Object element : itemViewObjects) {
            // Copies are grouped by the day key they carry, exactly like the row they were copied
            // from.
            String dayKey = ((ConversationMessageItemViewObject) element).getDayKey();
            Object group = itemsByDay.get(dayKey);
            // Items with the same dayKey share one list. A null dayKey is also a valid key and
            // groups every undated item together.
            if (group == null) {
                group = new ArrayList<>();
                itemsByDay.put(dayKey, group);
            }
            ((List) group).add(element);
        }
        logger.debug("finalizeGetConversationMessages => items: " + itemsByDay);
        logger.debug("finalizeGetConversationMessages => conversationType : " + viewModel.conversationType);
        // Days are sorted by the comparator before emission. A date header is written before each
        // day's messages.
        for (String dayKey : (List<String>) kotlin.collections.n_2.c0(kotlin.collections.n_2.i0(itemsByDay.keySet()),
                Comparator.naturalOrder())) {
            // Day keys are compared as strings, so days appear in date order only if formatDateKey
            // yields keys that sort that way.
            Loggers.multiLogger.debug(MessageFormatter.concat("finalizeGetConversationMessages => items, key : ", dayKey));
            List dayItems = (List) itemsByDay.get(dayKey);
            if (dayItems != null) {
                // The header text comes from the first item added for that day, before the per-day
                // sort, so it is the day's first item in loadedMessages order.
                ConversationMessageItemViewObject firstItem = (ConversationMessageItemViewObject) kotlin.collections.n_2.T(dayItems);
                if (firstItem != null) {
                    String formattedDate = firstItem.getDate();
                    DateHeaderConversationMessageItemViewObject header;
                    // A day whose first item has no formatted date gets no header, but its
                    // messages are still added.
                    if (formattedDate != null) {
                        // The header is built fresh for each rebuild and is added to items before
                        // any of that day's rows.
                        header = new DateHeaderConversationMessageItemViewObject(-1L, -1L, formattedDate);
                    } else {
                        header = null;
                    }
                    if (header != null) {
                        items.add(header);
                    }
                }
            }
            ArrayList dayItemViewObjects = new ArrayList<>();
            List group = (List) itemsByDay.get(dayKey);
            if (group != null) {
                // Messages within a day are sorted again with a separate comparator. The position
                // grouping below depends on this order.
                List sortedGroup = kotlin.collections.n_2.c0(group, (Comparator<ConversationMessageItemViewObject>) (a, b) -> Long.compare(a.getMessageId(), b.getMessageId()));
                if (sortedGroup != null) {
                    // Worked case: message ids 9, 3 and 5 in one day are laid out as 3, 5, 9, and
                    // the author runs below follow that order.
                    for (ConversationMessageItemViewObject item : (List<ConversationMessageItemViewObject>) sortedGroup) {
                        if (item instanceof OutConversationMessageItemViewObject ? true
                                : item instanceof InConversationMessageItemViewObject) {
                            // The conversation type is read again for every row, although it is
                            // the same for every row in a rebuild.
                            RingoverApiResponse.ConversationResponse.ConversationType itemType = viewModel.conversationType;
                            int itemTypeIndex;
                            if (itemType == null) {
                                itemTypeIndex = -1;
                            } else {
                                itemTypeIndex = ConversationTypeSwitchMap.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType[itemType.ordinal()];
                            }
                            boolean singleConversation;
                            // Index 1 looks up the author among the conversation's internal users.
                            // Index 3 marks only incoming items as single. Every other type marks
                            // all items as single.
                            if (itemTypeIndex != 1) {
                                singleConversation = itemTypeIndex != 3 ? true
                                        : item instanceof InConversationMessageItemViewObject;
                            } else {
                                RingoverApiResponse.ConversationResponse conversation = viewModel.conversation;
                                boolean isInternalAuthor;
                                List<RingoverApiResponse.ConversationUserResponse> internal;
                                if (conversation != null && (internal = conversation.getInternal()) != null) {
                                    isInternalAuthor = false;
                                    for (RingoverApiResponse.ConversationUserResponse internalUser : internal) {
                                        RingoverApiResponse.ContactResponse user = internalUser.getUser();
                                        // With Objects.equals, an item whose userId is null never
                                        // matches an internal user that has an id.
                                        if (Objects.equals(user != null ? Long.valueOf(user.getId()) : null,
                                                item.getUserId())) {
                                            isInternalAuthor = true;
                                            break;
                                        }
                                    }
                                } else {
                                    // A conversation with no internal list is treated as if the
                                    // author were internal, so the result depends only on the
                                    // target count.
                                    isInternalAuthor = true;
                                }
                                if (isInternalAuthor) {
                                    RingoverApiResponse.ConversationResponse conversation1 = viewModel.conversation;
                                    List<RingoverApiResponse.ConversationUserResponse> targets;
                                    int size;
                                    // A null conversation or a null target list counts as zero
                                    // targets here.
                                    if (conversation1 != null && (targets = conversation1.getTargets()) != null) {
                                        size = targets.size();
                                    } else {
                                        size = 0;
                                    }
                                    // A message counts as single only when the conversation has
                                    // exactly one target. Zero targets or a null target list give
                                    // false.
                                    singleConversation = size == 1;
                                } else {
                                    singleConversation = false;
                                }
                            }
                            // Set on every in and out row on every rebuild, so a change in the
                            // conversation's targets shows up at the next page or reload.
                            item.setSingleConversation(singleConversation);
                            Loggers.multiLogger.debug(android.support.v4.media.c_2.p("finalizeGetConversationMessages => isSingleConversation : ",
                                    item.isSingleConversation()));
                            // Consecutive messages from the same user become Middle. When the
                            // author changes, a previous Middle is closed as End, so each run of
                            // messages by one author ends in End.
                            if (!dayItemViewObjects.isEmpty()) {
                                ConversationMessageItemViewObject previous = (ConversationMessageItemViewObject) kotlin.collections.n_2.Y(dayItemViewObjects);
                                // Worked case for authors A, A, A, B in one day: the first A keeps
                                // its initial position, the next two become Middle, and when B
                                // arrives the third A becomes End.
                                if (Objects.equals(previous.getUserId(), item.getUserId())) {
                                    item.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.Middle);
                                } else if (previous.getPosition()
                                        == ConversationMessageItemViewObject.ConversationMessagePosition.Middle) {
                                    previous.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.End);
                                }
                            }
                        } else {
                            // Items of any other type are skipped here and never reach the list.
                            if (!(item instanceof BackendNotificationConversationMessageItemViewObject)) {
                                continue;
                            }
                            ((BackendNotificationConversationMessageItemViewObject) item).setTeamMembers(teamMembers);
                        }
                        // In and out rows, and notification rows after receiving the team list
                        // read from the cache above, are the only rows that reach the day list.
                        dayItemViewObjects.add(item);
                    }
                }
            }
            // This takes the last item of the day. A day whose items were all skipped leaves this
            // list empty, and the line then relies on what that helper does with an empty list.
            ConversationMessageItemViewObject lastItem = (ConversationMessageItemViewObject) kotlin.collections.n_2.Y(dayItemViewObjects);
            if (lastItem.getPosition() == ConversationMessageItemViewObject.ConversationMessagePosition.Middle) {
                lastItem.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.End);
            }
            // Each day's rows follow its header, so headers and message rows alternate day by day
            // in items.
            items.addAll(dayItemViewObjects);
        }
        Loggers.multiLogger.debug(android.support.v4.media.c_2.o("finalizeGetConversationMessages => final items: ", items));
        d0_2 stateLiveData = viewModel.stateLiveData;
        // getValue returns the latest value even when no observer is active, so an existing state
        // is found regardless of the screen's lifecycle.
        ConversationState state = (ConversationState) stateLiveData.getValue();
        // If a state already exists it is updated in place and re-posted. Otherwise a new default
        // state is built with the items. The final int is passed through to the constructor.
        if (state != null) {
            state.messages = items;
            stateLiveData.i(state);
            updated = Unit.INSTANCE;
        }
        if (updated == null) {
            stateLiveData.i(new ConversationState(false, false, false, null, false, null, null, null, null, null, null,
                    items, false, null, null, null, null, 516095));
        }
        // A refresh flagged during this load runs now, without a loader, once the items have been
        // published.
        if (viewModel.pendingRefresh) {
            viewModel.getConversationMessagesFromApi(false);
        }
    }

    public static final void onClickMessageFile(ConversationMessagesViewModelImpl viewModel, ConversationMessageItemViewObject itemVo) {
        try {
            Loggers.multiLogger.debug("onClickMessageFile => itemVo: " + itemVo);
            String url = itemVo.getAttachedFileUrl();
            if (url != null) {
                long conversationId = itemVo.getConversationId();
                // URI.getPath drops the query and fragment, so two URLs that differ only in their
                // query map to the same cached name. A malformed URL throws URISyntaxException,
                // which is rethrown below.
                File file = new File(new URI(url).getPath());
                String separator = String.valueOf(File.separatorChar);
                String[] pathParts = new String[4];
                Context context = viewModel.context;
                String cachePath = context.getCacheDir().getPath();
                pathParts[0] = cachePath;
                pathParts[1] = "Conversations";
                pathParts[2] = String.valueOf(conversationId);
                String name = file.getName();
                pathParts[3] = name;
                String cachedPath = TextUtils.join(separator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(pathParts));
                File cachedFile = new File(cachedPath);
                Context context1 = viewModel.context;
                String mimeType = com.bumptech.glide.c_2.k(context1, cachedFile);
                if (mimeType != null) {
                    viewModel.eventLiveData.i(new FileAction(cachedFile, mimeType));
                }
            }
        } catch (Throwable thrown) {
            // URI syntax and other checked errors are rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the cached path for images without checking whether the file exists or has a MIME
     * type.
     */
    public static final void onClickMessageImage(ConversationMessagesViewModelImpl viewModel, ConversationMessageItemViewObject itemVo) {
        try {
            Loggers.multiLogger.debug("onClickMessageImage => itemVo: " + itemVo);
            String url = itemVo.getAttachedFileUrl();
            if (url != null) {
                long conversationId = itemVo.getConversationId();
                // Same cache path rule as onClickMessageFile and onMessageDownload. The three must
                // agree, or a file stored by one is not found by another.
                String path = new URI(url).getPath();
                File file = new File(path);
                String separator = String.valueOf(File.separatorChar);
                String[] pathParts = new String[4];
                Context context = viewModel.context;
                String cachePath = context.getCacheDir().getPath();
                pathParts[0] = cachePath;
                pathParts[1] = "Conversations";
                pathParts[2] = String.valueOf(conversationId);
                String name = file.getName();
                pathParts[3] = name;
                String cachedPath = TextUtils.join(separator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(pathParts));
                d0_2 eventLiveData = viewModel.eventLiveData;
                eventLiveData.i(new FileEvent(new File(cachedPath)));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * tel: links become call events. The number is formatted using the country code from the
     * user's settings, and a number that cannot be formatted produces an error event. Any other
     * link opens as a URL.
     */
    public static final void clickOnMessageLink(ConversationMessagesViewModelImpl viewModel, String url) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug(MessageFormatter.concat("clickOnMessageLink => url: ", url));
        if (url != null) {
            // Only a URL starting with the tel: prefix becomes a call. Every other string,
            // whatever its scheme, takes the URL branch below.
            boolean isPhoneNumber = kotlin.text.m_2.i0(url, "tel:", false);
            d0_2 eventLiveData = viewModel.eventLiveData;
            if (isPhoneNumber) {
                // Every "tel:" in the string is removed, not only the prefix.
                String number = kotlin.text.m_2.f0(url, "tel:", "");
                logger.debug("clickOnMessageLink => number: ".concat(number));
                Context context = viewModel.context;
                MeViewModel meViewModel = viewModel.meViewModel;
                // The user comes from meViewModel, so this path needs initState first. A user not
                // yet loaded, or one without settings, leaves the country code null.
                RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                RingoverApiResponse.UserSettingsResponse settings;
                Integer countryCode;
                if (user != null && (settings = user.getSettings()) != null) {
                    countryCode = settings.getCc();
                } else {
                    countryCode = null;
                }
                // A null result means the number could not be formatted, which leads to the error
                // event below.
                Pair formattedNumber = retrofit2.d_2.n(context, number, countryCode, true, false, 32);
                Unit handled;
                if (formattedNumber != null) {
                    logger.debug("clickOnMessageLink => formatted number: " + formattedNumber);
                    // The event carries the raw number next to the formatted pair.
                    eventLiveData.i(new ContactPairAction(number, formattedNumber));
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null) {
                    logger.error("clickOnMessageLink => number is invalid");
                    Context context1 = viewModel.context;
                    String error = context1.getString(R.string.error_number_invalid);
                    eventLiveData.i(new UiEventAppError(error));
                }
            } else {
                logger.debug("clickOnMessageLink => open url: ".concat(url));
                // Every link that does not start with tel:, whatever its scheme, becomes an
                // OpenUrlState event.
                eventLiveData.i(new OpenUrlState(url));
            }
        }
    }

    public static final void onLongClickMessageLink(ConversationMessagesViewModelImpl viewModel,
            RingoverApiResponse.ConversationMessageResponse message, ConversationMessageItemViewObject itemVo) {
        Loggers.multiLogger.debug("onLongClickMessageLink => message: " + message);
        RingoverApiResponse.ConversationResponse.ConversationType type = viewModel.conversationType;
        // The event needs a conversation type, so long clicks are ignored before initState has
        // run.
        if (type != null) {
            // The event carries the type, the raw message and the displayed row together.
            viewModel.eventLiveData.i(new ConversationMessageEvent(type, message, itemVo));
        }
    }

    public final LiveData getEvents() {
        return eventLiveData;
    }

    public final LiveData getState() {
        return stateLiveData;
    }

    /**
     * Returned with its concrete type, unlike getState and getEvents, which return LiveData.
     */
    public final d0_2 getEditState() {
        return editLiveData;
    }

    public final d0_2 getReplyState() {
        return replyLiveData;
    }

    /**
     * Any type string other than INTERNAL or COLLABORATIVE, null included, selects External, which
     * is what the activity's missing extra leads to. The cached list for that kind is handed,
     * together with conversationId and the chosen type, to InitStateCachedConversationsResult.
     * When no list is cached, no subscription is made here.
     */
    public final void initState(Context context, MeViewModel meViewModel, long conversationId, String type) {
        Loggers.multiLogger.debug("initState => conversationId: " + conversationId + ", type: " + type);
        this.meViewModel = meViewModel;
        this.context = context;
        RingoverApiResponse.ConversationResponse.ConversationType conversationType;
        // Objects.equals accepts a null type without throwing, so a null string falls through to
        // External.
        if (Objects.equals(type, "INTERNAL")) {
            conversationType = RingoverApiResponse.ConversationResponse.ConversationType.Internal;
        } else if (Objects.equals(type, "COLLABORATIVE")) {
            conversationType = RingoverApiResponse.ConversationResponse.ConversationType.Collaborative;
        } else {
            conversationType = RingoverApiResponse.ConversationResponse.ConversationType.External;
        }
        this.conversationType = conversationType;
        // Always true here, since every branch above assigns a type.
        if (conversationType != null) {
            Observable cachedMessages = null;
            cache: {
                ConversationListCallable callable;
                // Internal reads the internal cache. Every other type, including Collaborative,
                // reads the external cache. An empty or wrongly typed cache breaks out of the
                // block without emitting anything.
                switch (conversationType) {
                    case Internal:
                        {
                            // The internal list is read from the cache path reserved for internal
                            // conversations.
                            Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_INTERNAL");
                            List list;
                            if (cached instanceof List) {
                                list = (List) cached;
                            } else {
                                list = null;
                            }
                            if (list != null) {
                                callable = new ConversationListCallable(1, list);
                                break;
                            }
                            break cache;
                        }
                    default:
                        {
                            // Collaborative and External share this external cache path.
                            Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_EXTERNAL");
                            List list;
                            if (cached instanceof List) {
                                list = (List) cached;
                            } else {
                                list = null;
                            }
                            if (list != null) {
                                callable = new ConversationListCallable(2, list);
                                break;
                            }
                            break cache;
                        }
                }
                cachedMessages = new io.reactivex.internal.operators.observable.o_2(callable);
            }
            if (cachedMessages != null) {
                // subscribeOn moves the subscription and the source's work to the I/O scheduler
                // wherever it sits in the chain, and observeOn delivers the results on the main
                // thread.
                Observable scheduled = cachedMessages.observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
                // Only logs on subscription; the numeric first argument to FunctionAdapter is
                // passed through as given.
                FunctionAdapter onNextLog = new FunctionAdapter(17, InitStateIgnore.INSTANCE);
                EmptyAction emptyAction = com.bumptech.glide.c_2.o;
                Observable logged = new io.reactivex.internal.operators.observable.e_2(scheduled, onNextLog, emptyAction, 1);
                IndexedAction onTerminate = new IndexedAction(1);
                ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
                InitStateCachedConversationsResult onCachedMessages = new InitStateCachedConversationsResult(this,
                        conversationId, conversationType);
                FunctionAdapter onNext = new FunctionAdapter(18, onCachedMessages);
                FunctionAdapter onError = new FunctionAdapter(19, InitStateCacheFailure.INSTANCE);
                // Only onNext and onError do work here. Completion and subscription use RxJava's
                // empty actions.
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                try {
                    logged.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer,
                            emptyAction, onTerminate));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                CompositeDisposable disposables = this.disposables;
                disposables.c(observer);
            }
        }
    }

    /**
     * Called when the list scrolls up to its top. It asks for the page before the earliest loaded
     * message and relies on finalizeGetConversationMessages to merge the result.
     */
    public final void loadNextPaging() {
        MulticastLogger logger = Loggers.multiLogger;
        ArrayList loadedMessages = this.loadedMessages;
        int size = loadedMessages.size();
        int totalCount = totalConversationCount;
        boolean loadPaging = loadingPaging;
        logger.debug(android.support.v4.media.c_2.s("loadNextPaging => conversation message size: ", size,
                ", totalConversationCount: ", totalCount, ", loadPaging: ").append(loadPaging).toString());
        // Paging needs three things: no page already loading, at least one loaded message, and
        // fewer loaded messages than the server total. loadingPaging is set before the request so
        // that scroll events during the request are ignored.
        if (!loadingPaging && !loadedMessages.isEmpty() && loadedMessages.size() < totalConversationCount) {
            // Set before the anchor is computed, so a second scroll event during this call is
            // already ignored.
            loadingPaging = true;
            // The anchor is the first message after sorting with the comparator. Its id is sent as
            // the point to load previous messages from.
            long lastMessageId = ((RingoverApiResponse.ConversationMessageResponse) kotlin.collections.n_2.T(kotlin.collections.n_2.c0(loadedMessages,
                    (Comparator<RingoverApiResponse.ConversationMessageResponse>) (a, b) -> Long.compare(a.getMessageId(), b.getMessageId())))).getMessageId();
            logger.debug(AppUtils.concatLong("getPreviousConversationMessages => lastMessageId: ", lastMessageId));
            RingoverApiResponse.ConversationResponse conversation = this.conversation;
            // If there is no conversation, loadingPaging stays true and no further pages are
            // requested.
            if (conversation != null) {
                // The request carries the conversation id and the anchor id. The older page goes
                // to GetPreviousMessagesCompleted, and failures go to GetPreviousMessagesFailure.
                ConversationLastMessageParams params = new ConversationLastMessageParams(conversation.getConversationId(), lastMessageId);
                Observable scheduled = getConversationPreviousMessagesUseCase.createObservable(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
                GetPreviousMessagesLoading onSubscribe = new GetPreviousMessagesLoading(this);
                FunctionAdapter onSubscribeConsumer = new FunctionAdapter(3, onSubscribe);
                EmptyAction emptyAction = com.bumptech.glide.c_2.o;
                Observable withSubscribe = new io.reactivex.internal.operators.observable.e_2(scheduled, onSubscribeConsumer, emptyAction, 1);
                // Nothing in this method clears loadingPaging, so the next page waits until the
                // flag is reset.
                ConversationRunnable2 onTerminate = new ConversationRunnable2(this, 3);
                ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
                GetPreviousMessagesCompleted onMessages = new GetPreviousMessagesCompleted(this);
                FunctionAdapter onNext = new FunctionAdapter(4, onMessages);
                GetPreviousMessagesFailure onFailure = new GetPreviousMessagesFailure(this);
                FunctionAdapter onError = new FunctionAdapter(5, onFailure);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                try {
                    withSubscribe.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer,
                            emptyAction, onTerminate));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                CompositeDisposable disposables = this.disposables;
                disposables.c(observer);
            }
        }
    }

    public final void onLostMe() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        // Before initState meViewModel is null, and only the log line runs.
        if (meViewModel != null) {
            meViewModel.refresh();
        }
    }

    public final void onLostToken() {
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        // Tries to re-authenticate from the stored OAuth response. With nothing stored, it reports
        // a load failure straight away.
        RingoverApiResponse.OAuthResponse oauthResponse = PersistenceManager.getInstance().getOAuthResponse();
        Unit handled;
        if (oauthResponse != null) {
            OAuthParams params = new OAuthParams(oauthResponse);
            // Success goes to LostTokenAuthenticated and failure to LostTokenFailure, both bound
            // to this view model.
            Single single = oauthFromPersistentUseCase.createSingle(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
            LostTokenAuthenticated onAuthenticated = new LostTokenAuthenticated(this);
            FunctionAdapter onSuccess = new FunctionAdapter(15, onAuthenticated);
            LostTokenFailure onFailure = new LostTokenFailure(this);
            FunctionAdapter onError = new FunctionAdapter(16, onFailure);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            disposables.c(observer);
            handled = Unit.INSTANCE;
        } else {
            handled = null;
        }
        if (handled == null) {
            onLoadFailed();
        }
    }

    public final void onMessageCopy(long messageId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("onMessageCopy => messageId: ", messageId));
        RingoverApiResponse.ConversationMessageResponse message = null;
        // Only loaded messages can be copied. An unknown id does nothing.
        for (Object loaded : loadedMessages) {
            // The first message with a matching id wins. Ids are expected to be unique across
            // pages, since pages only append.
            if (((RingoverApiResponse.ConversationMessageResponse) loaded).getMessageId() == messageId) {
                message = (RingoverApiResponse.ConversationMessageResponse) loaded;
                break;
            }
        }
        if (message != null) {
            String content;
            // A message that holds only a file copies a localized placeholder, because its buffer
            // contains only the marker.
            if (Objects.equals(message.getBuffer(), "[RINGOVER-ATTACHED-FILE-ONLY]")) {
                Context context = this.context;
                // A file-only message copies the same localized placeholder that a reply shows as
                // its quote.
                content = context.getString(R.string.conversation_message_reply_attached_file_only);
            } else {
                ConversationItemBinder binder = ConversationItemBinder.instance;
                EmptyList emptyList = EmptyList.INSTANCE;
                String buffer = message.getBuffer();
                // Tagged buffers are rendered with an empty team list, and a null buffer is
                // rendered as the empty string.
                content = binder.buildNotificationText(buffer == null ? "" : buffer, emptyList);
                // If the tag text cannot be rendered, the raw buffer is used instead.
                if (content == null) {
                    content = message.getBuffer();
                }
            }
            if (content != null) {
                // The text leaves in an OnSearchQuery event. When both the buffer and its
                // rendering are null, nothing is sent.
                eventLiveData.i(new OnSearchQuery(content));
            }
        }
    }

    public final void onMessageArchive(long messageId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("onMessageDelete => messageId: ", messageId));
        // Sends the message id so the screen can ask for confirmation. The actual archive call is
        // made in clickOnValidateArchiveMessage.
        eventLiveData.i(new TimestampState(messageId));
    }

    /**
     * Copies the cached attachment, found through the same cache path as the click handlers, to a
     * public folder: Pictures for image/png and image/jpeg, Documents for everything else, each
     * under a fixed subfolder. Errors from the URI parsing or the copy are rethrown unchecked, and
     * the event goes out only after the copy.
     */
    public final void onMessageDownload(ConversationMessageItemViewObject itemVo) {
        try {
            MulticastLogger logger = Loggers.multiLogger;
            logger.debug("onMessageDownload => itemVo: " + itemVo);
            String url = itemVo.getAttachedFileUrl();
            if (url != null) {
                // The source folder is chosen by the row's conversation id, not by the
                // conversation this view model holds.
                long conversationId = itemVo.getConversationId();
                String path = new URI(url).getPath();
                File file = new File(path);
                String separator = String.valueOf(File.separatorChar);
                String[] cacheParts = new String[4];
                Context context = this.context;
                String cachePath = context.getCacheDir().getPath();
                cacheParts[0] = cachePath;
                cacheParts[1] = "Conversations";
                cacheParts[2] = String.valueOf(conversationId);
                String name = file.getName();
                cacheParts[3] = name;
                String cachedPath = TextUtils.join(separator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(cacheParts));
                // This is the file the click handlers point at. It has to be in the cache already,
                // because nothing here downloads it.
                File srcFile = new File(cachedPath);
                logger.debug(AppUtils.concatFile("onMessageDownload => srcFile: ", srcFile));
                Context context1 = this.context;
                String mimeType = com.bumptech.glide.c_2.k(context1, srcFile);
                File destFile;
                // Only image/png and image/jpeg go to Pictures. Other images, such as GIF, and a
                // null type go to Documents.
                if (Objects.equals(mimeType, "image/png") ? true : Objects.equals(mimeType, "image/jpeg")) {
                    File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    String destSeparator = String.valueOf(File.separatorChar);
                    String[] destParts = new String[3];
                    String directoryPath = picturesDirectory.getPath();
                    destParts[0] = directoryPath;
                    destParts[1] = "ExampleApp";
                    String fileName = itemVo.getAttachedFileName();
                    // new File(name).getName() keeps only the last segment, so a name like
                    // a/b/c.pdf is saved as c.pdf directly in the subfolder. A missing name falls
                    // back to file.<extension of the cached file>, such as file.pdf.
                    destParts[2] = fileName == null ? "file.".concat(FilesKt.getExtension(srcFile))
                            : new File(fileName).getName();
                    String destPath = TextUtils.join(destSeparator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(destParts));
                    destFile = new File(destPath);
                } else {
                    File documentsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    String destSeparator = String.valueOf(File.separatorChar);
                    String[] destParts = new String[3];
                    String directoryPath = documentsDirectory.getPath();
                    destParts[0] = directoryPath;
                    destParts[1] = "ExampleApp";
                    String fileName = itemVo.getAttachedFileName();
                    destParts[2] = fileName == null ? "file.".concat(FilesKt.getExtension(srcFile))
                            : new File(fileName).getName();
                    String destPath = TextUtils.join(destSeparator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(destParts));
                    destFile = new File(destPath);
                }
                // Creates the missing subfolder so the copy does not fail on a new device.
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                logger.debug(AppUtils.concatFile("onMessageDownload => destFile: ", destFile));
                // Overwrite is on, so an earlier download with the same name is replaced. A
                // missing cached file makes copyTo throw, and that is rethrown unchecked.
                FilesKt.copyTo(srcFile, destFile, true, 8192);
                d0_2 eventLiveData = this.eventLiveData;
                String destPath = destFile.getPath();
                // The event carries the destination path and is sent only after the copy has
                // finished.
                eventLiveData.i(new OnTitleChanged(destPath));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the loaded message and sets a StateEdit holding its id and the text to prefill. An
     * id that is not in loadedMessages changes nothing.
     */
    public final void onMessageEdit(long messageId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("onMessageEdit => messageId: ", messageId));
        RingoverApiResponse.ConversationMessageResponse message = null;
        for (Object loaded : loadedMessages) {
            if (((RingoverApiResponse.ConversationMessageResponse) loaded).getMessageId() == messageId) {
                message = (RingoverApiResponse.ConversationMessageResponse) loaded;
                break;
            }
        }
        if (message != null) {
            d0_2 editLiveData = this.editLiveData;
            Long editedMessageId = messageId;
            // A file-only message prefills an empty string rather than the placeholder text that
            // copy and reply use.
            boolean attachedFileOnly = Objects.equals(message.getBuffer(), "[RINGOVER-ATTACHED-FILE-ONLY]");
            String text = "";
            if (!attachedFileOnly) {
                ConversationItemBinder binder = ConversationItemBinder.instance;
                EmptyList emptyList = EmptyList.INSTANCE;
                String buffer = message.getBuffer();
                if (buffer != null) {
                    text = buffer;
                }
                // The rendered text replaces the buffer. When rendering gives null, the raw buffer
                // is used, which may itself be null.
                text = binder.buildNotificationText(text, emptyList);
                if (text == null) {
                    text = message.getBuffer();
                }
            }
            editLiveData.i(new StateEdit(editedMessageId, text));
        }
    }

    /**
     * The StateReply keeps the author's id, which clickOnPostMessage writes into the reply tag. A
     * message without a user gives a null id, and the reply is then posted as plain text.
     */
    public final void onMessageReply(long messageId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("onMessageReply => messageId: ", messageId));
        RingoverApiResponse.ConversationMessageResponse message = null;
        for (Object loaded : loadedMessages) {
            if (((RingoverApiResponse.ConversationMessageResponse) loaded).getMessageId() == messageId) {
                message = (RingoverApiResponse.ConversationMessageResponse) loaded;
                break;
            }
        }
        if (message != null) {
            d0_2 replyLiveData = this.replyLiveData;
            // The id and the name are read separately from the same user, so both are null
            // together when the message has no user.
            RingoverApiResponse.ContactResponse user = message.getUser();
            Long userId = user != null ? Long.valueOf(user.getId()) : null;
            RingoverApiResponse.ContactResponse user1 = message.getUser();
            String userName = user1 != null ? user1.getConcatName() : null;
            String text;
            if (Objects.equals(message.getBuffer(), "[RINGOVER-ATTACHED-FILE-ONLY]")) {
                Context context = this.context;
                text = context.getString(R.string.conversation_message_reply_attached_file_only);
            } else {
                ConversationItemBinder binder = ConversationItemBinder.instance;
                EmptyList emptyList = EmptyList.INSTANCE;
                String buffer = message.getBuffer();
                String notificationText = binder.buildNotificationText(buffer == null ? "" : buffer, emptyList);
                // A message that holds only a file shows the localized placeholder as its quote.
                // Otherwise the rendered text is shown, or the raw buffer if rendering gives null.
                text = notificationText == null ? message.getBuffer() : notificationText;
            }
            replyLiveData.i(new StateReply(userName, text, userId));
        }
    }

    public final void cancelNotifications() {
        com.bumptech.glide.c_2.z(taggingManager);
        appNotificationManager.cancelNotification(null, null);
    }

    public final void postMessageContent(Uri uri, String message, boolean modifyHeight) {
        Loggers.multiLogger.debug(android.support.v4.media.c_2.h("postMessageContent => uri: ", uri));
        // Always marks the upload as content and passes modifyHeight through, whereas
        // clickOnPostMessageVocal sends false for isContent.
        uploadMessageContent(uri, message, modifyHeight, true);
    }

    /**
     * Logs every field of the notification part but acts only on the data part. A type of
     * refresh_user_messages or message has its data JSON parsed into a ReceiveMessage so the
     * conversation ids can be compared.
     */
    public final void receiveNotificationMessage(RemoteMessage message) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("receiveNotificationMessage => remoteMessage: " + message);
        // The notification part is only logged; nothing in it affects the reload.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            logger.debug(AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    MessageFormatter.appendAndBuild(AppUtils.logAndStartBuilder(logger,
                    AppUtils.logAndStartBuilder(logger,
                    MessageFormatter.concat("receiveNotificationMessage => Notification: ", new Gson().toJson(message.getNotification())),
                    new Object[0], "receiveNotificationMessage => Notification tag: ").append(notification.tag).toString(),
                    new Object[0], "receiveNotificationMessage => Notification channel: "), notification.channelId, " "), new Object[0],
                    "receiveNotificationMessage => Notification eventTime:  ").append(notification.eventTime).toString(), new Object[0],
                    "receiveNotificationMessage => Notification title: ").append(notification.title).toString(), new Object[0],
                    "receiveNotificationMessage => Notification body: ").append(notification.body).toString(), new Object[0],
                    "receiveNotificationMessage => Notification click_action: ").append(notification.clickAction).toString());
        }
        // The data map is read several times below, each time through getData.
        logger.debug("receiveNotificationMessage => data: " + message.getData());
        // Only data messages whose type is refresh_user_messages or message trigger a reload.
        // Other types are only logged.
        if (message.getData().containsKey("type")) {
            // containsKey has already ruled out a missing key, so a null here can only come from
            // an explicit null value.
            String type = (String) message.getData().getOrDefault("type", null);
            if (Objects.equals(type, "refresh_user_messages") ? true : Objects.equals(type, "message")) {
                ReceiveMessage receiveMessage = (ReceiveMessage) new Gson()
                        .fromJson(message.getData().getOrDefault("data", null), ReceiveMessage.class);
                RingoverApiResponse.ConversationResponse conversation = this.conversation;
                // The reload runs only for this conversation and only when no page is loading.
                // loadingPaging is set as a guard and is expected to be cleared when the reload
                // ends.
                if (conversation != null && conversation.getConversationId() == receiveMessage.getConversationId()
                        && !loadingPaging) {
                    loadingPaging = true;
                    // Unlike the first page, this marks the conversation as read without checking
                    // the unread count.
                    markConversationAsRead(conversation.getConversationId());
                    // Reloads the first page without a loader, while loadingPaging keeps paging
                    // and further reloads out.
                    getConversationMessagesFromApi(false);
                }
            }
        }
    }

    public final void updateContact(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("updateContact => contactId: ", contactId));
        // Reached from the activity with the id of a contact created from the thread, or -1 when
        // the result carried no id.
        getContact(contactId);
    }

    /**
     * Fills the header from a contact. The phone number is chosen in this order: Office, then
     * Phone, then Mobile, then the first number. A contact with no numbers ends with no number,
     * and then has no formatted number either.
     */
    public final void finalizeConversationWithUser(RingoverApiResponse.ContactResponse contact) {
        Loggers.multiLogger.debug(AppUtils.concatObject("finalizeConversationWithUser => contact: ", contact));
        String displayName = null;
        RingoverApiResponse.PhoneNumberResponse phoneNumber = null;
        // Worked case: the numbers Mobile m and Phone p include no Office, so the second pass
        // picks p. With no Office, Phone or Mobile number at all, the first number is used.
        for (Object number : contact.getPhoneNumbers()) {
            if (((RingoverApiResponse.PhoneNumberResponse) number).getType()
                    == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Office) {
                phoneNumber = (RingoverApiResponse.PhoneNumberResponse) number;
                break;
            }
        }
        if (phoneNumber == null) {
            for (Object number : contact.getPhoneNumbers()) {
                if (((RingoverApiResponse.PhoneNumberResponse) number).getType()
                        == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Phone) {
                    phoneNumber = (RingoverApiResponse.PhoneNumberResponse) number;
                    break;
                }
            }
            if (phoneNumber == null) {
                for (Object number : contact.getPhoneNumbers()) {
                    if (((RingoverApiResponse.PhoneNumberResponse) number).getType()
                            == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile) {
                        phoneNumber = (RingoverApiResponse.PhoneNumberResponse) number;
                        break;
                    }
                }
                if (phoneNumber == null) {
                    phoneNumber = (RingoverApiResponse.PhoneNumberResponse) kotlin.collections.n_2.U(contact.getPhoneNumbers());
                }
            }
        }
        // The ringover flag decides the branch below before the local flag is looked at, so a
        // contact with both set is handled as an app contact.
        boolean ringover = contact.isRingover();
        RingoverApiResponse.PhoneNumberFormatResponse format = phoneNumber != null ? phoneNumber.getFormat() : null;
        String subtitle;
        if (format != null) {
            // The subtitle starts as the chosen number's E.164 form, or null when that number has
            // no format.
            subtitle = format.getE164();
        } else {
            subtitle = null;
        }
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        boolean mmsWrite;
        if (conversation != null) {
            // mmsWrite decides whether the add-files button is visible. Without a conversation it
            // starts as false, and app contacts below turn it on.
            mmsWrite = conversation.isMmsWrite();
        } else {
            mmsWrite = false;
        }
        Integer presenceDrawable;
        String userNumber;
        String profilePicture;
        // For app contacts, the number moves to userNumber, the subtitle becomes the presence
        // label, and writing is always allowed.
        if (ringover) {
            // App contacts show their company-formatted name, picture and presence icon. The
            // presence text replaces the subtitle, while the number moves to userNumber.
            Context context = this.context;
            // The presence text is resolved through the activity context, so this needs initState
            // first.
            String presence = context.getString(ContactItemViewObjectMapper.INSTANCE.getPresenceStringRes(contact.getPresence()));
            RingoverApiResponse.ContactNameResponse name = contact.getName();
            if (name != null) {
                displayName = name.getFormattedCompany();
            }
            profilePicture = contact.getProfilePicture();
            presenceDrawable = ContactItemViewObjectMapper.INSTANCE.getPresenceDrawableRes(contact.getPresence());
            userNumber = subtitle;
            subtitle = presence;
            mmsWrite = true;
        } else if (contact.isLocal()) {
            // Local contacts prefer a Mobile number for the subtitle, then the first number.
            RingoverApiResponse.PhoneNumberResponse mobileNumber = null;
            for (Object number : contact.getPhoneNumbers()) {
                if (((RingoverApiResponse.PhoneNumberResponse) number).getType()
                        == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile) {
                    mobileNumber = (RingoverApiResponse.PhoneNumberResponse) number;
                    break;
                }
            }
            RingoverApiResponse.PhoneNumberResponse localNumber = mobileNumber == null
                    ? (RingoverApiResponse.PhoneNumberResponse) kotlin.collections.n_2.U(contact.getPhoneNumbers())
                    : mobileNumber;
            RingoverApiResponse.PhoneNumberFormatResponse localFormat = localNumber != null ? localNumber.getFormat() : null;
            if (localFormat != null) {
                // For a local contact the header number is the Mobile one when present, even if
                // the first pass chose an Office or Phone number.
                subtitle = localFormat.getE164();
            } else {
                subtitle = null;
            }
            profilePicture = contact.getProfilePicture();
            RingoverApiResponse.ContactNameResponse name = contact.getName();
            displayName = name != null ? name.getFormattedCompany() : null;
            userNumber = subtitle;
            presenceDrawable = null;
        } else {
            // Other contacts use their concatenated name and get no picture and no presence icon.
            displayName = contact.getConcatName();
            userNumber = subtitle;
            presenceDrawable = null;
            profilePicture = null;
        }
        RingoverApiResponse.ConversationResponse conversation1 = this.conversation;
        String title;
        // The conversation's own name and purpose take priority over the contact's name and
        // number.
        if (conversation1 == null || (title = conversation1.getName()) == null) {
            // Worked case: a conversation named Sales shows Sales as the title whatever the
            // contact is called, and a null conversation name falls back to the contact's name.
            title = displayName;
        }
        RingoverApiResponse.ConversationResponse conversation2 = this.conversation;
        String purpose;
        if (conversation2 == null || (purpose = conversation2.getPurpose()) == null) {
            // The purpose overrides the subtitle in the same way, so a conversation with a purpose
            // hides the number or presence text.
            purpose = subtitle;
        }
        d0_2 stateLiveData = this.stateLiveData;
        ConversationState state = (ConversationState) stateLiveData.getValue();
        ArrayList items = this.items;
        if (state != null) {
            state.isAddFilesVisible = mmsWrite;
            // Always true here, whatever the conversation's targets, unlike the per-row rule in
            // the message rebuild.
            state.isSingleConversation = true;
            state.contact = contact;
            state.isUserRingover = ringover;
            // userName holds the title chosen above, which exportConversation later uses as the
            // export title.
            state.userName = title;
            state.userPicture = profilePicture;
            state.userSubtitle = purpose;
            state.userStatus = presenceDrawable;
            state.userNumber = userNumber;
            // callFrom gets a "+" prefix. A null result from getCallFrom leads to whatever the
            // concat helper produces for null.
            state.callFrom = MessageFormatter.concat("+", getCallFrom());
            // The same items list is put back, so the rows already built by the message load stay
            // in place.
            state.messages = items;
        } else {
            String callFrom = MessageFormatter.concat("+", getCallFrom());
            // A new state also carries items, so rows loaded before the contact arrived are kept.
            state = new ConversationState(mmsWrite, true, false, contact, ringover, title, purpose, presenceDrawable,
                    profilePicture, userNumber, callFrom, items, false, null, null, null, null, 507976);
        }
        stateLiveData.i(state);
    }

    /**
     * For switch index 1, returns the user's output number, chosen Office, then Phone, then
     * Mobile, then the first. Otherwise returns the raw number of the current user's internal
     * entry, or null if there is none.
     */
    public final String getCallFrom() {
        // Called each time a state is built from a contact and on every clickOnCall, so its result
        // follows the current conversation and user.
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("getCallFrom =>");
        RingoverApiResponse.ConversationResponse.ConversationType type = conversationType;
        // A null conversationType gives -1, which takes the internal-list path below.
        int typeIndex = type == null ? -1
                : ConversationTypeSwitchMap.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType[type.ordinal()];
        String callFrom = null;
        // Worked case: output numbers Mobile m and Office o return o's number, because the Office
        // pass runs first.
        if (typeIndex == 1) {
            OutputNumber outputNumber = null;
            for (Object number : meViewModel.getOutputNumbers()) {
                if (((OutputNumber) number).type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Office) {
                    outputNumber = (OutputNumber) number;
                    break;
                }
            }
            if (outputNumber == null) {
                for (Object number : meViewModel.getOutputNumbers()) {
                    if (((OutputNumber) number).type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Phone) {
                        outputNumber = (OutputNumber) number;
                        break;
                    }
                }
                if (outputNumber == null) {
                    for (Object number : meViewModel.getOutputNumbers()) {
                        if (((OutputNumber) number).type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile) {
                            outputNumber = (OutputNumber) number;
                            break;
                        }
                    }
                    if (outputNumber == null) {
                        outputNumber = (OutputNumber) kotlin.collections.n_2.T(meViewModel.getOutputNumbers());
                    }
                }
            }
            // The number is returned through String.valueOf, and finalizeConversationWithUser
            // later prefixes it with "+".
            return String.valueOf(outputNumber.number);
        }
        logger.debug("getCallFrom => conversation : " + conversation);
        // For other types, the current user's own entry in the conversation's internal list
        // supplies the number.
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            List<RingoverApiResponse.ConversationUserResponse> internal = conversation.getInternal();
            if (internal != null) {
                RingoverApiResponse.ConversationUserResponse currentInternalUser = null;
                for (RingoverApiResponse.ConversationUserResponse internalUser : internal) {
                    RingoverApiResponse.ContactResponse user = internalUser.getUser();
                    if (user != null) {
                        long id = user.getId();
                        // The current user is read again for each internal entry; before it is
                        // loaded, the account id counts as 0.
                        RingoverApiResponse.UserResponse me = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                        // Internal user ids are 10000 above the account id, so account 42 matches
                        // user 10042. With no account loaded the expected id is 10000.
                        if (id == (me != null ? me.getId() : 0L) + 10000) {
                            currentInternalUser = internalUser;
                            break;
                        }
                    }
                }
                if (currentInternalUser != null) {
                    RingoverApiResponse.PhoneNumberFormatResponse number = currentInternalUser.getNumber();
                    String raw;
                    if (number == null || (raw = number.getRaw()) == null) {
                        RingoverApiResponse.PhoneNumberFormatResponse number1 = currentInternalUser.getNumber();
                        if (number1 == null) {
                            // An entry with no number object returns null.
                            return callFrom;
                        }
                        String e164 = number1.getE164();
                        if (e164 == null) {
                            return callFrom;
                        }
                        // When no raw number exists, it is derived from E.164 by removing dashes
                        // and dots and then any character that is not a digit or a dot, so
                        // "+33-1.23" becomes "33123".
                        String cleaned = kotlin.text.m_2.f0(kotlin.text.m_2.f0(e164, "-", ""), ".", "");
                        raw = new Regex("[^\\d.]").replace(cleaned, "");
                    }
                    // A raw number present on the entry is returned as is, without the cleaning
                    // applied to the E.164 fallback.
                    callFrom = raw;
                }
                return callFrom;
            }
        }
        return callFrom;
    }

    /**
     * Gets a contact for the header: a team member from the cache when possible, otherwise from
     * the network, always combined with the external lookup.
     */
    public final void getContact(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("getContact => contactId: ", contactId));
        // A cached team member is used without a network call. Otherwise both the team lookup and
        // the external lookup run, and their results are combined.
        Object cached = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        Object teamMember = null;
        RingoverApiResponse.TeamMembersResponse teamMembersResponse;
        if (cached instanceof RingoverApiResponse.TeamMembersResponse) {
            teamMembersResponse = (RingoverApiResponse.TeamMembersResponse) cached;
        } else {
            teamMembersResponse = null;
        }
        GetTeamMemberByIdUseCase getTeamMemberByIdUseCase = this.getTeamMemberByIdUseCase;
        Observable teamMemberObservable;
        found: {
            if (teamMembersResponse != null) {
                // The team list is searched by the given id, so a contact id that is not a team
                // member falls back to the network lookup.
                for (Object member : teamMembersResponse.getTeamMembers()) {
                    if (((RingoverApiResponse.ContactResponse) member).getId() == contactId) {
                        teamMember = member;
                        break;
                    }
                }
                RingoverApiResponse.ContactResponse cachedContact = (RingoverApiResponse.ContactResponse) teamMember;
                if (cachedContact != null) {
                    ContactCallable callable = new ContactCallable(cachedContact, 1);
                    // A cached team member is wrapped as an observable of that one contact, so the
                    // zip below still gets a team result without a request.
                    teamMemberObservable = new io.reactivex.internal.operators.observable.o_2(callable);
                } else {
                    // On a miss in the cached list, the team member is fetched by id over the
                    // network.
                    teamMemberObservable = getTeamMemberByIdUseCase.createSingle(new GetTeamMemberParams(contactId)).toObservable();
                }
                if (teamMemberObservable != null) {
                    break found;
                }
            }
            // Reached only when there is no cached team list. A cache miss inside the list is
            // handled above.
            teamMemberObservable = getTeamMemberByIdUseCase.createSingle(new GetTeamMemberParams(contactId)).toObservable();
        }
        GetExternalContactParams externalContactParams = new GetExternalContactParams(contactId);
        // zip waits for one team result and one external result and merges them through
        // GetContactPairCombiner. An error from either side ends the whole lookup in
        // GetContactFailure.
        Observable contactObservable = Observable.zip(teamMemberObservable, getExternalContactByIdUseCase.createSingle(externalContactParams).toObservable(),
                new PairMapper(GetContactPairCombiner.INSTANCE, 1))
                .observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
        // The merged contact goes to GetContactResultHandler, which is bound to this view model.
        GetContactResultHandler onContact = new GetContactResultHandler(this);
        FunctionAdapter onNext = new FunctionAdapter(28, onContact);
        GetContactFailure onFailure = new GetContactFailure(this);
        FunctionAdapter onError = new FunctionAdapter(29, onFailure);
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        contactObservable.subscribe(observer);
        CompositeDisposable disposables = this.disposables;
        disposables.c(observer);
    }

    /**
     * withLoader is handed to the subscribe callback. The pendingRefresh path calls this with
     * false, so no loader is shown.
     */
    public final void getConversationMessagesFromApi(boolean withLoader) {
        Loggers.multiLogger.debug(android.support.v4.media.c_2.p("getConversationMessagesFromApi => withLoader: ", withLoader));
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            // Asks for the first page of the current conversation. Nothing happens while
            // conversation is null.
            ConversationMessagesInput params = new ConversationMessagesInput(conversation.getConversationId());
            Observable scheduled = getConversationMessagesUseCase.createObservable(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
            GetConversationMessagesFromApiSuccess onSubscribe = new GetConversationMessagesFromApiSuccess(this,
                    withLoader);
            // The subscription handler receives withLoader, so a reload started without a loader
            // also shows none while subscribing.
            FunctionAdapter onSubscribeConsumer = new FunctionAdapter(0, onSubscribe);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            Observable withSubscribe = new io.reactivex.internal.operators.observable.e_2(scheduled, onSubscribeConsumer, emptyAction, 1);
            ConversationRunnable2 onTerminate = new ConversationRunnable2(this, 2);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            // The success handler gets the conversation object as it was when the call started.
            GetConversationMessagesFromApiCompleted onMessages = new GetConversationMessagesFromApiCompleted(this,
                    conversation);
            FunctionAdapter onNext = new FunctionAdapter(1, onMessages);
            GetConversationMessagesFromApiFailure onFailure = new GetConversationMessagesFromApiFailure(this);
            FunctionAdapter onError = new FunctionAdapter(2, onFailure);
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            try {
                withSubscribe.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer,
                        emptyAction, onTerminate));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS",
                        e);
            }
            CompositeDisposable disposables = this.disposables;
            disposables.c(observer);
        }
    }

    /**
     * Fire-and-forget: nothing here changes the unread count or the screen state, and failures go
     * to MarkReadFailure.
     */
    public final void markConversationAsRead(long conversationId) {
        MarkConversationAsReadParams params = new MarkConversationAsReadParams(conversationId);
        Completable scheduled = markConversationAsReadUseCase.createCompletable(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
        FunctionAdapter onSubscribe = new FunctionAdapter(17, MarkReadNoop.INSTANCE);
        EmptyAction emptyAction = com.bumptech.glide.c_2.o;
        io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                onSubscribe, emptyAction);
        IndexedAction onTerminate = new IndexedAction(6);
        ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
        Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, onTerminate);
        IndexedAction onComplete = new IndexedAction(7);
        MarkReadFailure onFailure = new MarkReadFailure(this);
        FunctionAdapter onError = new FunctionAdapter(18, onFailure);
        // Completion runs an IndexedAction and errors go through FunctionAdapter to
        // MarkReadFailure.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        CompositeDisposable disposables = this.disposables;
        disposables.c(observer);
    }

    @Override
    public final void onCleared() {
        // ViewModel calls this once when its owner is finished for good, not on rotation, so
        // requests keep running across configuration changes.
        disposables.d();
    }

    /**
     * Sends a request the caller has already built. Text posts, replies and attached-file posts
     * all go through here.
     */
    public final void postConversationMessage(RingoverApiRequest.ConversationPostMessageRequest request) {
        Loggers.multiLogger.debug("postConversationMessage => request: " + request);
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            // The request is bound to the current conversation id and is also handed, with the
            // conversation, to PostMessageCompleted.
            ConversationPostMessageParams params = new ConversationPostMessageParams(conversation.getConversationId(), request);
            Single scheduled = postConversationMessageUseCase.createSingle(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
            FunctionAdapter onSubscribe = new FunctionAdapter(22, PostMessageNoop.INSTANCE);
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, onSubscribe, 1);
            IndexedAction onTerminate = new IndexedAction(3);
            // The terminate action is added after the subscription handler, so it runs once
            // whatever the outcome.
            Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, onTerminate, 2);
            PostMessageCompleted onPosted = new PostMessageCompleted(this,
                    conversation, request);
            FunctionAdapter onSuccess = new FunctionAdapter(23, onPosted);
            PostMessageFailure onFailure = new PostMessageFailure(this);
            FunctionAdapter onError = new FunctionAdapter(24, onFailure);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            disposables.c(observer);
        }
    }

    public final void onLoadFailed() {
        // The loader is switched off before the event, so the screen is not left loading.
        loadingLiveData.i(Boolean.FALSE);
        // The session can't be restored: the screen goes back to sign-in.
        eventLiveData.i(OnAuthenticateOk.INSTANCE);
    }

    /**
     * Builds one attachment request per pair and posts them all in a single message. It does
     * nothing before the first page, whose ids the download URLs need.
     */
    public final void postConversationMessageWithAttachedFiles(String message, List attachedFiles) {
        String text = message;
        Loggers.multiLogger.debug("postConversationMessageWithAttachedFiles => message: " + message + ", attachedFiles: " + attachedFiles);
        // The last page response supplies the ids. Without it, nothing is posted and the files are
        // dropped.
        RingoverApiResponse.ConversationMessagesResponse response = conversationMessagesResponse;
        if (response != null) {
            com.bumptech.glide.c_2.w(taggingManager);
            Long teamId = response.getTeamId();
            long rawTeamId = teamId != null ? teamId.longValue() : 0L;
            // Team and user ids leave the API 10000 above the values the download URL expects. A
            // null team id becomes 0 and therefore -10000.
            long idOffset = 10000;
            long teamIdValue = rawTeamId - idOffset;
            long userId = response.getUserId() - idOffset;
            long conversationId = response.getConversationId();
            // One request per pair, in the order the list gives them.
            ArrayList<RingoverApiRequest.ConversationAttachedFilesRequest> attachedFilesRequests = new ArrayList<>();
            // Each pair is a File and its MIME type. The URL uses the file's local name, so it
            // must match the name given to the uploaded object.
            for (Pair pair : (List<Pair>) attachedFiles) {
                String name = ((File) pair.getFirst()).getName();
                // Worked case: team 10007, user 10042, conversation 55 and a file a.pdf give the
                // CDN path
                // /v2/private/download/teams/7/users/42/types/sharing/conversations/55/a.pdf.
                String url = AppUtils.startBuilderWithLong(com.rennotor.appcore.network.ServerUrls.getCdn() + "/v2/private/download/teams/", teamIdValue,
                        "/users/").append(userId).append("/types/sharing/conversations/").append(conversationId).append("/")
                        .append(name).toString();
                // File.length gives the size in bytes, and 0 for a file that does not exist.
                long length = ((File) pair.getFirst()).length();
                // The second half of each pair is read as the MIME type string.
                String mimeType = (String) pair.getSecond();
                attachedFilesRequests.add(new RingoverApiRequest.ConversationAttachedFilesRequest(url, length, mimeType, null));
            }
            // A null text is sent as the file-only marker so the server accepts a message with no
            // words.
            String content = message == null ? "[RINGOVER-ATTACHED-FILE-ONLY]" : text;
            // Files and text are sent together in one request.
            postConversationMessage(new RingoverApiRequest.ConversationPostMessageRequest(content, attachedFilesRequests));
        }
    }

    public final void onLoadError() {
        loadingLiveData.i(Boolean.FALSE);
        eventLiveData.i(OnAuthenticateFailed.INSTANCE);
    }

    /**
     * Uploads one uri under the ids of the last page response, with the same 10000 offset as
     * attached-file posts. Nothing happens before the first page has loaded.
     * UploadMessageCompleted receives the text and modifyHeight for use once the upload is done.
     */
    public final void uploadMessageContent(Uri uri, String message, boolean modifyHeight, boolean isContent) {
        RingoverApiResponse.ConversationMessagesResponse response = conversationMessagesResponse;
        if (response != null) {
            Long teamId = response.getTeamId();
            long rawTeamId = teamId != null ? teamId.longValue() : 0L;
            long idOffset = 10000;
            long teamIdValue = rawTeamId - idOffset;
            long userId = response.getUserId() - idOffset;
            long conversationId = response.getConversationId();
            // isContent is true for picked files and photos and false for voice notes.
            ConversationFileParams params = new ConversationFileParams(uri, teamIdValue, userId, conversationId, isContent);
            // The use case gets the uri itself, so the screen's own temporary files, such as a
            // voice note, are read during the upload.
            Single upload = uploadConversationFileUseCase.createSingle(params);
            Scheduler ioScheduler = BackgroundSchedulers.io;
            // Both the subscription and the result stay on the I/O scheduler, unlike the other
            // calls, which deliver on the main thread.
            Single scheduled = upload.observeOn(ioScheduler).subscribeOn(ioScheduler);
            UploadMessageLoading onSubscribe = new UploadMessageLoading(this);
            FunctionAdapter onSubscribeConsumer = new FunctionAdapter(25, onSubscribe);
            io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, onSubscribeConsumer, 1);
            ConversationRunnable2 onTerminate = new ConversationRunnable2(this, 1);
            Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, onTerminate, 2);
            UploadMessageCompleted onUploaded = new UploadMessageCompleted(this,
                    message, modifyHeight);
            FunctionAdapter onSuccess = new FunctionAdapter(26, onUploaded);
            UploadMessageFailure onFailure = new UploadMessageFailure(this);
            FunctionAdapter onError = new FunctionAdapter(27, onFailure);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            disposables.c(observer);
        }
    }

    /**
     * from is the outgoing number id chosen in the dialog, or null. The call event also needs a
     * state that has a userNumber.
     */
    public final void callWith(String from) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug(MessageFormatter.concat("callWith => from: ", from));
        // The contact and number come from the current state, so a call before any state exists
        // does nothing.
        ConversationState state = (ConversationState) stateLiveData.getValue();
        if (state != null) {
            logger.debug(MessageFormatter.concat("callWith => number: ", state.userNumber));
            com.bumptech.glide.c_2.s(taggingManager);
            RingoverApiResponse.ContactResponse contact = state.contact;
            ContactItemViewObject contactVo = null;
            if (contact != null) {
                // With no contact in the state, the event carries a null contact item and only the
                // number.
                contactVo = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contact);
            }
            String number = state.userNumber;
            // Without a userNumber nothing is sent, even though tagging has already run.
            if (number != null) {
                // A null from value sets the last flag, which marks that no source number was
                // chosen.
                eventLiveData.i(new ConversationContactAction(contactVo, from, number, from == null));
            }
        }
    }

    public final void clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack =>");
        eventLiveData.i(OnBack.INSTANCE);
    }

    /**
     * Needs a state with a number. The blacklist check runs before anything is added, and the
     * outcome is handled in VerifyBlacklistCompleted.
     */
    public final void clickOnBlockNumber() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnBlockNumber => ");
        // The state gives the number to block, so this does nothing before a state exists.
        ConversationState state = (ConversationState) stateLiveData.getValue();
        if (state != null) {
            logger.debug(MessageFormatter.concat("clickOnBlockNumber => number: ", state.userNumber));
            com.google.android.play.core.assetpacks.l0_2.k(taggingManager, "conversation_messages_add_black_list",
                    "conversations_event", "conversation_messages_add_black_list", null, 56);
            String number = state.userNumber;
            // A state without a number is only tagged and logged.
            if (number != null) {
                logger.debug("verifyNumberIsNotBlacklisted => number: ".concat(number));
                // The blacklist is fetched first, and VerifyBlacklistCompleted receives it
                // together with the number, so the decision is made in that callback.
                Single scheduled = ((Single) getUserBlackListUseCase.create(null)).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
                FunctionAdapter onSubscribe = new FunctionAdapter(14, VerifyBlacklistNoop.INSTANCE);
                io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, onSubscribe,
                        1);
                IndexedAction onTerminate = new IndexedAction(5);
                Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, onTerminate, 2);
                VerifyBlacklistCompleted onBlackList = new VerifyBlacklistCompleted(this,
                        number);
                FunctionAdapter onSuccess = new FunctionAdapter(15, onBlackList);
                VerifyBlacklistFailure onFailure = new VerifyBlacklistFailure(this);
                FunctionAdapter onError = new FunctionAdapter(16, onFailure);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                CompositeDisposable disposables = this.disposables;
                disposables.c(observer);
            }
        }
    }

    /**
     * Calls with the source number that getCallFrom picks, instead of asking the user through the
     * dialog.
     */
    public final void clickOnCall() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnCall =>");
        ConversationState state = (ConversationState) stateLiveData.getValue();
        if (state != null) {
            logger.debug(MessageFormatter.concat("clickOnCall => number: ", state.userNumber));
            com.bumptech.glide.c_2.s(taggingManager);
            RingoverApiResponse.ContactResponse contact = state.contact;
            ContactItemViewObject contactVo = null;
            if (contact != null) {
                contactVo = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contact);
            }
            String number = state.userNumber;
            if (number != null) {
                // Unlike callWith, the source number is getCallFrom's choice and the last flag is
                // false.
                eventLiveData.i(new ConversationContactAction(contactVo, getCallFrom(), number, false));
            }
        }
    }

    public final void clickOnCallWith() {
        Loggers.multiLogger.debug("clickOnCallWith =>");
        // The chosen number comes back through ConversationMessagesCallback.onValue into callWith.
        eventLiveData.i(ConversationsState.INSTANCE);
    }

    public final void clickOnCancelMessageVocal(File outputFile) {
        Loggers.multiLogger.debug(AppUtils.concatFile("clickOnCancelMessageVocal => outputFile: ", outputFile));
        // The delete result is ignored. A file that is already gone is not an error.
        outputFile.delete();
    }

    /**
     * Opens the contact when the state has one, otherwise searches its number. With no state, or
     * with neither contact nor number, only an error is logged.
     */
    public final void clickOnContact() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("clickOnContact =>");
        ConversationState state = (ConversationState) stateLiveData.getValue();
        Unit handled;
        if (state != null) {
            com.google.android.play.core.assetpacks.l0_2.k(taggingManager, "conversation_messages_contact", "conversations_event",
                    "conversation_messages_contact", null, 56);
            RingoverApiResponse.ContactResponse contact = state.contact;
            handled = Unit.INSTANCE;
            d0_2 eventLiveData = this.eventLiveData;
            UiEvent event;
            if (contact != null) {
                logger.debug(AppUtils.concatObject("clickOnContact => contact: ", contact));
                // Worked case: an app contact opens as CONTACT_TYPE_TEAM, a phone-book contact as
                // CONTACT_TYPE_PHONE, and any other as CONTACT_TYPE_EXTERNAL.
                String contactType = contact.isRingover() ? "CONTACT_TYPE_TEAM"
                        : contact.isLocal() ? "CONTACT_TYPE_PHONE" : "CONTACT_TYPE_EXTERNAL";
                event = new ConversationIdentity(contact.getId(), contactType);
                eventLiveData.i(event);
            } else {
                logger.debug(MessageFormatter.concat("clickOnContact => callNumberE164: ", state.userNumber));
                String number = state.userNumber;
                if (number == null) {
                    // Having neither a contact nor a number is logged as a missing-state error.
                    handled = null;
                } else {
                    // With no contact, the number is sent as a search query instead.
                    event = new SearchQueryAction(number);
                    eventLiveData.i(event);
                }
            }
        } else {
            handled = null;
        }
        if (handled == null) {
            logger.error("clickOnContact => Error, no state.");
        }
    }

    public final void clickOnEditCancel() {
        Loggers.multiLogger.debug("clickOnEditCancel => ");
        // A StateEdit with both fields null marks that no edit is in progress; clickOnEditValidate
        // then does nothing.
        editLiveData.i(new StateEdit(null, null));
    }

    public final void clickOnEditValidate(String message) {
        Loggers.multiLogger.debug("clickOnEditValidate => ");
        d0_2 editLiveData = this.editLiveData;
        // The id being edited comes from the current edit state, not from an argument.
        StateEdit state = (StateEdit) editLiveData.getValue();
        if (state != null) {
            // Without an edit in progress nothing is sent, and the edit state is left as it is.
            Number editedMessageId = state.messageId;
            if (editedMessageId != null) {
                long messageId = editedMessageId.longValue();
                RingoverApiResponse.ConversationResponse conversation = this.conversation;
                if (conversation != null) {
                    // The new text is wrapped in the edit tag that the rebuild reads back, which
                    // is what marks the message as edited.
                    RingoverApiRequest.UpdateConversationMessageRequest request = new RingoverApiRequest.UpdateConversationMessageRequest(android.support.v4.media.c_2.l("[RINGOVER-EDIT] [",
                            message, "]"));
                    UpdateConversationMessageParams params = new UpdateConversationMessageParams(conversation.getConversationId(), messageId, request);
                    // The update is keyed by the conversation id and the edited message id.
                    Completable scheduled = updateConversationMessageUseCase.createCompletable(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
                    UpdateMessageLoading onSubscribe = new UpdateMessageLoading(this);
                    FunctionAdapter onSubscribeConsumer = new FunctionAdapter(20, onSubscribe);
                    EmptyAction emptyAction = com.bumptech.glide.c_2.o;
                    io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                            onSubscribeConsumer, emptyAction);
                    IndexedAction onTerminate = new IndexedAction(2);
                    ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
                    Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, onTerminate);
                    // Completion goes to ConversationRunnable2 and errors go to
                    // UpdateMessageFailure.
                    ConversationRunnable2 onComplete = new ConversationRunnable2(this, 0);
                    UpdateMessageFailure onFailure = new UpdateMessageFailure(this);
                    FunctionAdapter onError = new FunctionAdapter(21, onFailure);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    completable.subscribe(observer);
                    CompositeDisposable disposables = this.disposables;
                    disposables.c(observer);
                }
                // The edit state is cleared even when there is no conversation and nothing was
                // sent.
                editLiveData.i(new StateEdit(null, null));
            }
        }
    }

    public final void clickOnExport() {
        Loggers.multiLogger.debug("clickOnExport => ");
        com.bumptech.glide.c_2.t(taggingManager);
        // Only raises the event; the file itself is written by exportConversation.
        eventLiveData.i(OnExport.INSTANCE);
    }

    public final void clickOnInfoGroup() {
        Loggers.multiLogger.debug("clickOnInfoGroup => ");
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            // The event carries the conversation id, and nothing happens before a conversation is
            // loaded.
            eventLiveData.i(new OpenConversationInfoGroup(conversation.getConversationId()));
        }
    }

    public final void clickOnMessageAddFiles() {
        Loggers.multiLogger.debug("clickOnMessageAddFiles => ");
        // Only raises the event; the pickers run in the activity under their request codes.
        eventLiveData.i(TextAction.INSTANCE);
    }

    public final void clickOnMessageVocal() {
        Loggers.multiLogger.debug("clickOnMessageVocal => ");
        // Recording needs a conversation, because its id names the cache folder.
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            // A random UUID gives each recording its own .wav file in the conversation cache
            // folder. The folder is created before the path is handed out for recording.
            String fileId = UUID.randomUUID().toString();
            String separator = String.valueOf(File.separatorChar);
            String[] pathParts = new String[3];
            Context context = this.context;
            String cachePath = context.getCacheDir().getPath();
            pathParts[0] = cachePath;
            pathParts[1] = "Conversations";
            pathParts[2] = String.valueOf(conversation.getConversationId());
            String directory = TextUtils.join(separator, (Iterable) com.google.android.play.core.assetpacks.l0_2.u(pathParts));
            // Worked case: conversation 55 gives <cache>/Conversations/55/<uuid>.wav, next to that
            // conversation's cached attachments.
            File file = new File(directory + File.separatorChar + fileId + ".wav");
            File parentFile = file.getParentFile();
            // mkdirs makes the whole folder chain, and its result is not checked.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // The screen receives the file to record into. clickOnPostMessageVocal and
            // clickOnCancelMessageVocal later take a File back.
            eventLiveData.i(new FileEvent2(file));
        }
    }

    public final void clickOnPostMessage(String message) {
        MulticastLogger logger = Loggers.multiLogger;
        // message must not be null: String.concat throws on null before any check runs.
        logger.debug("clickOnPostMessage => message: ".concat(message));
        if (conversation != null) {
            com.bumptech.glide.c_2.w(taggingManager);
            // Empty text is not sent. When a reply is pending, the text is wrapped in the
            // four-part reply tag, author id first, which the mapper reads back.
            if (message.length() > 0) {
                // The pending reply is read at send time, so a reply chosen after typing still
                // applies.
                StateReply state = (StateReply) replyLiveData.getValue();
                if (state != null) {
                    Number replyUserId = state.replyUserId;
                    if (replyUserId != null) {
                        long userId = replyUserId.longValue();
                        // Worked case: replying to a message whose author id is 10123, with quote
                        // hi and text ok, posts [RINGOVER-REPLY] [10123] [hi] [ok], and the
                        // rebuild subtracts 10000 to find member 123.
                        message = "[RINGOVER-REPLY] [" + userId + "] [" + state.replyMessage + "] [" + message + "]";
                    }
                }
                // The reply state is not reset here; clickOnPostMessageReplyRemove sets it back to
                // all nulls.
                postConversationMessage(new RingoverApiRequest.ConversationPostMessageRequest(message));
            }
        }
    }

    public final void clickOnPostMessageReplyRemove() {
        Loggers.multiLogger.debug("clickOnPostMessageReplyRemove => ");
        // A StateReply with all fields null means no reply is pending, so the next post is sent as
        // plain text.
        replyLiveData.i(new StateReply(null, null, null));
    }

    public final void clickOnPostMessageVocal(File outputFile) {
        Loggers.multiLogger.debug(AppUtils.concatFile("clickOnPostMessageVocal => outputFile: ", outputFile));
        // Uri.fromFile gives a file: uri for the recording in the cache folder.
        Uri uri = Uri.fromFile(outputFile);
        // Voice notes are uploaded without text and with isContent set to false, unlike shared
        // content.
        uploadMessageContent(uri, null, true, false);
    }

    public final void clickOnPostMessageWithAttachedFiles(String message, List attachedFiles) {
        Loggers.multiLogger.debug("clickOnPostMessageWithAttachedFiles => message: " + message + ", attachedFiles: " + attachedFiles);
        // Only logs and forwards to postConversationMessageWithAttachedFiles.
        postConversationMessageWithAttachedFiles(message, attachedFiles);
    }

    public final void clickOnSettings() {
        Loggers.multiLogger.debug("clickOnSettings =>");
        // Only raises the OnSettings event.
        eventLiveData.i(OnSettings.instance);
    }

    /**
     * Runs after the user confirms the archive that onMessageArchive asked about.
     */
    public final void clickOnValidateArchiveMessage(long messageId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("clickOnValidateArchiveMessage => messageId: ", messageId));
        RingoverApiResponse.ConversationResponse conversation = this.conversation;
        if (conversation != null) {
            // Archives the id that was confirmed. Nothing happens while conversation is null.
            ArchiveConversationMessageParams params = new ArchiveConversationMessageParams(conversation.getConversationId(), messageId);
            Completable scheduled = archiveConversationMessageUseCase.createCompletable(params).observeOn(SchedulerProvider.mainThread()).subscribeOn(BackgroundSchedulers.io);
            ArchiveConversationMessageSuccess onSubscribe = new ArchiveConversationMessageSuccess(this);
            FunctionAdapter onSubscribeConsumer = new FunctionAdapter(12, onSubscribe);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                    onSubscribeConsumer, emptyAction);
            IndexedAction onTerminate = new IndexedAction(4);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, onTerminate);
            // Completion goes to ConversationRunnable2 and errors go to
            // ArchiveConversationMessageFailure.
            ConversationRunnable2 onComplete = new ConversationRunnable2(this, 6);
            ArchiveConversationMessageFailure onFailure = new ArchiveConversationMessageFailure(this);
            FunctionAdapter onError = new FunctionAdapter(13, onFailure);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            disposables.c(observer);
        }
    }

    /**
     * type must not be null, because the logging call concatenates it before any check.
     */
    public final void exportConversation(String type) {
        Loggers.multiLogger.debug("exportConversation => type: ".concat(type));
        // Export runs only on API 26 and above, and does nothing on older devices. The title is
        // the user name, then the number, then an empty string.
        if (Build.VERSION.SDK_INT >= 26) {
            // Any type other than "txt" is exported as CSV.
            boolean isText = Objects.equals(type, "txt");
            LiveData stateData = stateLiveData;
            File file = null;
            // The title starts empty and stays empty when the state has neither a name nor a
            // number.
            String title = "";
            TaggingManager taggingManager = this.taggingManager;
            if (isText) {
                com.bumptech.glide.c_2.v(taggingManager);
                ConversationState state = (ConversationState) stateData.getValue();
                if (state != null) {
                    Context context = this.context;
                    String userName = state.userName;
                    // The title prefers the header name, then the number.
                    if (userName != null || (userName = state.userNumber) != null) {
                        title = userName;
                    }
                    // The export reads state.messages, which is the items list, so it holds only
                    // the rows loaded so far, date headers included.
                    file = ConversationExporter.exportConversationToTxt(context, title, state.messages);
                }
            } else {
                com.bumptech.glide.c_2.u(taggingManager);
                ConversationState state = (ConversationState) stateData.getValue();
                if (state != null) {
                    Context context = this.context;
                    String userName = state.userName;
                    if (userName != null || (userName = state.userNumber) != null) {
                        title = userName;
                    }
                    file = ConversationExporter.exportConversationToCsv(context, title, state.messages);
                }
            }
            if (file != null) {
                // No event is sent when there is no state or the exporter returns null.
                eventLiveData.i(new FileItem(file));
            }
        }
    }

    /**
     * Returned as LiveData, like getState and getEvents.
     */
    public final LiveData getLoading() {
        return loadingLiveData;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception, checked or not, is thrown
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
