/*
 * Drives a conversation info screen. initState stores the user, the conversation id and the
 * channel. It builds a per-conversation cache folder that the images, PDFs and files components
 * share, and tells each component to load from it. It then starts background streams over
 * conversation lists cached in CacheHelper, and their results reach handlers on the main thread.
 * Screen state goes out through infoState (a ConversationHeaderState), loadingState (a Boolean)
 * and navigationState (action objects), and every subscription goes into one CompositeDisposable
 * that onCleared disposes. refreshMe, authenticateFromCache and getConversationFiles are further
 * entry points that reuse the same LiveData and disposables.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.params.GetConversationFilesParams;
import disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Single;
import schedulers.SchedulerProvider;
import errors.ErrorLogger;
import tagging.TaggingManager;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.account.FileDownloaderUseCase;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase;
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase;
import com.rennotor.appcore.business.conversations.GetConversationFilesUseCase;
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ContactNameResponse;
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse;
import com.rennotor.appcore.network.RingoverApiResponse.OAuthResponse;
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberFormatResponse;
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.conversations.components.ConversationEffect;
import com.rennotor.ringover.ui.conversations.components.ConversationViewMarker;
import com.rennotor.ringover.ui.conversations.components.MediaFilesViewVMImpl;
import com.rennotor.ringover.ui.conversations.components.MediaImagesViewVMImpl;
import com.rennotor.ringover.ui.conversations.components.MediaPdfsViewVMImpl;
import com.rennotor.ringover.ui.conversations.omnichannel.ResponseCallable;
import com.rennotor.ringover.ui.conversations.components.MediaViewModel;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ConversationInfoViewModel extends ConversationInfoViewModelBase {
    /**
     * The three media components are null until initState assigns them, and initState later casts
     * each one back to its concrete Impl class.
     */
    public ConversationViewMarker imagesComponent;
    public MediaViewModel pdfsComponent;

    public ConversationEffect filesComponent;
    /**
     * Channel name from initState, upper-cased with Locale.ROOT to build the cache key for channel
     * conversations.
     */
    public String conversationChannel;
    /**
     * When this is null, initState uses the uuid for the folder name and skips the internal
     * stream, and getConversationFiles does nothing.
     */
    public Long conversationId;
    /**
     * Kept only so refreshMe can ask it to refresh, and null before initState.
     */
    public MeViewModel meViewModel;
    /**
     * Gives the cache directory and the presence strings, and is passed as the first argument to
     * each media component.
     */
    public final Context context;
    /**
     * oauthUseCase backs authenticateFromCache and getConversationFilesUseCase backs
     * getConversationFiles.
     */
    public final OAuthFromPersistentUseCase oauthUseCase;
    public final GetConversationFilesUseCase getConversationFilesUseCase;
    public final FileDownloaderUseCase fileDownloaderUseCase;
    public final GetTeamMemberByIdUseCase getTeamMemberByIdUseCase;
    public final GetExternalContactByIdUseCase getExternalContactByIdUseCase;
    /**
     * Holds a ConversationHeaderState. The click handlers and finalizeConversationWithUser change
     * the current value in place and set it again so observers are notified.
     */
    public final MutableLiveData infoState = new MutableLiveData();
    /**
     * Boolean flag, set to FALSE after the internal stream ends and by showAuthError and
     * showContactError.
     */
    public final MutableLiveData loadingState = new MutableLiveData();
    /**
     * Receives navigation actions: ShowLoginAction, Cancelled and Loaded.
     */
    public final MutableLiveData navigationState = new MutableLiveData();
    /**
     * Every subscription started here goes into this composite, so one dispose in onCleared
     * cancels them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only stores dependencies, and no work starts until initState is called.
     */
    public ConversationInfoViewModel(Context context, OAuthFromPersistentUseCase oauthFromPersistentUseCase, GetConversationFilesUseCase getConversationFilesUseCase, FileDownloaderUseCase fileDownloaderUseCase, GetTeamMemberByIdUseCase getTeamMemberByIdUseCase, GetExternalContactByIdUseCase getExternalContactByIdUseCase, TaggingManager taggingManager) {
        this.context = context;
        this.oauthUseCase = oauthFromPersistentUseCase;
        this.getConversationFilesUseCase = getConversationFilesUseCase;
        this.fileDownloaderUseCase = fileDownloaderUseCase;
        this.getTeamMemberByIdUseCase = getTeamMemberByIdUseCase;
        this.getExternalContactByIdUseCase = getExternalContactByIdUseCase;
    }

    /**
     * The component getters return null until initState has run.
     */
    @Override
    public final ConversationEffect getFilesComponent() {
        return this.filesComponent;
    }

    @Override
    public final ConversationViewMarker getImagesComponent() {
        return this.imagesComponent;
    }

    @Override
    public final MediaViewModel getPdfsComponent() {
        return this.pdfsComponent;
    }

    @Override
    public final LiveData getNavigationState() {
        return this.navigationState;
    }

    @Override
    public final LiveData getInfoState() {
        return this.infoState;
    }

    @Override
    public final LiveData getLoadingState() {
        return this.loadingState;
    }

    /**
     * Must run before the media components or the cached streams exist. Calling it again builds
     * new components and adds more subscriptions to disposables.
     */
    @Override
    public final void initState(MeViewModel meViewModel, Long conversationId, String channel, String conversationUuid) {
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
        this.conversationId = conversationId;
        this.conversationChannel = channel;

        // The numeric id wins over the uuid. With id null and uuid "abc" the folder name is "abc",
        // and if both are null String.valueOf gives "null".
        Object conversationIdEffective = conversationId != null ? conversationId : conversationUuid;

        // Joins the segments with the platform separator. For example, id 42 gives
        // <cacheDir>/Conversations/42.
        String joined = TextUtils.join(String.valueOf(File.separatorChar),
                (Iterable) AssetPackUtils.asList(new String[]{
                        context.getCacheDir().getPath(),
                        "Conversations",
                        String.valueOf(conversationIdEffective)
                }));

        Context dir = context;

        // All three components share the same folder; the casts below must match these
        // constructors.
        this.imagesComponent = new MediaImagesViewVMImpl(dir, conversationId, conversationUuid, new File(joined));
        this.pdfsComponent = new MediaPdfsViewVMImpl(dir, conversationId, conversationUuid, new File(joined));
        this.filesComponent = new MediaFilesViewVMImpl(dir, conversationId, conversationUuid, new File(joined));
        // Each component reads what already exists in the shared folder right after it is built.
        ConversationViewMarker conversationViewMarker = this.imagesComponent;
        if (conversationViewMarker != null) {
            ((MediaImagesViewVMImpl) conversationViewMarker).getImagesFromPath();
        }
        MediaViewModel mediaViewModel = this.pdfsComponent;
        if (mediaViewModel != null) {
            ((MediaPdfsViewVMImpl) mediaViewModel).getPdfsFromPath();
        }
        ConversationEffect conversationEffect = this.filesComponent;
        if (conversationEffect != null) {
            ((MediaFilesViewVMImpl) conversationEffect).getFilesFromPath();
        }


        // The internal-conversation stream runs only when there is a numeric id and the
        // CONVERSATION_INTERNAL cache entry is a List. Otherwise nothing is subscribed and
        // loadingState is left as it was.
        if (conversationId != null) {
            conversationId.longValue();
            Object cache = CacheHelper.instance.getObjectFromPath("CONVERSATION_INTERNAL");
            // A missing entry or a value that is not a List gives null and skips the stream. The
            // cast does not check element types.
            List<ChannelConversationResponse> internalConversationsResponse = cache instanceof List ? (List) cache : null;
            if (internalConversationsResponse != null) {
                ConversationListCallable conversationListCallable = new ConversationListCallable(0, internalConversationsResponse);

                // subscribeOn applies to the whole upstream wherever it is placed, so the callable
                // runs on ErrorLogger.io while observeOn sends emissions to the main thread.
                Observable subscribeOn = Observable.fromCallable(conversationListCallable)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(ErrorLogger.io);

                // doOnSubscribe sits after subscribeOn, so this handler runs on the calling thread
                // at subscribe time, before the callable emits.
                InitStateAuthCompletedHandler conversationList2 = new InitStateAuthCompletedHandler(this);
                // Each ThrowableMapperConsumer in this class gets its own integer, 0 through 9,
                // together with its handler.
                ThrowableMapperConsumer resultConsumer = new ThrowableMapperConsumer(0, conversationList2);
                Observable getOrCreateInternalConversation = subscribeOn.doOnSubscribe(resultConsumer);

                // Loading ends with the stream, whether it completes or fails.
                Action conversationRunnable = () -> loadingState.setValue(Boolean.FALSE);

                // onNext goes to CachedConversationHandler with the numeric id and errors go to
                // CachedConversationErrorLogger. Completion and the onSubscribe callback do
                // nothing.
                CachedConversationHandler conversationList3 = new CachedConversationHandler(conversationId, this);
                ThrowableMapperConsumer onNextConsumer = new ThrowableMapperConsumer(1, conversationList3);
                ThrowableMapperConsumer onErrorConsumer = new ThrowableMapperConsumer(2, CachedConversationErrorLogger.INSTANCE);

                // LambdaObserver is itself a disposable, which is why it can be added to
                // disposables after subscribing.
                LambdaObserver lambdaObserverInternal = new LambdaObserver(onNextConsumer, onErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());

                try {
                    // doAfterTerminate is attached just before subscribe, so it runs after the
                    // observer's terminal callback.
                    getOrCreateInternalConversation.doAfterTerminate(conversationRunnable).subscribe(lambdaObserverInternal);

                } catch (NullPointerException nullPointerException) {
                    throw nullPointerException;
                } catch (Throwable exception) {
                    throw AppUtils.toNullPointerException(exception, exception, "Actually not, but can't throw other exceptions due to RS", exception);
                }

                // Tracked so that onCleared cancels it.
                disposables.add(lambdaObserverInternal);
            }
        }

        // The channel path needs both the uuid and the channel. It does not depend on the
        // numeric-id path, so both paths can run in one call.
        if (conversationUuid != null && conversationChannel != null) {
            CacheHelper cacheHelper = CacheHelper.instance;
            // Upper-casing uses Locale.ROOT so the key does not depend on the device locale. For
            // example, channel "sms" gives the key CONVERSATION_CHANNEL_SMS.
            String upperCase = conversationChannel.toUpperCase(Locale.ROOT);
            Object cache = cacheHelper.getObjectFromPath("CONVERSATION_CHANNEL_" + upperCase);
            List<ChannelConversationResponse> teamConversation = cache instanceof List ? (List) cache : null;
            if (teamConversation != null) {

                // first cached conversation whose uuid matches the requested one
                ChannelConversationResponse conversation = null;
                for (ChannelConversationResponse item : teamConversation) {
                    // Objects.equals accepts a cached item whose uuid is null. Such an item simply
                    // does not match, because conversationUuid is non-null here.
                    if (Objects.equals(item.getUuId(), conversationUuid)) {
                        conversation = item;
                        break;
                    }
                }

                // With no match, no stream starts and nothing is logged.
                if (conversation != null) {
                    Loggers.multiLogger.debug("initState => get conversation from cached");

                    ResponseCallable responseCallable = new ResponseCallable(conversation, 0);

                    // Same threading as the internal path: the callable runs on ErrorLogger.io and
                    // results arrive on the main thread.
                    Observable subscribeOn3 = Observable.fromCallable(responseCallable)
                            .observeOn(SchedulerProvider.mainThread())
                            .subscribeOn(ErrorLogger.io);

                    // The subscribe-time hook here is a no-op handler. This stream has no
                    // doAfterTerminate, so it never changes loadingState.
                    InitStateNoOpHandler conversationList5 = InitStateNoOpHandler.INSTANCE;
                    ThrowableMapperConsumer getConversationsSynchroCachedResultConsumer2 = new ThrowableMapperConsumer(3, conversationList5);

                    Observable getConversationsSynchroCachedResult2 = subscribeOn3.doOnSubscribe(getConversationsSynchroCachedResultConsumer2);

                    // onNext goes to ChannelConversationHandler and errors go to
                    // ChannelConversationErrorLogger.
                    ChannelConversationHandler conversationList6 = new ChannelConversationHandler(this);
                    ThrowableMapperConsumer onNextConsumer = new ThrowableMapperConsumer(4, conversationList6);
                    ThrowableMapperConsumer onErrorConsumer = new ThrowableMapperConsumer(5, ChannelConversationErrorLogger.INSTANCE);

                    LambdaObserver lambdaObserverCached = new LambdaObserver(onNextConsumer, onErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());

                    // Same rethrow rule as the internal path: NullPointerException passes through
                    // and other throwables are wrapped.
                    try {
                        getConversationsSynchroCachedResult2.subscribe(lambdaObserverCached);

                    } catch (NullPointerException nullPointerException) {
                        throw nullPointerException;
                    } catch (Throwable exception) {
                        throw AppUtils.toNullPointerException(exception, exception, "Actually not, but can't throw other exceptions due to RS", exception);
                    }

                    disposables.add(lambdaObserverCached);
                }
            }
        }
    }

    /**
     * Disposes the subscriptions from initState, authenticateFromCache and getConversationFiles,
     * so results that arrive later are not delivered to the handlers.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    @Override
    public final void onStop() {
    }

    /**
     * Beyond the error log, does nothing when initState has not stored a MeViewModel.
     */
    @Override
    public final void refreshMe() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            meViewModel.refresh();
        }
    }

    /**
     * Reuses the persisted OAuth response. When none is stored it goes straight to showAuthError,
     * which clears loading and asks for login.
     */
    @Override
    public final void authenticateFromCache() {
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        OAuthResponse authResponse = PersistenceManager.getInstance().getOAuthResponse();
        if (authResponse != null) {

            OAuthParams authenticateParams = new OAuthParams(authResponse);

            // The token exchange runs on ErrorLogger.io, and its success and error handlers run on
            // the main thread.
            Single subscribeOn = oauthUseCase.createSingle(authenticateParams).observeOn(SchedulerProvider.mainThread()).subscribeOn(ErrorLogger.io);

            // Success goes to OnLostTokenSuccessHandler and failure to OnLostTokenErrorHandler,
            // and both hold this view model.
            OnLostTokenSuccessHandler conversationList = new OnLostTokenSuccessHandler(this);
            ThrowableMapperConsumer onSuccessConsumer = new ThrowableMapperConsumer(6, conversationList);
            OnLostTokenErrorHandler conversationList2 = new OnLostTokenErrorHandler(this);
            ThrowableMapperConsumer onErrorConsumer = new ThrowableMapperConsumer(7, conversationList2);
            ConsumerSingleObserver lambdaObserver = new ConsumerSingleObserver(onSuccessConsumer, onErrorConsumer);
            subscribeOn.subscribe(lambdaObserver);
            CompositeDisposable disposables2 = this.disposables;
            disposables2.add(lambdaObserver);
        } else {
            showAuthError();
        }
    }

    /**
     * Clears the loading flag before posting the navigation action. LiveData.setValue must be
     * called on the main thread.
     */
    @Override
    public final void showAuthError() {
        this.loadingState.setValue(Boolean.FALSE);
        this.navigationState.setValue(ShowLoginAction.INSTANCE);
    }

    /**
     * Same as showAuthError but posts Cancelled instead of ShowLoginAction.
     */
    @Override
    public final void showContactError() {
        this.loadingState.setValue(Boolean.FALSE);
        this.navigationState.setValue(Cancelled.INSTANCE);
    }

    /**
     * Back is signalled by posting Loaded to navigationState.
     */
    @Override
    public final void onClickBack() {
        Loggers.multiLogger.debug("clickOnBack =>");
        this.navigationState.setValue(Loaded.INSTANCE);
    }

    /**
     * An existing header has only currentView changed and is set again so observers fire. With no
     * header yet, a new one is made with MEDIA_FILES and the other fields false or null.
     */
    @Override
    public final void onClickMediaFilesView() {
        Loggers.multiLogger.debug("clickOnMediaFilesView =>");
        MutableLiveData mutableLiveData = this.infoState;
        ConversationHeaderState conversationHeaderState = (ConversationHeaderState) mutableLiveData.getValue();

        if (conversationHeaderState != null) {
            conversationHeaderState.currentView = "MEDIA_FILES";
            mutableLiveData.setValue(conversationHeaderState);
        } else {
            mutableLiveData.setValue(new ConversationHeaderState("MEDIA_FILES", false, null, false, null, null, null, 254));
        }
    }

    /**
     * Same pattern as onClickMediaFilesView, but selects MEDIA_IMAGES.
     */
    @Override
    public final void onClickMediaImagesView() {
        Loggers.multiLogger.debug("clickOnMediaImagesView =>");
        MutableLiveData mutableLiveData = this.infoState;
        ConversationHeaderState conversationHeaderState = (ConversationHeaderState) mutableLiveData.getValue();

        if (conversationHeaderState != null) {
            conversationHeaderState.currentView = "MEDIA_IMAGES";
            mutableLiveData.setValue(conversationHeaderState);
        } else {
            mutableLiveData.setValue(new ConversationHeaderState("MEDIA_IMAGES", false, null, false, null, null, null, 254));
        }
    }

    /**
     * Same pattern as onClickMediaFilesView, but selects MEDIA_PDFS.
     */
    @Override
    public final void onClickMediaPdfsView() {
        Loggers.multiLogger.debug("clickOnMediaPdfsView =>");
        MutableLiveData mutableLiveData = this.infoState;
        ConversationHeaderState conversationHeaderState = (ConversationHeaderState) mutableLiveData.getValue();

        if (conversationHeaderState != null) {
            conversationHeaderState.currentView = "MEDIA_PDFS";
            mutableLiveData.setValue(conversationHeaderState);
        } else {
            mutableLiveData.setValue(new ConversationHeaderState("MEDIA_PDFS", false, null, false, null, null, null, 254));
        }
    }

    /**
     * Fills the header for a one-to-one conversation; a contact with no phone numbers gets no
     * number in the subtitle.
     */
    public final void finalizeConversationWithUser(ContactResponse contactResponse) {
        Loggers.multiLogger.debug(AppUtils.concatContactResponse("finalizeConversationWithUser => contact: ", contactResponse));

        boolean isRingover = contactResponse.isRingover();
        // Only the first phone number counts. For example, numbers [A, B] give A's E.164 form as
        // the subtitle, and a first number with no format also gives null.
        PhoneNumberResponse firstNumber = (PhoneNumberResponse) CollectionsKt.firstOrNull(contactResponse.getPhoneNumbers());

        PhoneNumberFormatResponse format = firstNumber != null ? firstNumber.getFormat() : null;
        String e164 = format != null ? format.getE164() : null;

        String description;
        String profilePicture;
        // For a Ringover contact the subtitle becomes localized presence text instead of the
        // number. The name line shows the formatted company.
        if (isRingover) {
            int presenceStringRes = ContactItemViewObjectMapper.INSTANCE.getPresenceStringRes(contactResponse.getPresence());
            e164 = this.context.getString(presenceStringRes);
            ContactNameResponse contactNameResponse = contactResponse.getName();
            description = contactNameResponse != null ? contactNameResponse.getFormattedCompany() : null;
            profilePicture = contactResponse.getProfilePicture();

        } else if (contactResponse.isLocal()) {
            profilePicture = contactResponse.getProfilePicture();
            ContactNameResponse contactNameResponse2 = contactResponse.getName();
            description = contactNameResponse2 != null ? contactNameResponse2.getFormattedCompany() : null;

        } else {
            description = contactResponse.getConcatName();
            profilePicture = null;
        }

        // userPhoneNumber holds description and becomes the header's userName.
        String userPhoneNumber = description;

        MutableLiveData mutableLiveData = this.infoState;
        ConversationHeaderState conversationHeaderState = (ConversationHeaderState) mutableLiveData.getValue();

        // An existing header keeps its currentView and gets the contact fields. Without one, a new
        // header starts on MEDIA_IMAGES.
        if (conversationHeaderState != null) {
            conversationHeaderState.isUserLocal = false;
            conversationHeaderState.isSingleConversation = true;
            conversationHeaderState.contact = contactResponse;
            conversationHeaderState.isUserRingover = isRingover;
            conversationHeaderState.userName = userPhoneNumber;
            conversationHeaderState.userPicture = profilePicture;
            conversationHeaderState.userSubtitle = e164;
        } else {
            conversationHeaderState = new ConversationHeaderState("MEDIA_IMAGES", true, contactResponse, isRingover, userPhoneNumber, e164, profilePicture, 16);
        }
        // Setting the same instance again still notifies observers.
        mutableLiveData.setValue(conversationHeaderState);
    }

    /**
     * Does nothing before initState or when the conversation has only a uuid, because both leave
     * conversationId null.
     */
    public final void getConversationFiles() {
        Number numberConversationId = this.conversationId;
        Loggers.multiLogger.debug("getConversationFiles => conversationId: " + numberConversationId);
        if (numberConversationId != null) {
            long longValue = numberConversationId.longValue();

            GetConversationFilesParams getFileParams = new GetConversationFilesParams(longValue);

            // The use case returns an Observable, so the success handler may be called more than
            // once, always on the main thread.
            Observable subscribeOn = this.getConversationFilesUseCase.createObservable(getFileParams).observeOn(SchedulerProvider.mainThread()).subscribeOn(ErrorLogger.io);

            GetConversationFilesSuccessHandler conversationList = new GetConversationFilesSuccessHandler(this);
            ThrowableMapperConsumer onNextConsumer = new ThrowableMapperConsumer(8, conversationList);
            GetConversationFilesErrorHandler conversationList2 = new GetConversationFilesErrorHandler(this);
            ThrowableMapperConsumer onErrorConsumer = new ThrowableMapperConsumer(9, conversationList2);
            LambdaObserver disposableObserver = new LambdaObserver(onNextConsumer, onErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            subscribeOn.subscribe(disposableObserver);

            // Each call adds one more subscription, and none is disposed until onCleared.
            CompositeDisposable disposables2 = this.disposables;
            disposables2.add(disposableObserver);
        }
    }
}
