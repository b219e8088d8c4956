/*
 * Backs the screen that starts a new WhatsApp conversation. It keeps a mutable ComposeState draft
 * in formState, publishes one-off outcomes through events, and runs use-case and cache lookups as
 * RxJava chains. initState must run first: it stores the MeViewModel that setDialerNumber reads
 * and sets channelType, which the send and template requests carry. The setters fill the sender,
 * recipient and template into the draft, and clickOnSend and clickOnTemplate read it back to build
 * requests. Each subscription subscribes on the io scheduler, delivers on the main thread, and is
 * added to disposables, which onCleared disposes.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import app.params.ChannelKeyParams;
import app.params.ChannelNumberParams;
import app.params.CreateChannelConversationParams;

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

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.single.d_2;
import io.reactivex.internal.operators.single.i_2;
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


public final class NewChannelConversationViewModelImpl extends NewChannelConversationViewModel {

    /**
     * One-off outcomes for the view. ErrorMessage, ItemsState and the ConversationsLoadingState
     * and ConversationsIdleState singletons are set here, always through setValue, which LiveData
     * only allows on the main thread.
     */
    public final MutableLiveData events;
    /**
     * The draft being composed. Setters change the current ComposeState in place and set the same
     * object again so observers are notified, or build a new one when none exists yet.
     */
    public final MutableLiveData<ComposeState> formState;
    /**
     * Collects every subscription this class starts so that onCleared can cancel them all in one
     * call.
     */
    public final CompositeDisposable disposables;
    public final Context context;
    public final RingoverApiService apiService;
    public final GetChannelInternalNumbersUseCase getChannelInternalNumbersUseCase;
    public final GetChannelNumberTemplatesUseCase getChannelNumberTemplatesUseCase;
    public final PostNewChannelConversationUseCase postNewChannelConversationUseCase;
    public final PostChannelConversationTemplateUseCase postChannelConversationTemplateUseCase;
    /**
     * Null until initState runs. setDialerNumber throws an uninitialized-property exception if it
     * reads this field before that.
     */
    public MeViewModel meViewModel;
    /**
     * Starts as the empty list so that clickOnFrom can call size() before any numbers have been
     * assigned.
     */
    public List internalNumbers;
    public final MutableLiveData numbersState;
    /**
     * Null until initState sets it to "whatsapp". clickOnSend and clickOnTemplate use an empty
     * string while it is still null.
     */
    public String channelType;

    /**
     * Every dependency must be non-null. The LiveData holders and the disposable container are
     * created here, so the getters never return null.
     */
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
        this.formState = new MutableLiveData<>();
        this.numbersState = new MutableLiveData();
        this.events = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        this.internalNumbers = EmptyList.INSTANCE;
    }

    /**
     * Hands out the mutable field only as read-only LiveData, so views can observe it but cannot
     * post to it.
     */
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

    @Override
    public final void initState(MeViewModel meViewModel, String number) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
        String channelKey = "WHATSAPP".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(channelKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.channelType = channelKey;
        ChannelKeyParams params = new ChannelKeyParams(channelKey);
        // The request runs on the io scheduler and its callbacks return on the main thread, where
        // LiveData setValue is allowed.
        Single single = this.getChannelInternalNumbersUseCase.createSingle(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        GetUserNumbersLoading onSubscribe = new GetUserNumbersLoading(this);
        CallbackForwarder subscribeConsumer = new CallbackForwarder(22, onSubscribe);
        d_2 withSubscribe = new d_2(single, subscribeConsumer, 1);
        ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 1);
        Single withReset = new i_2(withSubscribe, resetLoading, 2);
        GetUserNumbersResult onSuccess = new GetUserNumbersResult(this);
        CallbackForwarder successConsumer = new CallbackForwarder(23, onSuccess);
        GetUserNumbersError onError = new GetUserNumbersError(this);
        CallbackForwarder errorConsumer = new CallbackForwarder(24, onError);
        ConsumerSingleObserver result = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        withReset.subscribe(result);
        // Tracked so that a response arriving after onCleared does not reach a cleared view model.
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        disposables.add(result);
    }

    @Override
    public final void setDialerNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        MulticastLogger log = Loggers.multiLogger;
        log.debug("setDialerNumber => number: ".concat(number));
        Context context = this.context;
        MeViewModel meViewModel = this.meViewModel;
        String toNumber = null;
        Object result = null;
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Integer countryCode;
        // The country code comes from the signed-in user's settings. If the user or the settings
        // are not available yet, null is passed on instead.
        if (user != null && (settings = user.getSettings()) != null) {
            countryCode = settings.getCc();
        } else {
            countryCode = null;
        }
        // A null pair marks the number as unusable: result then stays null, and the invalid-number
        // event is posted at the end.
        Pair pair = retrofit2.d_2.n(context, number, countryCode, true, false, 32);
        if (pair != null) {
            log.debug("setDialerNumber => formatted: " + pair);
            MutableLiveData formState = this.formState;
            ComposeState state = (ComposeState) formState.getValue();
            Unit unit = Unit.INSTANCE;
            Unit updated;
            // When a draft exists, the title becomes the unknown-contact label and the recipient
            // number is set, then the same object is set again so observers see the change.
            if (state != null) {
                state.toTitle = context.getString(R.string.unknown_contact);
                MeViewModel currentMe = this.meViewModel;
                if (currentMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                    throw null;
                }
                RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) currentMe.getEventsLiveData().getValue();
                RingoverApiResponse.UserSettingsResponse currentSettings;
                Integer cc;
                String formatted;
                // The recipient is derived from the pair's second element only when the user has a
                // country code. Without one, toNumber becomes null even though the pair was valid.
                if (currentUser != null && (currentSettings = currentUser.getSettings()) != null
                        && (cc = currentSettings.getCc()) != null) {
                    int intValue = cc.intValue();
                    formatted = retrofit2.d_2.q(context, (String) pair.getSecond(), intValue);
                } else {
                    formatted = null;
                }
                state.toNumber = formatted;
                formState.setValue(state);
                updated = unit;
            } else {
                updated = null;
            }
            // When there is no draft yet, a new ComposeState is built with only the label and the
            // number, derived the same way.
            if (updated == null) {
                String name = context.getString(R.string.unknown_contact);
                MeViewModel currentMe = this.meViewModel;
                if (currentMe == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                    throw null;
                }
                RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) currentMe.getEventsLiveData().getValue();
                if (currentUser != null) {
                    RingoverApiResponse.UserSettingsResponse currentSettings = currentUser.getSettings();
                    if (currentSettings != null) {
                        Integer cc = currentSettings.getCc();
                        if (cc != null) {
                            int intValue = cc.intValue();
                            toNumber = retrofit2.d_2.q(context, (String) pair.getSecond(), intValue);
                            result = toNumber;
                        }
                    }
                }
                // 115 is the default-argument mask: only the contact name and number are given
                formState.setValue(new ComposeState(null, null, name, toNumber, 115));
            }
            // Any non-null pair counts as success, so the error below fires only when the helper
            // returned null.
            result = unit;
        }
        if (result == null) {
            this.events.setValue(new ErrorMessage("Number is invalid"));
        }
    }

    @Override
    public final void setFromNumber(long number) {
        Loggers.multiLogger.debug(AppUtils.concatLong("setFromNumber => number: ", number));
        MutableLiveData formState = this.formState;
        ComposeState value = (ComposeState) formState.getValue();
        Unit updated;
        // fromOri keeps the raw number used in requests and fromNumber keeps the display form; for
        // example, 33612345678 is shown as "+33612345678".
        if (value != null) {
            value.fromOri = number;
            value.fromNumber = AppUtils.concatLong("+", number);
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

    @Override
    public final void setNumberTemplate(String templateId, String data) {
        Intrinsics.checkNotNullParameter(templateId, "uuId");
        Loggers.multiLogger.debug(AppUtils.concatFour("setNumberTemplate => uuId: ", templateId, ", data: ", data));
        MutableLiveData formState = this.formState;
        ComposeState value = (ComposeState) formState.getValue();
        // A template choice is dropped when no draft exists yet. data is stored as given, without
        // a null check.
        if (value != null) {
            value.templateId = templateId;
            value.templateData = data;
            formState.setValue(value);
        }
    }

    @Override
    public final void setToContactExternal(long contactId) {
        MulticastLogger log = Loggers.multiLogger;
        log.debug(AppUtils.logAndStartBuilder(log,
                AppUtils.concatLong("setToContactExternal => contactId: ", contactId), new Object[0],
                "getCacheContactExternal => contactId: ").append(contactId).toString());
        // Both cache entries must be present with the expected types. If SOCIAL_SERVICES or
        // CONTACTS_EXTERNAL is missing or of another type, the method ends silently, with no event
        // and no loading callback.
        CacheHelper cacheHelper = CacheHelper.instance;
        Object cached = cacheHelper.getObjectFromPath("SOCIAL_SERVICES");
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
            Object cachedContacts = cacheHelper.getObjectFromPath("CONTACTS_EXTERNAL");
            if (cachedContacts instanceof List) {
                contacts = (List) cachedContacts;
            }
            if (contacts != null) {
                ImmediateListCallable contactsCallable = new ImmediateListCallable(9, contacts);
                // zip pairs the single social-services emission with the single contacts emission,
                // so the combiner runs exactly once, with both cached values.
                Observable source = Observable.zip(sourceA,
                        new ObservableFromCallable(contactsCallable),
                        new TwoArgFunction(GetCacheContactExternalCombine.INSTANCE,
                        16)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                GetCacheContactExternalLoading onSubscribe = new GetCacheContactExternalLoading(this);
                CallbackForwarder subscribeConsumer = new CallbackForwarder(28, onSubscribe);
                t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                n9.f_2 withLifecycle = new io.reactivex.internal.operators.observable.e_2(source, subscribeConsumer, emptyAction, 1);
                ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 3);
                b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                // contactId is bound into the result callback, which receives the value the
                // combiner produced.
                GetCacheContactExternalResult onNext = new GetCacheContactExternalResult(contactId,
                        this);
                CallbackForwarder nextConsumer = new CallbackForwarder(29, onNext);
                FunctionConsumer errorConsumer = new FunctionConsumer(0, GetCacheContactExternalError.INSTANCE);
                LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // subscribes with an after-terminate hook that resets the loading state
                try {
                    withLifecycle.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, resetLoading));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                CompositeDisposable disposables = this.disposables;
                Intrinsics.checkNotNullParameter(disposables, "disposables");
                // Tracked like every other chain, so onCleared also cancels this cache lookup.
                disposables.add(observer);
            }
        }
    }

    @Override
    public final void setToContactPhone(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("setToContactPhone => contactId: ", contactId));
        Object result = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE");
        List it = result instanceof List ? (List) result : null;
        // Without a cached CONTACTS_PHONE list nothing happens. Unlike setToContactExternal, this
        // path does not need the social-services cache.
        if (it == null) {
            return;
        }
        ImmediateListCallable contactsCallable = new ImmediateListCallable(10, it);
        // fromCallable emits the cached list once, so the result callback runs at most once per
        // call, on the main thread.
        Observable source = new ObservableFromCallable(contactsCallable)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        GetCacheContactPhoneLoading onSubscribe = new GetCacheContactPhoneLoading(this);
        FunctionConsumer subscribeConsumer = new FunctionConsumer(3, onSubscribe);
        t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
        n9.f_2 withLifecycle = new io.reactivex.internal.operators.observable.e_2(source, subscribeConsumer, emptyAction, 1);
        ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 5);
        b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
        GetCacheContactPhoneResult onNext = new GetCacheContactPhoneResult(contactId,
                this);
        FunctionConsumer nextConsumer = new FunctionConsumer(4, onNext);
        FunctionConsumer errorConsumer = new FunctionConsumer(5, GetCacheContactPhoneError.INSTANCE);
        LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // subscribes with an after-terminate hook that resets the loading state
        try {
            withLifecycle.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, resetLoading));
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

    @Override
    public final void onCleared() {
        // Cancels every tracked subscription. Any disposable added to the container after this
        // point is disposed by it at once.
        disposables.dispose();
    }

    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack => ");
        // Only signals the view through events, using the shared ConversationsLoadingState
        // instance; the draft is left as it is.
        this.events.setValue(ConversationsLoadingState.instance);
    }

    @Override
    public final void clickOnFrom() {
        Loggers.multiLogger.debug("clickOnFrom => ");
        // With exactly one internal number there is nothing to pick, so no event is posted. An
        // empty list still posts an empty ItemsState.
        if (this.internalNumbers.size() == 1) {
            return;
        }
        ArrayList numbers = new ArrayList<>();
        // Collects each number as a Long in list order; for example, numbers 33100000001 and
        // 33100000002 give ItemsState([33100000001, 33100000002]).
        for (RingoverApiResponse.ChannelInternalNumbersResponse it : (List<RingoverApiResponse.ChannelInternalNumbersResponse>) this.internalNumbers) {
            numbers.add(Long.valueOf(it.getNumber()));
        }
        this.events.setValue(new ItemsState(numbers));
    }

    @Override
    public final void clickOnSend() {
        MulticastLogger log = Loggers.multiLogger;
        log.debug("clickOnSend => ");
        log.debug("createChannelConversation =>");
        LiveData formState = this.formState;
        ComposeState state = (ComposeState) formState.getValue();
        String toNumber = null;
        // fromOri is sent rather than the display fromNumber, so the request carries the bare
        // digits without the plus sign.
        Long from = (state != null) ? state.fromOri : null;
        ComposeState state1 = (ComposeState) formState.getValue();
        String fallbackChannel = "";
        if (state1 != null) {
            String rawNumber = state1.toNumber;
            if (rawNumber != null) {
                // Dashes and dots are removed first, then the regex drops any other non-digit, so
                // "+33 6-12.34" becomes "3361234". The leading plus is lost, and a value with no
                // digits becomes an empty string that is still sent.
                String stripped = StringsKt.replace(StringsKt.replace(rawNumber, "-", "", false), ".", "", false);
                toNumber = new Regex("[^\\d.]").replace(stripped, "");
            }
        }
        // If either the sender or the recipient is missing, the method returns quietly and posts
        // no error, unlike clickOnTemplate.
        if (from != null) {
            long fromNumber = from.longValue();
            if (toNumber != null) {
                RingoverApiRequest.ChannelNewConversationRequest request = new RingoverApiRequest.ChannelNewConversationRequest(null,
                        null, String.valueOf(fromNumber), toNumber);
                String channel;
                // channelType falls back to an empty string when initState has not run yet.
                CreateChannelConversationParams params = new CreateChannelConversationParams((channel = this.channelType) != null ? channel : fallbackChannel, request);
                Single single = this.postNewChannelConversationUseCase.createSingle(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                CreateChannelConversationLoading onSubscribe = new CreateChannelConversationLoading(this);
                CallbackForwarder subscribeConsumer = new CallbackForwarder(19, onSubscribe);
                d_2 withSubscribe = new d_2(single, subscribeConsumer,
                        1);
                ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 0);
                Single withReset = new i_2(withSubscribe, resetLoading, 2);
                CreateChannelConversationSuccess onSuccess = new CreateChannelConversationSuccess(this);
                CallbackForwarder successConsumer = new CallbackForwarder(20, onSuccess);
                CreateChannelConversationError onError = new CreateChannelConversationError(this);
                CallbackForwarder errorConsumer = new CallbackForwarder(21, onError);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                // The subscription goes to disposables, the same as in initState, so no callback
                // runs after onCleared.
                withReset.subscribe(observer);
                CompositeDisposable disposables = this.disposables;
                Intrinsics.checkNotNullParameter(disposables, "disposables");
                disposables.add(observer);
            }
        }
    }

    @Override
    public final void clickOnTemplate() {
        Loggers.multiLogger.debug("clickOnTemplate => ");
        ComposeState state = (ComposeState) this.formState.getValue();
        Long from;
        Unit requested;
        // Templates are looked up per sender number, so fromOri must be chosen first; otherwise
        // the ErrorMessage below asks the user for it.
        if (state != null && (from = state.fromOri) != null) {
            long fromNum = from.longValue();
            String channel;
            ChannelNumberParams params = new ChannelNumberParams((channel = this.channelType) == null ? "" : channel, fromNum);
            Single single = this.getChannelNumberTemplatesUseCase.createSingle(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            GetNumberTemplatesLoading onSubscribe = new GetNumberTemplatesLoading(this);
            CallbackForwarder subscribeConsumer = new CallbackForwarder(25, onSubscribe);
            d_2 withSubscribe = new d_2(single, subscribeConsumer, 1);
            ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(this, 2);
            Single withReset = new i_2(withSubscribe, resetLoading, 2);
            GetNumberTemplatesResult onSuccess = new GetNumberTemplatesResult(this);
            CallbackForwarder successConsumer = new CallbackForwarder(26, onSuccess);
            GetNumberTemplatesError onError = new GetNumberTemplatesError(this);
            CallbackForwarder errorConsumer = new CallbackForwarder(27, onError);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            withReset.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            Intrinsics.checkNotNullParameter(disposables, "disposables");
            disposables.add(observer);
            // Marks that the request started, which is what stops the error below.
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
        // Posts the shared ConversationsIdleState instance; the draft is left as it is.
        this.events.setValue(ConversationsIdleState.instance);
    }
}
