/*
 * Backs the email compose screen of an omnichannel conversation. It builds a mutable
 * EmailComposeState from cached user email accounts and, when present, the recipients of the
 * answered message, then edits that state in place as the user types, adds or removes addresses
 * and attaches files. onAccountSelected has to run first, because it stores the conversation uuid,
 * message uuid and compose type (TYPE_NEW, TYPE_REPLY, TYPE_REPLY_ALL or TYPE_FORWARD) that later
 * steps read. onSend turns the state into a post request whose recipients depend on that type. It
 * then creates a new conversation first, uploads attachments before posting, or posts straight
 * away. Results reach the screen through three LiveData: the compose state, a sending flag and
 * navigation or error states.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.params.ChannelPostMessageParams;
import app.params.ConversationFileParams;
import app.params.CreateChannelConversationParams;
import com.rennotor.appcore.PersistenceManager;
import tagging.TaggingManager;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.conversations.PostChannelConversationMessageUseCase;
import com.rennotor.appcore.business.conversations.PostNewChannelConversationUseCase;
import com.rennotor.appcore.business.conversations.UploadConversationFileUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.omnichannel.ResponseCallable;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

public final class PostEmailViewModelImpl extends EmailViewModel {
    public final Context context;
    /**
     * Uuid of the conversation being answered, set by onAccountSelected; when it is null, no
     * cached conversation is looked up and no error is shown for it.
     */
    public String convUuId;
    /**
     * Conversation that messages are posted to. postConversationMessage and
     * uploadAttachmentsAndPost do nothing while it is null, and for TYPE_FORWARD its thread
     * subject becomes the "Fwd: " subject.
     */
    public RingoverApiResponse.ChannelConversationResponse conversation;
    /**
     * Constant channel name: upper-cased it builds the cache key "CONVERSATION_CHANNEL_MAIL", and
     * lower-cased ("mail") it goes into the create and post params.
     */
    public final String channelType = "MAIL";
    /**
     * Single compose state object; most handlers change its fields in place and then call setValue
     * again so observers see the change.
     */
    public final MutableLiveData<EmailComposeState> mailLiveData = new MutableLiveData<>();
    /**
     * True while a send is in progress; onSend raises it, and onAccountSelectorClosed and
     * onSelectFromAccount lower it.
     */
    public final MutableLiveData<Boolean> sendingLiveData = new MutableLiveData<>();
    /**
     * Carries the screen-level outcomes: ShowMessage errors, LoadingState, ErrorState, EmptyState
     * for a rejected address, CompletedState, RefreshingState, IdleState and CancelledState.
     */
    public final MutableLiveData<EmailUiState> navigationLiveData = new MutableLiveData<>();
    public MeViewModel meViewModel;
    /**
     * Message being answered or forwarded. Its mail recipients prefill "to" and "cc" in
     * publishComposeState and supply the "from" account in findAccountRecipientFrom; while it is
     * null, both find nothing.
     */
    public RingoverApiResponse.ChannelConversationMessageResponse messageResponse;
    /**
     * Uuid of the message being answered; onSend passes it into the request only for TYPE_FORWARD.
     */
    public String msgUuId;
    public final OAuthFromPersistentUseCase oauthUseCase;
    public final PostChannelConversationMessageUseCase postChannelMessageUseCase;
    public final PostNewChannelConversationUseCase postNewConversationUseCase;
    /**
     * Every Rx observer this class subscribes is passed to c() on this holder, and onCleared calls
     * its d().
     */
    public final p9.a_2 disposables = new p9.a_2();
    /**
     * The user's own email accounts, copied from the "EMAIL_ACCOUNTS" cache entry. They become the
     * "from" choices and exclude the user's own addresses from prefilled recipients.
     */
    public final ArrayList<RingoverApiResponse.UserEmailAccountResponse> userEmailAccounts = new ArrayList<>();
    /**
     * Compose mode string from onAccountSelected. Its value picks the prefilled recipients, the
     * subject and the recipient list that onSend builds.
     */
    public String type;
    public final UploadConversationFileUseCase uploadFileUseCase;

    public PostEmailViewModelImpl(Context context2, CallNotificationManager callNotificationManager, OAuthFromPersistentUseCase oAuthFromPersistentUseCase, PostChannelConversationMessageUseCase postChannelConversationMessageUseCase, PostNewChannelConversationUseCase postNewChannelConversationUseCase, UploadConversationFileUseCase uploadConversationFileUseCase, TaggingManager taggingManager) {
        super();
        this.context = context2;
        this.oauthUseCase = oAuthFromPersistentUseCase;
        this.postChannelMessageUseCase = postChannelConversationMessageUseCase;
        this.postNewConversationUseCase = postNewChannelConversationUseCase;
        this.uploadFileUseCase = uploadConversationFileUseCase;
    }

    /**
     * Static entry point that republishes the compose state for a given instance, so code holding
     * only the instance can trigger publishComposeState.
     */
    public static final void refreshMailState(PostEmailViewModelImpl postEmailViewModelImpl) {
        postEmailViewModelImpl.publishComposeState();
    }

    public static ArrayList toRecipientRequests(String recipientType, List list) {
        ArrayList requests = new ArrayList<>();
        if (list != null) {
            for (String address : (List<String>) list) {
                requests.add(new RingoverApiRequest.ConversationMailRecipientRequest("", address, recipientType));
            }
        }
        return requests;
    }

    /**
     * Checks length before the pattern, so "" returns false at once; any other string must fully
     * match Android's email address pattern.
     */
    public static boolean isValidEmail(String str) {
        return str.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * Rebuilds recipients, sender choices and subject from messageResponse, type and
     * userEmailAccounts, then publishes them. If a state already exists it is updated in place,
     * which keeps its body and attachments; otherwise a new EmailComposeState is created.
     */
    private final void publishComposeState() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse = this.messageResponse;
        if (channelConversationMessageResponse != null) {
            List<RingoverApiResponse.ChannelConversationMailRecipientResponse> mailRecipients = channelConversationMessageResponse.getMailRecipients();
            if (mailRecipients != null) {
                for (RingoverApiResponse.ChannelConversationMailRecipientResponse recipientResponse : mailRecipients) {
                    RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType recipientType = recipientResponse.getRecipientType();
                    // A null recipient type maps to -1 and falls to the default branch, so such
                    // recipients are dropped.
                    int index = recipientType == null ? -1 : WhenMappings.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType[recipientType.ordinal()];
                    String str;
                    switch (index) {
                        case 1:
                            // Type 1 recipients become "to" for every mode except forward. Each
                            // candidate must pass canAddRecipient, so the user's own addresses are
                            // never prefilled.
                            if (!Objects.equals(this.type, "TYPE_FORWARD")) {
                                str = recipientResponse.getRecipientAddress();
                                if (str != null && canAddRecipient(str)) {
                                    arrayList.add(str);
                                }
                            }
                            break;
                        case 2:
                            // Only a reply to all keeps the other "to" recipients
                            if ("TYPE_REPLY_ALL".equals(this.type)) {
                                str = recipientResponse.getRecipientAddress();
                                if (str != null && canAddRecipient(str)) {
                                    arrayList.add(str);
                                }
                            }
                            break;
                        case 3:
                            if ("TYPE_REPLY_ALL".equals(this.type)) {
                                str = recipientResponse.getRecipientAddress();
                                if (str != null && canAddRecipient(str)) {
                                    arrayList2.add(str);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        String currentType = this.type;
        // The cc field is shown for new and forwarded mails, or whenever prefilling found a cc
        // address. For example, a plain reply with no cc recipients hides it.
        boolean ccVisible = Objects.equals(currentType, "TYPE_NEW") || Objects.equals(currentType, "TYPE_FORWARD") || !arrayList2.isEmpty();
        ArrayList arrayList3 = new ArrayList();
        for (RingoverApiResponse.UserEmailAccountResponse next : this.userEmailAccounts) {
            arrayList3.add(new Recipient(next.getUuId(), next.getAccountMailName(), next.getAccountMailAddress()));
        }
        RingoverApiResponse.ChannelConversationResponse channelConversationResponse;
        String minus;
        // Only a forward gets a prefilled subject; for every other mode the subject is reset to
        // null here, even on an existing state.
        if (Objects.equals(this.type, "TYPE_FORWARD") && (channelConversationResponse = this.conversation) != null) {
            minus = "Fwd: " + channelConversationResponse.getThreadSubject();
        } else {
            minus = null;
        }
        MutableLiveData<EmailComposeState> mutableLiveData = this.mailLiveData;
        EmailComposeState state = mutableLiveData.getValue();
        // An existing state keeps its body and attachments. Its sender fields are refreshed from
        // the account list only when they are already set, so a null sender stays null.
        if (state != null) {
            state.subject = minus;
            if (state.fromAddress != null) {
                Recipient recipient2 = (Recipient) kotlin.collections.n_2.U(arrayList3);
                state.fromAddress = recipient2 != null ? recipient2.address : null;
            }
            if (state.fromUuId != null) {
                Recipient recipient3 = (Recipient) kotlin.collections.n_2.U(arrayList3);
                state.fromUuId = recipient3 != null ? recipient3.uuId : null;
            }
            state.from = arrayList3;
            state.to = arrayList;
            state.cc = arrayList2;
            state.isCcVisible = ccVisible;
        } else {
            Recipient recipient4 = (Recipient) kotlin.collections.n_2.U(arrayList3);
            String str4 = recipient4 != null ? recipient4.address : null;
            Recipient recipient5 = (Recipient) kotlin.collections.n_2.U(arrayList3);
            String str5 = recipient5 != null ? recipient5.uuId : null;
            state = new EmailComposeState(minus, arrayList3, arrayList, arrayList2, str4, str5, ccVisible);
        }
        // Publishing even an in-place update through setValue is what notifies observers of the
        // changed fields.
        mutableLiveData.setValue(state);
    }

    @Override
    public final void clearBcc() {
        Loggers.multiLogger.debug("onEmailBccLostFocus =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isBccTextViewVisible = false;
        }
    }

    @Override
    public final void clearCc() {
        Loggers.multiLogger.debug("onEmailCcLostFocus =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isCcTextViewVisible = false;
        }
    }

    @Override
    public final void clearTo() {
        Loggers.multiLogger.debug("onEmailToLostFocus =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isToTextViewVisible = false;
        }
    }

    @Override
    public final void onAccountSelected(MeViewModel meViewModel2, String str, String str2, String str3) {
        Loggers.multiLogger.debug("initState => convUuId: " + str + ", msgUuId: " + str2 + ", type: " + str3);
        this.meViewModel = meViewModel2;
        this.convUuId = str;
        this.msgUuId = str2;
        this.type = str3;
        CacheHelper cacheHelper = CacheHelper.instance;
        // Anything other than a List under "EMAIL_ACCOUNTS", including null, counts as no
        // accounts.
        Object objectFromPath = cacheHelper.getObjectFromPath("EMAIL_ACCOUNTS");
        List list2;
        if (objectFromPath instanceof List) {
            list2 = (List) objectFromPath;
        } else {
            list2 = null;
        }
        MutableLiveData<EmailUiState> mutableLiveData = this.navigationLiveData;
        boolean accountsFound = false;
        // The account list is cleared before copying, so a second call replaces the accounts
        // rather than adding duplicates.
        if (list2 != null) {
            this.userEmailAccounts.clear();
            this.userEmailAccounts.addAll((Collection) list2);
            publishComposeState();
            // With no conversation uuid, for example when composing a new mail, the lookup is
            // skipped and no error is raised.
            String str4 = this.convUuId;
            if (str4 != null) {
                String upperCase = this.channelType.toUpperCase(Locale.ROOT);
                // Builds the key "CONVERSATION_CHANNEL_MAIL" from the channel type and takes the
                // first cached conversation whose uuid equals convUuId.
                Object objectFromPath2 = cacheHelper.getObjectFromPath("CONVERSATION_CHANNEL_".concat(upperCase));
                List list;
                if (objectFromPath2 instanceof List) {
                    list = (List) objectFromPath2;
                } else {
                    list = null;
                }
                boolean conversationFound = false;
                if (list != null) {
                    Iterator it = ((Iterable) list).iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (Objects.equals(((RingoverApiResponse.ChannelConversationResponse) obj).getUuId(), str4)) {
                            break;
                        }
                    }
                    RingoverApiResponse.ChannelConversationResponse channelConversationResponse = (RingoverApiResponse.ChannelConversationResponse) obj;
                    if (channelConversationResponse != null) {
                        Loggers.multiLogger.debug("initState => get conversation from cached");
                        // The found conversation is wrapped in a callable and emitted through an
                        // Rx chain. GetCachedConversationStartedFunction runs on subscribe,
                        // GetChannelConversationFromCacheSuccess gets the value, and
                        // LoadingResetRunnable runs after termination.
                        ResponseCallable responseCallable = new ResponseCallable(channelConversationResponse, 2);
                        io.reactivex.internal.operators.observable.c0_2 scheduled = new io.reactivex.internal.operators.observable.o_2(responseCallable)
                                .h(o9.c_2.a()).l(ca.e_2.b);
                        FunctionConsumer onConversation = new FunctionConsumer(5, new GetCachedConversationStartedFunction(this));
                        t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                        n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(scheduled, onConversation, emptyAction, 1);
                        LoadingResetRunnable afterTerminate = new LoadingResetRunnable(this, 0);
                        b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                        FunctionConsumer onNext = new FunctionConsumer(6, new GetChannelConversationFromCacheSuccess(this));
                        FunctionConsumer onError = new FunctionConsumer(7, GetChannelConversationFromCacheErrorFunction.INSTANCE);
                        LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                        try {
                            observable.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, afterTerminate));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw AppUtils.toNullPointerException(e, e,
                                    "Actually not, but can't throw other exceptions due to RS", e);
                        }
                        // The observer is kept so onCleared can dispose it if the screen goes away
                        // before the cached value arrives.
                        this.disposables.c(observer);
                        conversationFound = true;
                    }
                }
                // Reached both when the cached list is absent and when no entry has the requested
                // uuid.
                if (!conversationFound) {
                    mutableLiveData.setValue(new ShowMessage("Ringover Error\ngetChannelConversationFromCache => Failed, conversation not found."));
                }
            }
            accountsFound = true;
        }
        // Reported only when the account list itself is missing, so it never appears together with
        // the conversation error.
        if (!accountsFound) {
            mutableLiveData.setValue(new ShowMessage("Ringover Error\ngetUserEmailAccountsFromCache => Failed, email account not found."));
        }
    }

    public final boolean canAddRecipient(String str) {
        Loggers.multiLogger.debug("canAddRecipient => address: ".concat(str));
        Iterable<RingoverApiResponse.UserEmailAccountResponse> iterable = this.userEmailAccounts;
        boolean found = false;
        // An empty account list skips the scan, and the result stays true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<RingoverApiResponse.UserEmailAccountResponse> it = iterable.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next().getAccountMailAddress(), str)) {
                    found = true;
                    break;
                }
            }
        }
        return !found;
    }

    /**
     * Finds which of the user's own accounts received the answered message, so that account can
     * send the reply. Recipients of types 1 to 3 are scanned in order, and the first address that
     * matches an account is returned as a "from" request. The result is null when messageResponse
     * is null or nothing matches.
     */
    public final RingoverApiRequest.ConversationMailRecipientRequest findAccountRecipientFrom() {
        RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse = this.messageResponse;
        Loggers.multiLogger.debug("findAccountRecipientFrom => mailRecipients: "
                + (channelConversationMessageResponse != null ? channelConversationMessageResponse.getMailRecipients() : null));
        RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse2 = this.messageResponse;
        if (channelConversationMessageResponse2 != null) {
            List<RingoverApiResponse.ChannelConversationMailRecipientResponse> mailRecipients = channelConversationMessageResponse2.getMailRecipients();
            if (mailRecipients != null) {
                for (RingoverApiResponse.ChannelConversationMailRecipientResponse recipientResponse : mailRecipients) {
                    RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType recipientType = recipientResponse.getRecipientType();
                    int index = recipientType == null ? -1 : WhenMappings.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType[recipientType.ordinal()];
                    // Recipients with any other mapped type, or a null type (-1), are never chosen
                    // as sender.
                    if (index != 1 && index != 2 && index != 3) {
                        continue;
                    }
                    String recipientAddress = recipientResponse.getRecipientAddress();
                    if (recipientAddress != null) {
                        Loggers.multiLogger.debug("findAccountRecipientFrom => " + recipientResponse);
                        Loggers.multiLogger.debug("isMeRecipient => address: ".concat(recipientAddress));
                        ArrayList<RingoverApiResponse.UserEmailAccountResponse> accounts = this.userEmailAccounts;
                        boolean isMe = false;
                        if (!(accounts instanceof Collection) || !accounts.isEmpty()) {
                            Iterator<RingoverApiResponse.UserEmailAccountResponse> it2 = accounts.iterator();
                            while (it2.hasNext()) {
                                if (Objects.equals(it2.next().getAccountMailAddress(), recipientAddress)) {
                                    isMe = true;
                                    break;
                                }
                            }
                        }
                        if (isMe) {
                            String recipientName = recipientResponse.getRecipientName();
                            return new RingoverApiRequest.ConversationMailRecipientRequest(recipientName == null ? "" : recipientName, recipientAddress, "from");
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final void onAccountSelectorClosed() {
        this.sendingLiveData.setValue(Boolean.FALSE);
        this.navigationLiveData.setValue(LoadingState.INSTANCE);
    }

    @Override
    public final void onAttachFile() {
        Loggers.multiLogger.debug("clickOnAddFiles =>");
        String str = this.channelType;
        if (str != null) {
            this.navigationLiveData.setValue(new ErrorState(str));
        }
    }

    @Override
    public final void onAttachmentAdded(Uri uri, String str) {
        Loggers.multiLogger.debug("addAttachedFile => uri: " + uri + ", name: " + str + ", state: " + this.mailLiveData.getValue());
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            String uuid = UUID.randomUUID().toString();
            AttachedFile2 attachedFile = new AttachedFile2(uuid, str, uri, ((kotlin.jvm.functions.Function0) new RemoveAttachedFileAction(this, uuid))::invoke);
            state.attachedFiles.add(attachedFile);
            this.mailLiveData.setValue(state);
        }
    }

    @Override
    public final void onBccFocusLost(String str) {
        Loggers.multiLogger.debug("clickOnAddBccAddress => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            if (isValidEmail(str)) {
                // Duplicates are not checked, so adding the same address twice gives two entries.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(state.bcc);
                arrayList.add(str);
                state.bcc = arrayList;
                this.mailLiveData.setValue(state);
            } else {
                this.navigationLiveData.setValue(EmptyState.INSTANCE);
            }
        }
    }

    public final void onBccToggle() {
        // Only logs; there is no state change.
        Loggers.multiLogger.debug("onResume =>");
    }

    @Override
    public final void onBccVisibilityToggle() {
        Loggers.multiLogger.debug("clickOnEmailBcc =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isToTextViewVisible = false;
            state.isCcTextViewVisible = false;
            state.isBccTextViewVisible = true;
            this.mailLiveData.setValue(state);
        }
    }

    @Override
    public final void onBodyCleared() {
        Loggers.multiLogger.debug("clickOnEmailTo =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isToTextViewVisible = true;
            state.isCcTextViewVisible = false;
            state.isBccTextViewVisible = false;
            this.mailLiveData.setValue(state);
        }
    }

    @Override
    public final void onCcFocusLost(String str) {
        Loggers.multiLogger.debug("clickOnAddCcAddress => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            if (isValidEmail(str)) {
                Loggers.multiLogger.debug("clickOnAddCcAddress => valid: ".concat(str));
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(state.cc);
                arrayList.add(str);
                state.cc = arrayList;
                this.mailLiveData.setValue(state);
            } else {
                this.navigationLiveData.setValue(EmptyState.INSTANCE);
            }
        }
    }

    @Override
    public final void onCcTextChanged(String str) {
        Loggers.multiLogger.debug("onMailSubjectChanged => text: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.subject = str;
        }
    }

    @Override
    public final void onCcVisibilityToggle() {
        Loggers.multiLogger.debug("clickOnBack =>");
        this.navigationLiveData.setValue(CompletedState.INSTANCE);
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void onSend() {
        Loggers.multiLogger.debug("clickOnPostEmail =>");
        // Raised before any request is built; it is lowered only through the callbacks that call
        // onAccountSelectorClosed or onSelectFromAccount.
        this.sendingLiveData.setValue(Boolean.TRUE);
        ArrayList arrayList2 = new ArrayList();
        String str2 = this.type;
        String str;
        // A forward alone sends msgUuId as the fourth request argument and is the only answer mode
        // that includes bcc.
        if ("TYPE_FORWARD".equals(str2)) {
            str = this.msgUuId;
            RingoverApiRequest.ConversationMailRecipientRequest fromRequest = findAccountRecipientFrom();
            if (fromRequest != null) {
                arrayList2.add(fromRequest);
            }
            EmailComposeState toState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("to", toState != null ? toState.to : null));
            EmailComposeState ccState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("cc", ccState != null ? ccState.cc : null));
            EmailComposeState bccState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("bcc", bccState != null ? bccState.bcc : null));
        } else if ("TYPE_REPLY".equals(str2)) {
            str = null;
            RingoverApiRequest.ConversationMailRecipientRequest fromRequest = findAccountRecipientFrom();
            if (fromRequest != null) {
                arrayList2.add(fromRequest);
            }
            EmailComposeState toState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("to", toState != null ? toState.to : null));
        } else if ("TYPE_NEW".equals(str2)) {
            str = null;
            EmailComposeState state = this.mailLiveData.getValue();
            if (state != null) {
                Iterator iterator = ((Iterable) state.from).iterator();
                Object obj;
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (Objects.equals(((Recipient) obj).uuId, state.fromUuId)) {
                        break;
                    }
                }
                Recipient recipient = (Recipient) obj;
                if (recipient != null) {
                    String address = recipient.address;
                    // The single address is wrapped into a list by l0_2.t before conversion, and a
                    // null address becomes "".
                    arrayList2.addAll(toRecipientRequests("from",
                            com.google.android.play.core.assetpacks.l0_2.t(address == null ? "" : address)));
                }
                arrayList2.addAll(toRecipientRequests("to", state.to));
                arrayList2.addAll(toRecipientRequests("cc", state.cc));
                arrayList2.addAll(toRecipientRequests("bcc", state.bcc));
            }
        } else {
            // Reply to all and unknown types answer from the own account to the "to" and "cc" recipients
            str = null;
            RingoverApiRequest.ConversationMailRecipientRequest fromRequest = findAccountRecipientFrom();
            if (fromRequest != null) {
                arrayList2.add(fromRequest);
            }
            EmailComposeState toState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("to", toState != null ? toState.to : null));
            EmailComposeState ccState = this.mailLiveData.getValue();
            arrayList2.addAll(toRecipientRequests("cc", ccState != null ? ccState.cc : null));
        }
        // Each send gets a new random UUID, so two taps produce two distinct requests.
        String uuId = UUID.randomUUID().toString();
        EmailComposeState bodyState = this.mailLiveData.getValue();
        String str11 = bodyState != null ? bodyState.body : null;
        EmailComposeState htmlState = this.mailLiveData.getValue();
        String body;
        String htmlBody;
        // The HTML part embeds the raw body inside a fixed XHTML template; a null body leaves both
        // the text and the HTML part null.
        if (htmlState != null && (body = htmlState.body) != null) {
            htmlBody = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\" name=\"viewport\">\n    <meta name=\"x-apple-disable-message-reformatting\">\n    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n    <meta content=\"telephone=no\" name=\"format-detection\">\n    <title></title>\n    <!--[if (mso 16)]>\n        <style type=\"text/css\">\n            a {text-decoration: none;}\n        </style>\n    <![endif]-->\n    <!--[if gte mso 9]><style>sup { font-size: 100% !important; }</style><![endif]-->\n    <!--[if gte mso 9]>\n        <xml>\n            <o:OfficeDocumentSettings>\n                <o:AllowPNG></o:AllowPNG>\n                <o:PixelsPerInch>96</o:PixelsPerInch>\n            </o:OfficeDocumentSettings>\n        </xml>\n    <![endif]-->\n</head>\n<body>"
                    + body + "</body></html>";
        } else {
            htmlBody = null;
        }
        // The request is built once here and reused by all three paths below, including the
        // new-conversation path, which hands it to its success callback.
        RingoverApiRequest.ChannelConversationPostMessageRequest channelConversationPostMessageRequest = new RingoverApiRequest.ChannelConversationPostMessageRequest(uuId,
                str11, htmlBody, str, arrayList2, null);
        // New mails must first create the conversation with the chosen account and subject; a
        // missing subject is sent as "".
        if (Objects.equals(this.type, "TYPE_NEW")) {
            EmailComposeState subjectState = this.mailLiveData.getValue();
            String str12;
            if (subjectState == null || (str12 = subjectState.subject) == null) {
                str12 = "";
            }
            EmailComposeState accountState = this.mailLiveData.getValue();
            if (accountState != null) {
                String accountUuId = accountState.fromUuId;
                // Without a chosen account uuid, nothing is subscribed and no request is sent.
                if (accountUuId != null) {
                    RingoverApiRequest.ChannelNewConversationRequest newConversationRequest = new RingoverApiRequest.ChannelNewConversationRequest(accountUuId,
                            str12, null, null);
                    String lowerCase = this.channelType.toLowerCase(Locale.ROOT);
                    CreateChannelConversationParams createParams = new CreateChannelConversationParams(lowerCase, newConversationRequest);
                    // The create call's result goes through observeOn and the wrapping operators,
                    // then succeeds into CreateChannelConversationSuccess, which receives the
                    // prepared message request, or fails into CreateChannelConversationError.
                    io.reactivex.internal.operators.single.i_2 createSingle = new io.reactivex.internal.operators.single.i_2(this.postNewConversationUseCase.createSingle(createParams).observeOn(o9.c_2.a()), ca.e_2.b, 1);
                    FunctionConsumer functionConsumer = new FunctionConsumer(11, CreateChannelConversationIgnoredResult.INSTANCE);
                    io.reactivex.internal.operators.single.d_2 withConsumer = new io.reactivex.internal.operators.single.d_2(createSingle,
                            functionConsumer, 1);
                    MarkReadRunnable markReadRunnable = new MarkReadRunnable(8);
                    n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withConsumer, markReadRunnable, 2);
                    FunctionConsumer onSuccess = new FunctionConsumer(12, new CreateChannelConversationSuccess(this,
                            channelConversationPostMessageRequest));
                    FunctionConsumer onError = new FunctionConsumer(13, new CreateChannelConversationError(this));
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.f(consumerSingleObserver);
                    this.disposables.c(consumerSingleObserver);
                }
            }
        } else {
            EmailComposeState filesState = this.mailLiveData.getValue();
            boolean posted = false;
            // Answers with attachments upload them first. An empty or missing attachment list, or
            // a missing state, falls through to a direct post.
            if (filesState != null) {
                ArrayList arrayList4 = filesState.attachedFiles;
                if (arrayList4 != null) {
                    if (!arrayList4.isEmpty()) {
                        uploadAttachmentsAndPost(channelConversationPostMessageRequest, arrayList4);
                    } else {
                        postConversationMessage(channelConversationPostMessageRequest);
                    }
                    posted = true;
                }
            }
            if (!posted) {
                postConversationMessage(channelConversationPostMessageRequest);
            }
        }
    }

    @Override
    public final void onFromChanged(String str) {
        Object obj;
        Loggers.multiLogger.debug("onChooseUserEmailAccount => accountUuId: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            Iterator it = ((Iterable) state.from).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Objects.equals(((Recipient) obj).uuId, str)) {
                    break;
                }
            }
            Recipient recipient = (Recipient) obj;
            if (recipient != null) {
                state.fromAddress = recipient.address;
                state.fromUuId = str;
                this.mailLiveData.setValue(state);
            }
        }
    }

    /**
     * Removes one matching bcc address and republishes; the state is republished even when the
     * address was not in the list.
     */
    public final void onRemoveEmailBcc(String str) {
        Loggers.multiLogger.debug("clickOnRemoveEmailBcc => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            // List.remove(Object) drops only the first equal entry, so an address added twice
            // needs two removals.
            if (state.bcc.contains(str)) {
                state.bcc.remove(str);
            }
            this.mailLiveData.setValue(state);
        }
    }

    /**
     * Same as onRemoveEmailBcc for the cc list: the first equal entry is removed, then the state
     * is always republished.
     */
    public final void onRemoveEmailCc(String str) {
        Loggers.multiLogger.debug("clickOnRemoveEmailCc => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            if (state.cc.contains(str)) {
                state.cc.remove(str);
            }
            this.mailLiveData.setValue(state);
        }
    }

    /**
     * Same as onRemoveEmailBcc for the to list: the first equal entry is removed, then the state
     * is always republished.
     */
    public final void onRemoveEmailTo(String str) {
        Loggers.multiLogger.debug("clickOnRemoveEmailTo => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            if (state.to.contains(str)) {
                state.to.remove(str);
            }
            this.mailLiveData.setValue(state);
        }
    }

    @Override
    public final void onSelectFromAccount() {
        this.sendingLiveData.setValue(Boolean.FALSE);
        this.navigationLiveData.setValue(IdleState.INSTANCE);
    }

    @Override
    public final void onDiscard() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel2 = this.meViewModel;
        if (meViewModel2 != null) {
            meViewModel2.refresh();
        }
    }

    @Override
    public final void onSubjectCleared() {
        Loggers.multiLogger.debug("clickOnEmailFrom =>");
        EmailComposeState state = this.mailLiveData.getValue();
        // The size check alone decides: with zero or one account, nothing is emitted.
        if (state != null && !state.from.isEmpty() && state.from.size() > 1) {
            this.navigationLiveData.setValue(RefreshingState.INSTANCE);
        }
    }

    @Override
    public final void onToFocusLost(String str) {
        Loggers.multiLogger.debug("clickOnAddToAddress => address: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            if (isValidEmail(str)) {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(state.to);
                arrayList.add(str);
                state.to = arrayList;
                this.mailLiveData.setValue(state);
            } else {
                this.navigationLiveData.setValue(EmptyState.INSTANCE);
            }
        }
    }

    @Override
    public final void onToTextChanged(String str) {
        Loggers.multiLogger.debug("onMailBodyChanged => text: ".concat(str));
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.body = str;
        }
    }

    @Override
    public final void onToVisibilityToggle() {
        Loggers.multiLogger.debug("clickOnEmailCc =>");
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.isToTextViewVisible = false;
            state.isCcTextViewVisible = true;
            state.isBccTextViewVisible = false;
            this.mailLiveData.setValue(state);
        }
    }

    @Override
    public final LiveData<EmailUiState> getBccState() {
        return this.navigationLiveData;
    }

    @Override
    public final LiveData<Boolean> getCcState() {
        return this.sendingLiveData;
    }

    @Override
    public final LiveData<EmailComposeState> getToState() {
        return this.mailLiveData;
    }

    /**
     * Tries to sign in again from the OAuth response kept by PersistenceManager.
     * OauthTokenRestoredFunction or OauthTokenErrorFunction handles the outcome, and with no
     * stored response the send attempt is ended through onSelectFromAccount.
     */
    public final void onAttachClicked() {
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        RingoverApiResponse.OAuthResponse response = PersistenceManager.getInstance().getOAuthResponse();
        boolean authenticating = false;
        if (response != null) {
            OAuthParams oAuthParams = new OAuthParams(response);
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(this.oauthUseCase.createSingle(oAuthParams).observeOn(o9.c_2.a()), ca.e_2.b, 1);
            FunctionConsumer onSuccess = new FunctionConsumer(3, new OauthTokenRestoredFunction(this));
            FunctionConsumer onError = new FunctionConsumer(4, new OauthTokenErrorFunction(this));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.f(observer);
            this.disposables.c(observer);
            authenticating = true;
        }
        if (!authenticating) {
            onSelectFromAccount();
        }
    }

    /** The typed body is kept in the form; it is sent with the next post. */
    @Override
    public final void onBodyChanged(String body) {
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.body = body;
        }
    }

    /** The typed subject is kept in the form; it is sent with the next post. */
    @Override
    public final void onSubjectChanged(String subject) {
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.subject = subject;
        }
    }

    /** The sender address typed in the form. */
    @Override
    public final void onFromAddressChanged(String address) {
        EmailComposeState state = this.mailLiveData.getValue();
        if (state != null) {
            state.fromAddress = address;
        }
    }

    /** Leaving the form closes the screen, as a finished post does. */
    @Override
    public final void onBackPressed() {
        this.navigationLiveData.setValue(CancelledState.INSTANCE);
    }

    /** After a lost session, signing in again from the stored token. */
    @Override
    public final void onRetry() {
        // Retrying reuses the stored-token sign-in, with its fallback to onSelectFromAccount when
        // no token is stored.
        onAttachClicked();
    }

    /**
     * Posts the prepared request to the current conversation on the "mail" channel.
     * PostConversationMessageSuccess or PostConversationMessageError gets the result. Nothing is
     * sent while conversation is null.
     */
    public final void postConversationMessage(RingoverApiRequest.ChannelConversationPostMessageRequest channelConversationPostMessageRequest) {
        Loggers.multiLogger.debug("postConversationMessage => request: " + channelConversationPostMessageRequest);
        RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
        if (channelConversationResponse != null) {
            String lowerCase = this.channelType.toLowerCase(Locale.ROOT);
            String uuId = channelConversationResponse.getUuId();
            ChannelPostMessageParams postParams = new ChannelPostMessageParams(lowerCase, uuId, channelConversationPostMessageRequest);
            // Same chain layout as the new-conversation path: observeOn, operators wrapping a
            // consumer and a runnable, then success and error consumers collected into
            // disposables.
            io.reactivex.internal.operators.single.i_2 h10 = new io.reactivex.internal.operators.single.i_2(this.postChannelMessageUseCase.createSingle(postParams).observeOn(o9.c_2.a()), ca.e_2.b, 1);
            FunctionConsumer functionConsumer = new FunctionConsumer(14, PostConversationMessageIgnoredResult.INSTANCE);
            io.reactivex.internal.operators.single.d_2 withConsumer = new io.reactivex.internal.operators.single.d_2(h10, functionConsumer, 1);
            MarkReadRunnable markReadRunnable = new MarkReadRunnable(9);
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withConsumer, markReadRunnable, 2);
            FunctionConsumer onSuccess = new FunctionConsumer(15, new PostConversationMessageSuccess(this));
            FunctionConsumer onError = new FunctionConsumer(16, new PostConversationMessageError(this));
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(onSuccess, onError);
            single.f(consumerSingleObserver);
            this.disposables.c(consumerSingleObserver);
        }
    }

    /**
     * Uploads one attachment per call. UploadFileCompletedFunction gets the uploaded file, the
     * request, ids and the rest of the list, so it can continue with the next file. When the list
     * is empty the message is posted directly. Nothing happens while there is no conversation or
     * no current user.
     */
    public final void uploadAttachmentsAndPost(RingoverApiRequest.ChannelConversationPostMessageRequest channelConversationPostMessageRequest, ArrayList arrayList) {
        RingoverApiResponse.ChannelConversationResponse channelConversationResponse = this.conversation;
        if (channelConversationResponse != null) {
            MeViewModel meViewModel2 = this.meViewModel;
            // The current user comes from MeViewModel's events LiveData; before any user value
            // exists, the upload is skipped entirely.
            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel2.getEventsLiveData().getValue();
            if (user != null) {
                if (arrayList.isEmpty()) {
                    postConversationMessage(channelConversationPostMessageRequest);
                    return;
                }
                // Upload the last file; the remaining ones are handled once it is done
                AttachedFile2 attachedFile = (AttachedFile2) kotlin.collections.n_2.Y(arrayList);
                // The remaining files go into a new list, so the caller's list is not shortened by
                // this step.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(arrayList);
                if (arrayList2.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList2.remove(com.google.android.play.core.assetpacks.l0_2.n(arrayList2));
                RingoverApiResponse.UserTeamResponse team = user.getTeam();
                long teamId;
                // A user without a team is sent with team id 0. For example, user 42 with no team
                // uploads with (teamId 0, userId 42).
                if (team != null) {
                    teamId = team.getId();
                } else {
                    teamId = 0L;
                }
                long userId = user.getId();
                String uuId = channelConversationResponse.getUuId();
                // The final true flag and the conversation uuid go into the upload params together
                // with the file URI and both ids.
                ConversationFileParams conversationFileParams = new ConversationFileParams(attachedFile.uri, teamId, userId, uuId, true);
                io.reactivex.Single upload = this.uploadFileUseCase.createSingle(conversationFileParams);
                io.reactivex.Scheduler scheduler = ca.e_2.b;
                io.reactivex.internal.operators.single.i_2 scheduled = new io.reactivex.internal.operators.single.i_2(upload.observeOn(scheduler), scheduler, 1);
                FunctionConsumer functionConsumer = new FunctionConsumer(8, UploadMessageContentIgnoredResult.INSTANCE);
                io.reactivex.internal.operators.single.d_2 withConsumer = new io.reactivex.internal.operators.single.d_2(scheduled, functionConsumer,
                        1);
                MarkReadRunnable markReadRunnable = new MarkReadRunnable(7);
                n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withConsumer, markReadRunnable, 2);
                // The same team id, user id and conversation uuid are passed on, so every
                // following upload in the chain uses values identical to this one.
                UploadFileCompletedFunction onUploaded = new UploadFileCompletedFunction(attachedFile,
                        channelConversationPostMessageRequest, teamId, userId, uuId, this, arrayList2);
                FunctionConsumer onSuccess = new FunctionConsumer(9, onUploaded);
                UploadFileErrorFunction onFailed = new UploadFileErrorFunction(this);
                FunctionConsumer onError = new FunctionConsumer(10, onFailed);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.f(observer);
                this.disposables.c(observer);
            }
        }
    }
}
