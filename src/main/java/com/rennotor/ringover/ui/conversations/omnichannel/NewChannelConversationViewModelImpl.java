package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import app.params.ChannelKeyParams;
import app.params.ChannelNumberParams;
import app.params.CreateChannelConversationParams;
import functions.EmptyConsumer;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.GetChannelInternalNumbersUseCase;
import com.rennotor.appcore.business.conversations.GetChannelNumberTemplatesUseCase;
import com.rennotor.appcore.business.conversations.PostChannelConversationTemplateUseCase;
import com.rennotor.appcore.business.conversations.PostNewChannelConversationUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.TeamSocialServicesCallable;
import com.rennotor.ringover.business.TwoArgFunction;
import com.rennotor.ringover.ui.contacts.ImmediateListCallable;
import com.bumptech.glide.EmptyFunctions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.DoOnEachObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleConsumerOperator;
import io.reactivex.internal.operators.single.SingleOperator;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import retrofit2.PhoneNumbers;

/**
 * View model for starting a new channel conversation: it keeps the compose form, the sender
 * numbers and one-shot UI events in LiveData, and every subscription it starts is added to
 * disposables so onCleared can cancel it.
 */
public final class NewChannelConversationViewModelImpl extends CallLogDetailsViewModelImpl {

    public final MutableLiveData events;
    public final MutableLiveData formState;
    public final CompositeDisposable disposables;
    public final Context context;
    public final RingoverApiService apiService;
    public final GetChannelInternalNumbersUseCase getChannelInternalNumbersUseCase;
    public final GetChannelNumberTemplatesUseCase getChannelNumberTemplatesUseCase;
    public final PostNewChannelConversationUseCase postNewChannelConversationUseCase;
    public final PostChannelConversationTemplateUseCase postChannelConversationTemplateUseCase;
    public MeViewModel meViewModel;
    /**
     * Starts as an empty list rather than null, so clickOnFrom can call size() and iterate before
     * the numbers have loaded.
     */
    public List internalNumbers;
    public final MutableLiveData numbersState;
    /**
     * Null until initState runs; clickOnSend and clickOnTemplate pass an empty string in its place
     * in that case.
     */
    public String channelType;

    public NewChannelConversationViewModelImpl(Context context, RingoverApiService apiService, GetChannelInternalNumbersUseCase getChannelInternalNumbersUseCase, GetChannelNumberTemplatesUseCase getChannelNumberTemplatesUseCase, PostNewChannelConversationUseCase postNewChannelConversationUseCase, PostChannelConversationTemplateUseCase postChannelConversationTemplateUseCase) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "service");
        Intrinsics.checkNotNullParameter(getChannelInternalNumbersUseCase, "getChannelInternalNumbersUseCase");
        Intrinsics.checkNotNullParameter(getChannelNumberTemplatesUseCase, "getChannelNumberTemplatesUseCase");
        Intrinsics.checkNotNullParameter(postNewChannelConversationUseCase, "postNewChannelConversationUseCase");
        Intrinsics.checkNotNullParameter(postChannelConversationTemplateUseCase, "postChannelConversationTemplateUseCase");
        this.context = context;
        this.apiService = apiService;
        this.getChannelInternalNumbersUseCase = getChannelInternalNumbersUseCase;
        this.getChannelNumberTemplatesUseCase = getChannelNumberTemplatesUseCase;
        this.postNewChannelConversationUseCase = postNewChannelConversationUseCase;
        this.postChannelConversationTemplateUseCase = postChannelConversationTemplateUseCase;
        this.formState = new MutableLiveData();
        this.numbersState = new MutableLiveData();
        this.events = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        this.internalNumbers = EmptyList.INSTANCE;
    }

    @Override
    public final LiveData getNumbersState() {
        return this.numbersState;
    }

    @Override
    public final LiveData getEvents() {
        return this.events;
    }

    @Override
    public final LiveData getFormState() {
        return this.formState;
    }

    /**
     * Must run before setDialerNumber, because that method throws if meViewModel is still unset.
     * The channel is always "whatsapp" here, whatever the caller passes, and the number argument
     * is ignored.
     */
    @Override
    public final void initState(MeViewModel meViewModel, String number) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
        // Locale.ROOT keeps the lowercasing independent of the device language, so the key is
        // "whatsapp" under every locale.
        String channelKey = "WHATSAPP".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.channelType = channelKey;
        ChannelKeyParams params = new ChannelKeyParams(channelKey);
        // subscribeOn moves the request itself onto the io scheduler, and observeOn delivers its
        // result on the main thread, where LiveData.setValue is allowed.
        SingleOperator single = this.getChannelInternalNumbersUseCase.execute(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        NewChannelConversationViewModelImpl$getUserNumbers$1 onSubscribe = new NewChannelConversationViewModelImpl$getUserNumbers$1(this);
        CallbackForwarder subscribeConsumer = new CallbackForwarder(22, onSubscribe);
        SingleConsumerOperator withSubscribe = new SingleConsumerOperator(single, subscribeConsumer, 1);
        ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 1);
        // The loading reset is attached after the subscribe hook, so it runs once the request
        // ends, whether it succeeds or fails.
        Single withReset = new SingleOperator(withSubscribe, resetLoading, 2);
        NewChannelConversationViewModelImpl$getUserNumbers$3 onSuccess = new NewChannelConversationViewModelImpl$getUserNumbers$3(this);
        CallbackForwarder successConsumer = new CallbackForwarder(23, onSuccess);
        NewChannelConversationViewModelImpl$getUserNumbers$4 onError = new NewChannelConversationViewModelImpl$getUserNumbers$4(this);
        CallbackForwarder errorConsumer = new CallbackForwarder(24, onError);
        ConsumerSingleObserver result = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        withReset.subscribe(result);
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        // Registered so that onCleared disposes of the request if the view model goes away before
        // it finishes.
        disposables.add(result);
    }

    /**
     * Parses the typed number using the user's country code and stores a formatted version in the
     * form as the recipient. An unparsable number only posts an error event.
     */
    @Override
    public final void setDialerNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        MulticastLogger log = Loggers.multiLogger;
        log.debug("setDialerNumber => number: ".concat(number));
        Context context = this.context;
        MeViewModel meViewModel = this.meViewModel;
        String toNumber = null;
        Object result = null;
        // meViewModel is assigned only in initState, so this method must not be called before it.
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getUser().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Integer countryCode;
        if (user != null && (settings = user.getSettings()) != null) {
            countryCode = settings.getCc();
        } else {
            countryCode = null;
        }
        // countryCode may be null when the user or their settings are not loaded yet; the parse
        // then runs without a default country.
        Pair pair = PhoneNumbers.parsePhoneNumber(context, number, countryCode, true, false, 32);
        if (pair != null) {
            log.debug("setDialerNumber => formatted: " + pair);
            MutableLiveData formState = this.formState;
            ComposeState state = (ComposeState) formState.getValue();
            Unit unit = Unit.INSTANCE;
            Unit updated;
            if (state != null) {
                state.toName = context.getString(R.string.unknown_contact);
                MeViewModel currentMe = this.meViewModel;
                if (currentMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                    throw null;
                }
                RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) currentMe.getUser().getValue();
                RingoverApiResponse.UserSettingsResponse currentSettings;
                Integer cc;
                String formatted;
                // Without a country code, formatting is skipped and toNumber becomes null even
                // though parsing succeeded, so clickOnSend will not send.
                if (currentUser != null && (currentSettings = currentUser.getSettings()) != null
                        && (cc = currentSettings.getCc()) != null) {
                    int intValue = cc.intValue();
                    formatted = PhoneNumbers.formatPhoneNumber(context, (String) pair.getSecond(), intValue);
                } else {
                    formatted = null;
                }
                state.toNumber = formatted;
                formState.setValue(state);
                updated = unit;
            } else {
                updated = null;
            }
            // No form state exists yet, so a fresh ComposeState is created that holds only the
            // contact name and number.
            if (updated == null) {
                String name = context.getString(R.string.unknown_contact);
                MeViewModel currentMe = this.meViewModel;
                if (currentMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                    throw null;
                }
                RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) currentMe.getUser().getValue();
                if (currentUser != null) {
                    RingoverApiResponse.UserSettingsResponse currentSettings = currentUser.getSettings();
                    if (currentSettings != null) {
                        Integer cc = currentSettings.getCc();
                        if (cc != null) {
                            int intValue = cc.intValue();
                            toNumber = PhoneNumbers.formatPhoneNumber(context, (String) pair.getSecond(), intValue);
                            result = toNumber;
                        }
                    }
                }
                // 115 is the default-argument mask: only the contact name and number are given
                formState.setValue(new ComposeState(null, null, name, toNumber, 115));
            }
            // Any successful parse counts as success here, even when formatting gave null, so the
            // error event fires only when the parse itself fails.
            result = unit;
        }
        if (result == null) {
            this.events.setValue(new ErrorMessage("Number is invalid"));
        }
    }

    /**
     * Sets the sender number and a display label formed by prefixing "+"; for example, 33123456789
     * becomes "+33123456789".
     */
    @Override
    public final void setFromNumber(long number) {
        Loggers.multiLogger.debug(AppUtils.concatLong("setFromNumber => number: ", number));
        MutableLiveData formState = this.formState;
        ComposeState value = (ComposeState) formState.getValue();
        Unit updated;
        if (value != null) {
            value.fromOri = number;
            value.fromLabel = AppUtils.concatLong("+", number);
            formState.setValue(value);
            updated = Unit.INSTANCE;
        } else {
            updated = null;
        }
        if (updated == null) {
            // 124 is the default-argument mask: only the sender number and its label are given
            formState.setValue(new ComposeState(number, AppUtils.concatLong("+", number), null, null, 124));
        }
    }

    /**
     * Has no effect while the form state is empty: a template is only stored on a form that
     * already exists.
     */
    @Override
    public final void setNumberTemplate(String templateId, String data) {
        Intrinsics.checkNotNullParameter(templateId, "uuId");
        Loggers.multiLogger.debug(AppUtils.concatFour("setNumberTemplate => uuId: ", templateId, ", data: ", data));
        MutableLiveData formState = this.formState;
        ComposeState value = (ComposeState) formState.getValue();
        if (value != null) {
            value.templateUuid = templateId;
            value.templateData = data;
            formState.setValue(value);
        }
    }

    /**
     * Looks up an external contact from cached social services and cached contacts. If either
     * cache entry is missing or has the wrong type, nothing happens and no event is posted.
     */
    @Override
    public final void setToContactExternal(long contactId) {
        MulticastLogger log = Loggers.multiLogger;
        log.debug(AppUtils.logAndStartBuilder(log,
                AppUtils.concatLong("setToContactExternal => contactId: ", contactId), new Object[0],
                "getCacheContactExternal => contactId: ").append(contactId).toString());
        CacheHelper cacheHelper = CacheHelper.instance;
        Object cached = cacheHelper.get("SOCIAL_SERVICES");
        List contacts = null;
        RingoverApiResponse.TeamSocialServicesResponse socialServices;
        if (cached instanceof RingoverApiResponse.TeamSocialServicesResponse) {
            socialServices = (RingoverApiResponse.TeamSocialServicesResponse) cached;
        } else {
            socialServices = null;
        }
        if (socialServices != null) {
            TeamSocialServicesCallable socialServicesCallable = new TeamSocialServicesCallable(socialServices, 7);
            ObservableFromCallable sourceA = new ObservableFromCallable(socialServicesCallable);
            Object cachedContacts = cacheHelper.get("CONTACTS_EXTERNAL");
            if (cachedContacts instanceof List) {
                contacts = (List) cachedContacts;
            }
            if (contacts != null) {
                ImmediateListCallable contactsCallable = new ImmediateListCallable(9, contacts);
                // zip pairs the single cached social-services value with the single cached contact
                // list, so the combining function and onNext each run once.
                ObservableSubscribeOn source = Observable.zip(sourceA,
                        new ObservableFromCallable(contactsCallable),
                        new TwoArgFunction(NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$1.INSTANCE,
                        16)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$2 onSubscribe = new NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$2(this);
                CallbackForwarder subscribeConsumer = new CallbackForwarder(28, onSubscribe);
                Action emptyAction = EmptyFunctions.EMPTY_ACTION;
                Observable withLifecycle = new ObservableDoOnLifecycle(source, subscribeConsumer, emptyAction, 1);
                ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 3);
                EmptyConsumer emptyConsumer = EmptyFunctions.EMPTY_CONSUMER;
                NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$4 onNext = new NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$4(contactId,
                        this);
                CallbackForwarder nextConsumer = new CallbackForwarder(29, onNext);
                FunctionConsumer errorConsumer = new FunctionConsumer(0, NewChannelConversationViewModelImpl$getCacheContactExternal$1$1$5.INSTANCE);
                LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer);
                // subscribes with an after-terminate hook that resets the loading state
                try {
                    withLifecycle.subscribeActual(new DoOnEachObserver(observer, emptyConsumer, emptyConsumer, emptyAction, resetLoading));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                CompositeDisposable disposables = this.disposables;
                Intrinsics.checkNotNullParameter(disposables, "disposables");
                disposables.add(observer);
            }
        }
    }

    /**
     * Same flow as setToContactExternal, but it uses only the cached phone contacts. A missing or
     * non-list cache entry returns without an event.
     */
    @Override
    public final void setToContactPhone(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("setToContactPhone => contactId: ", contactId));
        Object result = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE");
        List it = result instanceof List ? (List) result : null;
        if (it == null) {
            return;
        }
        ImmediateListCallable contactsCallable = new ImmediateListCallable(10, it);
        ObservableSubscribeOn source = new ObservableFromCallable(contactsCallable)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        NewChannelConversationViewModelImpl$getCacheContactPhone$1$2 onSubscribe = new NewChannelConversationViewModelImpl$getCacheContactPhone$1$2(this);
        FunctionConsumer subscribeConsumer = new FunctionConsumer(3, onSubscribe);
        Action emptyAction = EmptyFunctions.EMPTY_ACTION;
        Observable withLifecycle = new ObservableDoOnLifecycle(source, subscribeConsumer, emptyAction, 1);
        ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 5);
        EmptyConsumer emptyConsumer = EmptyFunctions.EMPTY_CONSUMER;
        NewChannelConversationViewModelImpl$getCacheContactPhone$1$4 onNext = new NewChannelConversationViewModelImpl$getCacheContactPhone$1$4(contactId,
                this);
        FunctionConsumer nextConsumer = new FunctionConsumer(4, onNext);
        FunctionConsumer errorConsumer = new FunctionConsumer(5, NewChannelConversationViewModelImpl$getCacheContactPhone$1$5.INSTANCE);
        LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer);
        // subscribes with an after-terminate hook that resets the loading state
        try {
            withLifecycle.subscribeActual(new DoOnEachObserver(observer, emptyConsumer, emptyConsumer, emptyAction, resetLoading));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS",
                    e);
        }
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        disposables.add(observer);
    }

    /**
     * Cancels every pending request and cache lookup, so no callback updates LiveData after the
     * view model has been cleared.
     */
    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack => ");
        this.events.setValue(ConversationsLoadingState.instance);
    }

    /**
     * With exactly one internal number there is nothing to choose, so no picker event is posted.
     * An empty list still posts an empty picker.
     */
    @Override
    public final void clickOnFrom() {
        Loggers.multiLogger.debug("clickOnFrom => ");
        if (this.internalNumbers.size() == 1) {
            return;
        }
        ArrayList numbers = new ArrayList<>();
        for (RingoverApiResponse.ChannelInternalNumbersResponse it : (List<RingoverApiResponse.ChannelInternalNumbersResponse>) this.internalNumbers) {
            numbers.add(Long.valueOf(it.getNumber()));
        }
        this.events.setValue(new ConversationsItemsState(numbers));
    }

    /**
     * Sends only when both a sender and a recipient are set; otherwise it returns silently without
     * any event.
     */
    @Override
    public final void clickOnSend() {
        MulticastLogger log = Loggers.multiLogger;
        log.debug("clickOnSend => ");
        log.debug("createChannelConversation =>");
        LiveData formState = this.formState;
        ComposeState state = (ComposeState) formState.getValue();
        String toNumber = null;
        Long from = (state != null) ? state.fromOri : null;
        ComposeState state1 = (ComposeState) formState.getValue();
        String fallbackChannel = "";
        if (state1 != null) {
            String rawNumber = state1.toNumber;
            if (rawNumber != null) {
                // The dashes and dots are removed first, and then the regex drops every remaining
                // character that is not a digit, so "+33 6-12.34" becomes "3361234".
                String stripped = StringsKt.replace(StringsKt.replace(rawNumber, "-", ""), ".", "");
                toNumber = new Regex("[^\\d.]").replace(stripped, "");
            }
        }
        if (from != null) {
            long fromNumber = from.longValue();
            if (toNumber != null) {
                RingoverApiRequest.ChannelNewConversationRequest request = new RingoverApiRequest.ChannelNewConversationRequest(null,
                        null, String.valueOf(fromNumber), toNumber);
                String channel;
                CreateChannelConversationParams params = new CreateChannelConversationParams((channel = this.channelType) != null ? channel : fallbackChannel, request);
                SingleOperator single = this.postNewChannelConversationUseCase.execute(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                NewChannelConversationViewModelImpl$createChannelConversation$1$1$1 onSubscribe = new NewChannelConversationViewModelImpl$createChannelConversation$1$1$1(this);
                CallbackForwarder subscribeConsumer = new CallbackForwarder(19, onSubscribe);
                SingleConsumerOperator withSubscribe = new SingleConsumerOperator(single, subscribeConsumer,
                        1);
                ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 0);
                Single withReset = new SingleOperator(withSubscribe, resetLoading, 2);
                NewChannelConversationViewModelImpl$createChannelConversation$1$1$3 onSuccess = new NewChannelConversationViewModelImpl$createChannelConversation$1$1$3(this);
                CallbackForwarder successConsumer = new CallbackForwarder(20, onSuccess);
                NewChannelConversationViewModelImpl$createChannelConversation$1$1$4 onError = new NewChannelConversationViewModelImpl$createChannelConversation$1$1$4(this);
                CallbackForwarder errorConsumer = new CallbackForwarder(21, onError);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                withReset.subscribe(observer);
                CompositeDisposable disposables = this.disposables;
                Intrinsics.checkNotNullParameter(disposables, "disposables");
                disposables.add(observer);
            }
        }
    }

    /**
     * Templates depend on the sender number, so a sender must be chosen first; without one, an
     * error event is posted instead of making the request.
     */
    @Override
    public final void clickOnTemplate() {
        Loggers.multiLogger.debug("clickOnTemplate => ");
        ComposeState state = (ComposeState) this.formState.getValue();
        Long from;
        Unit requested;
        if (state != null && (from = state.fromOri) != null) {
            long fromNum = from.longValue();
            String channel;
            ChannelNumberParams params = new ChannelNumberParams((channel = this.channelType) == null ? "" : channel, fromNum);
            SingleOperator single = this.getChannelNumberTemplatesUseCase.execute(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            NewChannelConversationViewModelImpl$getNumberTemplates$1$1 onSubscribe = new NewChannelConversationViewModelImpl$getNumberTemplates$1$1(this);
            CallbackForwarder subscribeConsumer = new CallbackForwarder(25, onSubscribe);
            SingleConsumerOperator withSubscribe = new SingleConsumerOperator(single, subscribeConsumer, 1);
            ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 2);
            Single withReset = new SingleOperator(withSubscribe, resetLoading, 2);
            NewChannelConversationViewModelImpl$getNumberTemplates$1$3 onSuccess = new NewChannelConversationViewModelImpl$getNumberTemplates$1$3(this);
            CallbackForwarder successConsumer = new CallbackForwarder(26, onSuccess);
            NewChannelConversationViewModelImpl$getNumberTemplates$1$4 onError = new NewChannelConversationViewModelImpl$getNumberTemplates$1$4(this);
            CallbackForwarder errorConsumer = new CallbackForwarder(27, onError);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            withReset.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            Intrinsics.checkNotNullParameter(disposables, "disposables");
            disposables.add(observer);
            requested = Unit.INSTANCE;
        } else {
            requested = null;
        }
        if (requested == null) {
            this.events.setValue(new ErrorMessage("Please select your WhatsApp number before."));
        }
    }

    @Override
    public final void clickOnTo() {
        Loggers.multiLogger.debug("clickOnTo => ");
        this.events.setValue(ConversationsIdleState.instance);
    }
}
