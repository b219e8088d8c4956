package com.rennotor.ringover.ui.conversations.external;

import android.content.Context;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.CreateConversationUseCase;
import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.business.TeamSocialServicesCallable;
import com.rennotor.ringover.ui.contacts.ImmediateListCallable;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;

/**
 * View model for starting an SMS conversation with an external number; the form, contact and event
 * streams are exposed through the base-class getters below.
 */
public final class NewConversationExternalViewModelImpl extends NewConversationExternalViewModel {

    public final Context context;
    public final CreateConversationUseCase createConversationUseCase;
    public final PostConversationMessageUseCase postConversationMessageUseCase;

    public MeViewModel meViewModel;

    public final androidx.lifecycle.d0_2 formState = new androidx.lifecycle.d0_2();
    public final androidx.lifecycle.d0_2 contactState = new androidx.lifecycle.d0_2();
    public final androidx.lifecycle.d0_2 events = new androidx.lifecycle.d0_2();

    /**
     * Every subscription started here is added to this container so onCleared can dispose them
     * together.
     */
    public final p9.a_2 disposables = new p9.a_2();
    
    public NewConversationExternalViewModelImpl(
        Context context, 
        CreateConversationUseCase createConversationUseCase,
        PostConversationMessageUseCase postConversationMessageUseCase
    ) {
        super();
        this.context = context;
        this.createConversationUseCase = createConversationUseCase;
        this.postConversationMessageUseCase = postConversationMessageUseCase;
    }

    @Override
    public final void onCleared() {
        // Disposes all pending contact lookups and conversation creations so no callback reaches a
        // cleared view model.
        disposables.d();
    }

    @Override
    public final androidx.lifecycle.x_2 getFormState() {
        // The getter names do not match what they return: this one hands out the form state.
        return formState;
    }

    @Override
    public final androidx.lifecycle.x_2 getContactState() {
        return contactState;
    }

    @Override
    public final androidx.lifecycle.x_2 getEvents() {
        return events;
    }

    /**
     * Seeds the form with the user's display name and first SMS-capable number; if no user is
     * loaded or no number can send SMS, the form stays empty.
     */
    @Override
    public final void initState(MeViewModel meViewModel) {
        cc.c_2.a.a("initState => ");
        this.meViewModel = meViewModel;
        final RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if(user != null) {
            // first number of the user that is allowed to send SMS
            OutputNumber outputNumber = null;
            for(Object item : meViewModel.getOutputNumbers()) {
                if(((OutputNumber) item).isCanSendSms) {
                    outputNumber = (OutputNumber) item;
                    break;
                }
            }
            if(outputNumber != null) {
                final String fromTitle;
                // Name falls back to whichever part is present, and to the unknown-contact label
                // when both are null.
                if(user.getFirstName() != null && user.getLastName() != null) {
                    fromTitle = AppUtils.concatThree(user.getFirstName(), " ", user.getLastName());
                } else if(user.getFirstName() == null && user.getLastName() != null) {
                    fromTitle = user.getLastName();
                } else if(user.getFirstName() != null && user.getLastName() == null) {
                    fromTitle = user.getFirstName();
                } else {
                    fromTitle = context.getString(R.string.unknown_contact); 
                }
                // the last argument tells which constructor parameters keep their defaults
                formState.i(new NewConversationState(fromTitle, outputNumber.number, 60));
            }
        }
    }

    /**
     * Updates the sender and re-evaluates sending, which needs both numbers; with no form yet a
     * new state is created holding only the number.
     */
    @Override
    public final void setFromNumber(String number) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("setFromNumber => number: ".concat(number));
        final NewConversationState payload = (NewConversationState) formState.d();
        if(payload != null) {
            payload.fromNumber = number;
            // Sending stays disabled until a recipient has also been set.
            payload.isSendEnabled = payload.toNumber != null;
            formState.i(payload);
        } else {
            final NewConversationState newPayload = new NewConversationState(null, number, 61);
            formState.i(newPayload);
        }
    }

    /**
     * Formats a dialed number as the recipient; if formatting fails or no form exists, a Done
     * event is emitted instead.
     */
    @Override
    public final void setDialerNumber(String number) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("setDialerNumber => number: ".concat(number));
        final RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Integer countryCode;
        if(user != null && (settings = user.getSettings()) != null) {
            countryCode = settings.getCc();
        } else {
            countryCode = null;
        }
        // The user's country code may be null, and the formatting call gets it as it is.
        final Pair formatted = retrofit2.d_2.n(context, number, countryCode, true, false, 32);
        if(formatted != null) {
            logger.a("setDialerNumber => formatted: " + formatted);
            final NewConversationState payload = (NewConversationState) formState.d();
            if(payload != null) {
                // A dialed number has no known contact, so the title always becomes the
                // unknown-contact label.
                payload.toTitle = context.getString(R.string.unknown_contact);
                String prettyNumber = null;
                final RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                if(currentUser != null) {
                    final RingoverApiResponse.UserSettingsResponse currentSettings = currentUser.getSettings();
                    if(currentSettings != null) {
                        final Integer currentCountryCode = currentSettings.getCc();
                        if(currentCountryCode != null) {
                            prettyNumber = retrofit2.d_2.q(context, (String) formatted.getSecond(), currentCountryCode.intValue());
                        }
                    }
                }
                // Stays null when the user has no country code, which leaves sending disabled
                // below only when fromNumber is also null.
                payload.toNumber = prettyNumber;
                payload.isSendEnabled = payload.fromNumber != null;
                formState.i(payload);
            } else {
                events.i(Done.INSTANCE);
            }
        } else {
            events.i(Done.INSTANCE);
        }
    }

    @Override
    public final void clickOnTo() {
        cc.c_2.a.a("clickOnTo => ");
        events.i(ToEvent.INSTANCE);
    }

    /**
     * Looks up the contact in the phone-contacts cache; if the cache holds no list, nothing
     * happens and no event is emitted.
     */
    @Override
    public final void setToContactPhone(long contactId) {
        cc.c_2.a.a(AppUtils.concatLong("setToContactPhone => contactId: ", contactId));
        final Object cachedContacts = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE");
        final List contacts;
        if(cachedContacts instanceof List) {
            contacts = (List) cachedContacts;
        } else {
            contacts = null;
        }
        if(contacts != null) {
            ImmediateListCallable contactsCallable = new ImmediateListCallable(6, contacts);
            // Work runs on the scheduler given to l, and results are observed on the one given to
            // h.
            io.reactivex.internal.operators.observable.c0_2 source = new io.reactivex.internal.operators.observable.o_2(contactsCallable)
                    .h(o9.c_2.a()).l(ca.e_2.b);
            GetCacheContactPhoneSuccessHandler onSubscribe = new GetCacheContactPhoneSuccessHandler(this);
            io.reactivex.functions.Consumer subscribeConsumer = onSubscribe;
            t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
            n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(source, subscribeConsumer, emptyAction, 1);
            // Clears the loading indicator when the stream terminates or is disposed.
            ClearLoadingRunnable clearLoading = new ClearLoadingRunnable(this, 0);
            b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
            GetCacheContactPhoneContactHandler onNext = new GetCacheContactPhoneContactHandler(contactId,
                    this);
            io.reactivex.functions.Consumer nextConsumer = onNext;
            io.reactivex.functions.Consumer errorConsumer = GetCacheContactPhoneErrorHandler.INSTANCE;
            LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer);
            try {
                // A NullPointerException is rethrown as it is; any other Throwable is wrapped,
                // because subscribe may only throw that type.
                observable.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, clearLoading));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            // Registered only after subscribe returns, so onCleared can dispose it.
            disposables.c(observer);
        }
    }

    /**
     * Like setToContactPhone, but it needs both the cached social services and the external
     * contacts; if either is missing, the call does nothing.
     */
    @Override
    public final void setToContactExternal(long contactId) {
        cc.a_2 logger = cc.c_2.a;
        logger.a(AppUtils.logAndStartBuilder(logger,
                AppUtils.concatLong("setToContactExternal => contactId: ", contactId), new Object[0],
                "getCacheContactExternal => contactId: ").append(contactId).toString());
        final CacheHelper cache = CacheHelper.instance;
        final Object cachedServices = cache.getObjectFromPath("SOCIAL_SERVICES");
        final RingoverApiResponse.TeamSocialServicesResponse socialService;
        if(cachedServices instanceof RingoverApiResponse.TeamSocialServicesResponse) {
            socialService = (RingoverApiResponse.TeamSocialServicesResponse) cachedServices;
        } else {
            socialService = null;
        }
        if(socialService != null) {
            TeamSocialServicesCallable servicesCallable = new TeamSocialServicesCallable(socialService, 6);
            io.reactivex.internal.operators.observable.o_2 servicesSource = new io.reactivex.internal.operators.observable.o_2(servicesCallable);
            final Object cachedContacts = cache.getObjectFromPath("CONTACTS_EXTERNAL");
            List contacts = null;
            if(cachedContacts instanceof List) {
                contacts = (List) cachedContacts;
            }
            if(contacts != null) {
                ImmediateListCallable contactsCallable = new ImmediateListCallable(7, contacts);
                // combines the social services with the cached external contacts
                io.reactivex.internal.operators.observable.c0_2 source = n9.f_2.e(servicesSource,
                        new io.reactivex.internal.operators.observable.o_2(contactsCallable),
                        GetCacheContactExternalCombiner.INSTANCE)
                        .h(o9.c_2.a()).l(ca.e_2.b);
                GetCacheContactExternalSuccessHandler onSubscribe = new GetCacheContactExternalSuccessHandler(this);
                io.reactivex.functions.Consumer subscribeConsumer = onSubscribe;
                t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                n9.f_2 observable = new io.reactivex.internal.operators.observable.e_2(source, subscribeConsumer, emptyAction, 1);
                // Mode 1 selects the loading-reset branch for external contacts.
                ClearLoadingRunnable clearLoading = new ClearLoadingRunnable(this, 1);
                b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                GetCacheContactExternalContactHandler onNext = new GetCacheContactExternalContactHandler(contactId,
                        this);
                io.reactivex.functions.Consumer nextConsumer = onNext;
                io.reactivex.functions.Consumer errorConsumer = GetCacheContactExternalErrorHandler.INSTANCE;
                LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer);
                try {
                    observable.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, clearLoading));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw AppUtils.toNullPointerException(e, e,
                            "Actually not, but can't throw other exceptions due to RS", e);
                }
                disposables.c(observer);
            }
        }
    }

    @Override
    public final void clickOnBack() {
        cc.c_2.a.a("clickOnBack => ");
        events.i(BackEvent.INSTANCE);
    }

    /**
     * The picker event fires for zero or several SMS-capable numbers, but not for exactly one,
     * since that number is already chosen by initState.
     */
    @Override
    public final void clickOnFrom() {
        cc.c_2.a.a("clickOnFrom => ");
        final ArrayList<OutputNumber> options = new ArrayList<>();
        for(Object item : meViewModel.getOutputNumbers()) {
            if(((OutputNumber) item).isCanSendSms) {
                options.add((OutputNumber) item);
            }
        }
        if(options.size() != 1) {
            events.i(new FromNumberOptionsEvent(options));
        }
    }

    /**
     * Only non-empty messages are sent, and only when the form allows sending; otherwise the call
     * is silently ignored.
     */
    @Override
    public final void clickOnPostMessage(String message) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("clickOnPostMessage => message: ".concat(message));
        final NewConversationState createPayload = (NewConversationState) formState.d();
        final boolean canSend = createPayload != null ? createPayload.isSendEnabled : false;
        if(message.length() > 0 && canSend) {
            logger.a("createNewConversation => message: ".concat(message));
            final NewConversationState payload = (NewConversationState) formState.d();
            if(payload != null) {
                final HashMap map = new HashMap<>();
                final String fromNumber = payload.fromNumber;
                final ErrorEvent error;
                if(fromNumber == null) {
                    error = new ErrorEvent("Ringover Error\ncreateNewConversation => Failed, You must have from number setted.");
                } else {
                    // the API expects the number as digits only
                    String strippedFrom = kotlin.text.m_2.f0(kotlin.text.m_2.f0(fromNumber, "-", ""), ".", "");
                    // Example: "+33 6-12.34" becomes "+33 612 34" once dashes and dots are
                    // removed, then "3361234" once non-digits are removed. Long.parseLong throws
                    // if nothing remains.
                    map.put("from_number", Long.parseLong(new Regex("[^\\d.]").replace(strippedFrom, "")));
                    final String toNumber = payload.toNumber;
                    if(toNumber == null) {
                        error = new ErrorEvent("Ringover Error\ncreateNewConversation => Failed, You must defined a number for field: to.");
                    } else {
                        logger.a("createNewConversation => toNumber: ".concat(toNumber));
                        Integer countryCode = null;
                        final RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                        if(user != null) {
                            final RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
                            if(settings != null) {
                                countryCode = settings.getCc();
                            }
                        }
                        // Numbers the SMS check rejects for the user's country end with an error
                        // event, not an API call.
                        if(!retrofit2.d_2.s(context, toNumber, countryCode)) {
                            error = new ErrorEvent("Ringover Error\ncreateNewConversation => Failed, can't send SMS to this number.");
                        } else {
                            map.put("to_number", Long.parseLong(retrofit2.d_2.j(toNumber)));
                            logger.a("createNewConversation => map: " + map);
                            // The conversation is created first; the success callback receives the
                            // message so it can be posted into the new conversation.
                            final d3.d_2 inputPayload = new d3.d_2(RingoverApiResponse.ConversationResponse.ConversationType.External,
                                    map);
                            io.reactivex.internal.operators.single.i_2 created = createConversationUseCase.createSingle(inputPayload)
                                    .d(o9.c_2.a()).h(ca.e_2.b);
                            CreateConversationLoadingHandler onCreated = new CreateConversationLoadingHandler(this);
                            io.reactivex.functions.Consumer createdMapper = onCreated;
                            io.reactivex.internal.operators.single.d_2 mapped = new io.reactivex.internal.operators.single.d_2(created,
                                    createdMapper, 1);
                            EmptyRunnable finallyAction = new EmptyRunnable();
                            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(mapped, finallyAction, 2);
                            CreateConversationSuccessHandler onSuccess = new CreateConversationSuccessHandler(this,
                                    message);
                            io.reactivex.functions.Consumer successConsumer = onSuccess;
                            CreateConversationErrorHandler onError = new CreateConversationErrorHandler(this);
                            io.reactivex.functions.Consumer errorConsumer = onError;
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                            single.f(observer);
                            disposables.c(observer);
                            // Returns early so the error event below is emitted only on validation
                            // failures.
                            return;
                        }
                    }
                }
                events.i(error);
            }
        }
    }
}
