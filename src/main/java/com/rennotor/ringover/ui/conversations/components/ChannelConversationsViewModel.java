/*
 * Builds and holds the conversation list for one messaging channel, filled either from a cached
 * response or from a paged API request. getConversations resets paging state and both lists, then
 * replays a cached ChannelConversationsResponse if one exists, and otherwise calls
 * conversationFromApi with the loader shown. conversationFromApi sends the offset, page size and
 * any cached filters, and hands the results to handler objects that receive this view model.
 * finalizeConversations turns response elements into view objects shaped by the channel type,
 * sorts them newest first, appends them, persists the raw list and publishes it through
 * conversationsLiveData. isLoadingPage stops loads from overlapping, and the class also serves as
 * a CoroutineScope backed by a supervisor job on the main dispatcher.
 */
package com.rennotor.ringover.ui.conversations.components;

import android.content.Context;

import disposables.CompositeDisposable;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import app.params.ChannelMapParams;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import schedulers.SchedulerProvider;
import workers.WorkerSchedulers;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ChannelConversationItemViewObject;
import com.rennotor.ringover.ui.models.ConversationsChannelFilters;
import com.rennotor.ringover.ui.utils.DateUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import utils.ToastUtils;

public final class ChannelConversationsViewModel implements ConversationEvent, CoroutineScope {
    /**
     * When true, finalizeConversations resets offset, pendingCount and both lists before
     * appending, so the incoming batch replaces the current contents instead of extending them.
     */
    public boolean latestConversationsFromCache;
    /**
     * Sent as limit_offset in each API request, and set back to 0 by getConversations and by a
     * from-cache finalize.
     */
    public int offset;
    /**
     * Set by getConversations before it loads and cleared after an API request terminates, so a
     * second call made during a load returns at once.
     */
    public boolean isLoadingPage;
    public int pendingCount;
    public final String channel;
    public final GetChannelConversationsUseCase channelConversationsUseCase;
    public final CoroutineScope coroutineContext;
    public final androidx.lifecycle.d0_2 conversationsLiveData;
    public final androidx.lifecycle.d0_2 loadingLiveData;
    public final androidx.lifecycle.d0_2 errorLiveData;
    public final CompositeDisposable disposables;
    /**
     * Sorted view objects built from the non-archived responses; ConversationsState wraps this
     * same list instance.
     */
    public final ArrayList conversations;
    /**
     * Every response element received, archived ones included; it is persisted as a whole after
     * each finalize.
     */
    public final ArrayList rawConversations;
    /**
     * Page size sent as limit_count; the constructor fixes it at 100.
     */
    public final int pageSize;

    /**
     * Static and given the view model explicitly, so the handlers can pass it in; it reads and
     * mutates that view model's lists, offset and pendingCount.
     */
    public static final void finalizeConversations(ChannelConversationsViewModel viewModel, List response) {
        Loggers.multiLogger.debug("finalizeConversations => latestConversationsFromCache: " + viewModel.latestConversationsFromCache);
        boolean fromCache = viewModel.latestConversationsFromCache;
        ArrayList rawConversations = viewModel.rawConversations;
        ArrayList conversations = viewModel.conversations;
        // Clearing first makes a cached batch a full replacement; otherwise the new items are
        // appended after the existing ones, as a further page would be.
        if (fromCache) {
            viewModel.offset = 0;
            viewModel.pendingCount = 0;
            conversations.clear();
            rawConversations.clear();
        }

        ArrayList items = new ArrayList<>();
        ArrayList activeConversations = new ArrayList<>();
        // Archived conversations are kept out of the displayed items only; the full response is
        // still added to rawConversations and persisted further down.
        for (Object element : response) {
            if (!((RingoverApiResponse.ChannelConversationResponse) element).isArchived()) {
                activeConversations.add(element);
            }
        }

        String channel = viewModel.channel;
        for (Object element : activeConversations) {
            RingoverApiResponse.ChannelConversationResponse conversation = (RingoverApiResponse.ChannelConversationResponse) element;
            MulticastLogger logger = Loggers.multiLogger;
            logger.info("getChannelConversationItemViewObject => channel: " + channel + ", conversation: " + conversation);
            // Locale.ROOT keeps the match independent of the device language, so "whatsapp"
            // becomes "WHATSAPP". A channel matching no case leaves item null, and the
            // conversation is skipped.
            String channelType = channel.toUpperCase(Locale.ROOT);
            ChannelConversationItemViewObject item = null;
            String text = null;
            switch (channelType) {
                case "WHATSAPP": {
                    logger.debug(AppUtils.concatObject("mapChannelWhatsAppConversationItemViewObject => conversation whats app: ",
                            conversation));
                    String lastMessageData = conversation.getLastMessageData();
                    // An empty preview string is treated the same as a missing one and passed as
                    // null.
                    if (lastMessageData != null && lastMessageData.length() == 0) {
                        lastMessageData = null;
                    }
                    RingoverApiResponse.ChannelConversationNumberResponse externalNumber = conversation.getExternalNumber();
                    // A WhatsApp conversation with no external number yields no item and does not
                    // appear in the list.
                    if (externalNumber != null) {
                        String uuId = conversation.getUuId();
                        String alphanumeric = externalNumber.getAlphanumeric();
                        // The alphanumeric sender name wins when present; otherwise the name is
                        // the result of retrofit2.d_2.q for the number with a leading plus, so
                        // number 33612 is passed as "+33612".
                        String displayName = alphanumeric == null
                                ? retrofit2.d_2.q(ToastUtils.appContext(),
                                "+" + externalNumber.getNumber(), null) : alphanumeric;
                        Integer unreadMessageCount = conversation.getUnreadMessageCount();
                        int unreadCount = unreadMessageCount != null ? unreadMessageCount.intValue() : 0;
                        Date updateDate = conversation.getUpdateDate();
                        // Conversations that were never updated fall back to their creation date,
                        // which is also the date used for sorting below.
                        if (updateDate == null) {
                            updateDate = conversation.getCreationDate();
                        }
                        String date = DateUtils.formatDateShort(updateDate, false, false, 6);
                        String time = DateUtils.formatTime(updateDate, false);
                        item = new ChannelConversationItemViewObject(null, displayName, lastMessageData, unreadCount, date,
                                updateDate, uuId, channel, time, 0, 3072);
                    }
                    break;
                }
                case "INSTAGRAM": {
                    logger.debug(AppUtils.concatObject("mapChannelInstagramConversationItemViewObject => conversation instagram: ",
                            conversation));
                    String profilePicture = conversation.getProfilePicture();
                    // An empty picture URL is turned into null, so it is handled like a missing
                    // one.
                    if (profilePicture != null && profilePicture.length() == 0) {
                        profilePicture = null;
                    }
                    String lastMessageData = conversation.getLastMessageData();
                    // text stays null unless the preview is non-empty.
                    if (lastMessageData != null && lastMessageData.length() != 0) {
                        text = lastMessageData;
                    }
                    String uuId = conversation.getUuId();
                    String userName = conversation.getUserName();
                    Integer unreadMessageCount = conversation.getUnreadMessageCount();
                    int unreadCount = unreadMessageCount != null ? unreadMessageCount.intValue() : 0;
                    Date updateDate = conversation.getUpdateDate();
                    if (updateDate == null) {
                        updateDate = conversation.getCreationDate();
                    }
                    String date = DateUtils.formatDateShort(updateDate, false, false, 6);
                    String time = DateUtils.formatTime(updateDate, false);
                    item = new ChannelConversationItemViewObject(profilePicture, userName, text, unreadCount, date, updateDate,
                            uuId, channel, time, 0, 3072);
                    break;
                }
                case "MAIL": {
                    logger.debug(AppUtils.concatObject("mapChannelEmailConversationItemViewObject => conversation messenger: ",
                            conversation));
                    logger.debug("mapChannelEmailConversationItemViewObject => conversation messenger: "
                            + conversation.getLastMessage());
                    RingoverApiResponse.ChannelConversationMessageResponse lastMessage = conversation.getLastMessage();
                    // Mail items take their title text from the sender; it stays null when there
                    // is no last message, no recipient list or no From recipient.
                    if (lastMessage != null) {
                        List<RingoverApiResponse.ChannelConversationMailRecipientResponse> mailRecipients = lastMessage.getMailRecipients();
                        if (mailRecipients != null) {
                            // The sender is the first recipient of type From
                            RingoverApiResponse.ChannelConversationMailRecipientResponse sender = null;
                            for (RingoverApiResponse.ChannelConversationMailRecipientResponse recipient : mailRecipients) {
                                if (recipient.getRecipientType()
                                        == RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.From) {
                                    sender = recipient;
                                    break;
                                }
                            }
                            if (sender != null) {
                                String recipientName = sender.getRecipientName();
                                text = recipientName == null || recipientName.length() == 0
                                        ? sender.getRecipientAddress() : sender.getRecipientName();
                            }
                        }
                    }
                    String uuId = conversation.getUuId();
                    String threadSubject = conversation.getThreadSubject();
                    Integer unreadMessageCount = conversation.getUnreadMessageCount();
                    int unreadCount = unreadMessageCount != null ? unreadMessageCount.intValue() : 0;
                    Date updateDate = conversation.getUpdateDate();
                    if (updateDate == null) {
                        updateDate = conversation.getCreationDate();
                    }
                    // Mail is formatted with different flags from the other channel types, both
                    // for the date and for the time.
                    String date = DateUtils.formatDateShort(updateDate, false, true, 2);
                    String time = DateUtils.formatTime(updateDate, true);
                    // For mail, the sender takes the name slot and the thread subject takes the
                    // message slot.
                    item = new ChannelConversationItemViewObject(null, text, threadSubject, unreadCount, date, updateDate,
                            uuId, channel, time, 0, 3072);
                    break;
                }
                case "GOOGLE-REVIEW": {
                    logger.debug(AppUtils.concatObject("mapChannelGoogleReviewsConversationItemViewObject => conversation messenger: ",
                            conversation));
                    String reviewerPic = conversation.getReviewerPic();
                    if (reviewerPic != null && reviewerPic.length() == 0) {
                        reviewerPic = null;
                    }
                    String lastMessageData = conversation.getLastMessageData();
                    if (lastMessageData != null && lastMessageData.length() != 0) {
                        text = lastMessageData;
                    }
                    RingoverApiResponse.ChannelConversationResponse.ChannelConversationsRating reviewerRating = conversation.getReviewerRating();
                    int ratingIndex;
                    // ratingIndex is the rating's ordinal plus one, or -1 when the rating is
                    // missing. The first constant gives 1 and one star, ordinal 2 gives three
                    // stars, and any index outside 1 to 5 gives 0.
                    if (reviewerRating == null) {
                        ratingIndex = -1;
                    } else {
                        ratingIndex = reviewerRating.ordinal() + 1;
                    }
                    // Star count shown for the review, 0 when the rating is missing
                    int stars;
                    switch (ratingIndex) {
                        case 1:
                            stars = 1;
                            break;
                        case 2:
                            stars = 2;
                            break;
                        case 3:
                            stars = 3;
                            break;
                        case 4:
                            stars = 4;
                            break;
                        case 5:
                            stars = 5;
                            break;
                        default:
                            stars = 0;
                            break;
                    }
                    String uuId = conversation.getUuId();
                    String reviewerName = conversation.getReviewerName();
                    Integer unreadMessageCount = conversation.getUnreadMessageCount();
                    int unreadCount = unreadMessageCount != null ? unreadMessageCount.intValue() : 0;
                    Date updateDate = conversation.getUpdateDate();
                    if (updateDate == null) {
                        updateDate = conversation.getCreationDate();
                    }
                    String date = DateUtils.formatDateShort(updateDate, false, false, 6);
                    String time = DateUtils.formatTime(updateDate, false);
                    // Reviews pass their star count and 1024 where the other channel types pass 0
                    // and 3072.
                    item = new ChannelConversationItemViewObject(reviewerPic, reviewerName, text, unreadCount, date,
                            updateDate, uuId, channel, time, stars, 1024);
                    break;
                }
                case "MESSENGER": {
                    logger.debug(AppUtils.concatObject("mapChannelMessengerConversationItemViewObject => conversation messenger: ",
                            conversation));
                    String profilePicture = conversation.getProfilePicture();
                    // An empty profile picture is treated as absent and passed as null.
                    String picture = profilePicture != null && profilePicture.length() != 0 ? profilePicture : null;
                    String lastMessageData = conversation.getLastMessageData();
                    if (lastMessageData != null && lastMessageData.length() == 0) {
                        lastMessageData = null;
                    }
                    String uuId = conversation.getUuId();
                    // The full name joins first and last name with a single space.
                    String fullName = AppUtils.concatThree(conversation.getFirstName(), " ", conversation.getLastName());
                    Integer unreadMessageCount = conversation.getUnreadMessageCount();
                    int unreadCount = unreadMessageCount != null ? unreadMessageCount.intValue() : 0;
                    Date updateDate = conversation.getUpdateDate();
                    if (updateDate == null) {
                        updateDate = conversation.getCreationDate();
                    }
                    String date = DateUtils.formatDateShort(updateDate, false, false, 6);
                    String time = DateUtils.formatTime(updateDate, false);
                    item = new ChannelConversationItemViewObject(picture, fullName, lastMessageData, unreadCount, date, updateDate,
                            uuId, channel, time, 0, 3072);
                    break;
                }
                default:
                    break;
            }
            // Skips conversations that produced no item: an unknown channel, or WhatsApp without
            // an external number.
            if (item != null) {
                Loggers.multiLogger.debug("getConversationsUseCase " + channel + " => completed conversation vo: " + item);
                // The handler gets the view model, the raw response and the built item; the lambda
                // returns Unit to fit the Kotlin function type the item expects.
                ConversationClickHandler onClick = new ConversationClickHandler(viewModel, conversation, item);
                item.setOnClickItem(() -> {
                    onClick.invoke();
                    return kotlin.Unit.INSTANCE;
                });
                items.add(item);
            }
        }

        // Sorts this batch by updateDate, newest first, by comparing b to a. compareValues ranks
        // null below any date, so items without a date fall to the end. Only the new batch is
        // sorted before it is appended after the existing entries.
        conversations.addAll((Collection) CollectionsKt.sortedWith(items, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((ChannelConversationItemViewObject) b).getUpdateDate(), ((ChannelConversationItemViewObject) a).getUpdateDate())));
        // The unfiltered response is appended here, so archived conversations reach the cache even
        // though they are never shown.
        rawConversations.addAll((Collection) response);
        String channelKey = channel.toUpperCase(Locale.ROOT);
        // Stored under CONVERSATION_CHANNEL_ plus the upper-cased channel, a different key from
        // the CONVERSATION_CHANNEL_REQUEST_ one that getConversations reads.
        CacheHelper.instance.persistObjectToPath(rawConversations, "CONVERSATION_CHANNEL_".concat(channelKey));
        // A new state object is posted each time, but it wraps the same list instance.
        viewModel.conversationsLiveData.setValue(new ConversationsState(conversations));
    }

    /**
     * Requests one page starting at the current offset. withLoader decides whether the loading
     * indicator is handled, both on subscribe and after termination.
     */
    public final void conversationFromApi(boolean withLoader) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("conversationFromApi => withLoader: " + withLoader);
        HashMap map = new HashMap<>();
        map.put("limit_offset", this.offset);
        map.put("limit_count", this.pageSize);
        Object cachedFilters = CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS");
        ConversationsChannelFilters filters;
        // Filters cached under CONVERSATIONS_CHANNEL_FILTERS are merged in with putAll, so any
        // filter key equal to limit_offset or limit_count overrides the paging value.
        if (cachedFilters != null) {
            filters = (ConversationsChannelFilters) cachedFilters;
        } else {
            filters = null;
        }
        if (filters != null) {
            map.putAll(filters.requestMapFilters());
        }

        logger.debug("conversationFromApi => map: " + map);
        // The request uses the lower-cased channel name, while the cache keys use the upper-cased
        // one.
        String channelName = this.channel.toLowerCase(Locale.ROOT);
        ChannelMapParams params = new ChannelMapParams(channelName, map);
        // The request runs on the background scheduler, and the results come back on the main
        // thread, where the handlers and the LiveData setValue calls must run.
        Disposable observer = ((io.reactivex.Single<RingoverApiResponse.ChannelConversationsResponse>) this.channelConversationsUseCase.createSingle(params))
                .observeOn(SchedulerProvider.mainThread()).subscribeOn(WorkerSchedulers.background)
                .doOnSubscribe(new ConversationFromApiLoadingHandler(this, withLoader)::invoke)
                .doAfterTerminate(() -> {
                    if (withLoader) {
                        this.loadingLiveData.setValue(Boolean.FALSE);
                    }
                    this.isLoadingPage = false;
                })
                .subscribe(new ConversationFromApiSuccessHandler(this)::invoke, new ConversationFromApiErrorHandler(this)::invoke);
        // Tracked in the composite so the request can be disposed together with the other
        // subscriptions.
        this.disposables.add(observer);
    }

    /**
     * Starts a full reload from offset 0, using the cached response when there is one and the API
     * otherwise.
     */
    public final void getConversations() {
        MulticastLogger logger = Loggers.multiLogger;
        boolean loading = this.isLoadingPage;
        String channel = this.channel;
        logger.debug("getConversations " + channel + " => updateState, loadPaging: " + loading);
        // Checked before any state is touched, so a call made during a load leaves the lists and
        // the offset unchanged.
        if (this.isLoadingPage) {
            return;
        }
        this.isLoadingPage = true;
        // Both lists are emptied and the offset reset before the data source is chosen, so the
        // cached or fetched page starts a fresh list.
        this.offset = 0;
        this.conversations.clear();
        this.rawConversations.clear();
        logger.debug("getConversations " + channel + " => query: null");
        String channelKey = channel.toUpperCase(Locale.ROOT);
        Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_CHANNEL_REQUEST_".concat(channelKey));
        RingoverApiResponse.ChannelConversationsResponse response;
        // The instanceof check also covers a null lookup, so a missing or different cached object
        // leads to the API path.
        if (cached instanceof RingoverApiResponse.ChannelConversationsResponse) {
            response = (RingoverApiResponse.ChannelConversationsResponse) cached;
        } else {
            response = null;
        }
        if (response != null) {
            // Replays the cached response through the same scheduler pattern as the API path; the
            // loading flag is cleared when the single-item stream completes.
            Disposable observer = Observable.just(response)
                    .observeOn(SchedulerProvider.mainThread()).subscribeOn(WorkerSchedulers.background)
                    .doOnSubscribe(new ConversationFromCacheLoadingHandler(this)::invoke)
                    .doOnComplete(() -> this.loadingLiveData.setValue(Boolean.FALSE))
                    .subscribe(new ConversationFromCacheSuccessHandler(this)::invoke, new ConversationFromCacheErrorHandler(this)::invoke);
            this.disposables.add(observer);
        }
        // Nothing cached for this channel: load from the API instead
        if (response == null) {
            conversationFromApi(true);
        }
    }

    @Override
    public final androidx.lifecycle.d0_2 getConversationsLiveData() {
        return this.conversationsLiveData;
    }

    @Override
    public final androidx.lifecycle.d0_2 getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @Override
    public final androidx.lifecycle.d0_2 getErrorLiveData() {
        return this.errorLiveData;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Delegates to the scope built in the constructor, so coroutines launched on this view
        // model share its job and dispatcher.
        return this.coroutineContext.getCoroutineContext();
    }

    public ChannelConversationsViewModel(Context context, String channel, MeViewModel meVM,
            GetChannelConversationsUseCase getChannelConversationsUseCase,
            GetPhoneContactsUseCase getPhoneContactsUseCase) {
        this.channel = channel;
        this.channelConversationsUseCase = getChannelConversationsUseCase;
        // With SupervisorJob, a failing child coroutine does not cancel its siblings;
        // Dispatchers.Main runs them on the UI thread.
        this.coroutineContext = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.conversationsLiveData = new androidx.lifecycle.d0_2();
        this.loadingLiveData = new androidx.lifecycle.d0_2();
        this.errorLiveData = new androidx.lifecycle.d0_2();
        this.disposables = new CompositeDisposable();
        this.conversations = new ArrayList<>();
        this.rawConversations = new ArrayList<>();
        // Each API page asks for 100 conversations.
        this.pageSize = 100;
        Loggers.multiLogger.debug("init => channel: ".concat(channel));
    }
}
