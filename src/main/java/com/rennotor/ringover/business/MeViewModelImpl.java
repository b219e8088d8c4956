/*
 * Holds the signed-in user's profile for the screens that observe it, and turns that profile into
 * the list of caller IDs the dialer offers. The user enters through onAuthenticated, refresh or
 * refreshMeFromCache. Each path funnels into meLiveData, and onAuthenticated also rebuilds
 * outputNumbers first. The query methods then read those two pieces of state, so they answer
 * false, null or nothing until a user has been published. Every RxJava subscription is added to
 * one CompositeDisposable, which onCleared disposes. logout wipes caches, preferences and the
 * voicemail file, and asks the server to drop the push registration.
 */
package com.rennotor.ringover.business;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.g4_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import actions.EmptyAction;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import appsupport.TaskRunnable;
import consumers.ConsumerAction;
import crashreporting.CrashReporter;
import disposables.CompositeDisposable;
import format.MessageFormatter;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import runnables.SwitchingTask;
import sanitizing.KeySanitizer;
import schedulers.SchedulerProvider;
import tagging.TaggingManager;
import workers.WorkerSchedulers;
import topics.TopicContinuation;
import workers.BackgroundWorker;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.CoreApplication;
import com.rennotor.appcore.business.auth.AppVersionParams;
import com.rennotor.appcore.business.auth.DeletePushRegisterUseCase;
import com.rennotor.appcore.business.me.GetMeUseCase;
import com.rennotor.appcore.business.me.UpdateMeParams;
import com.rennotor.appcore.business.me.UpdateMeUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.SwitchingConsumer;
import com.rennotor.ringover.service.TokenCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.LambdaObserver;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Calls setValue on MutableLiveData, which Android requires to happen on the main thread, so
 * onAuthenticated and any code reached from the main-thread observers must stay there.
 */
public final class MeViewModelImpl extends MeViewModel {
    public final Context context;

    public final GetMeUseCase getMeUseCase;
    public final DeletePushRegisterUseCase deletePushRegisterUseCase;
    public final UpdateMeUseCase updateMeUseCase;
    public final TaggingManager taggingManager;

    /**
     * Current user profile and the single source the query methods read; null until
     * onAuthenticated or a refresh handler sets it.
     */
    public final MutableLiveData<RingoverApiResponse.UserResponse> meLiveData = new MutableLiveData<>();
    /**
     * Loading-state stream handed out by getLoadingState.
     */
    public final MutableLiveData stateLiveData = new MutableLiveData();
    /**
     * One-shot outcome stream handed out by getToastLiveData; onAuthenticated posts
     * OnAuthenticateOk.INSTANCE or a new NoUserError here.
     */
    public final MutableLiveData resultLiveData = new MutableLiveData();
    /**
     * Caller-ID choices, rebuilt in place by buildOutputNumbers; getOutputNumbers hands out this
     * same instance, so holders see later rebuilds.
     */
    public final ArrayList<OutputNumber> outputNumbers = new ArrayList<>();

    /**
     * Collects every subscription made here so onCleared can cancel the in-flight requests
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MeViewModelImpl(
            Context context,
            GetMeUseCase getMeUseCase,
            UpdateMeUseCase updateMeUseCase,
            DeletePushRegisterUseCase deletePushRegisterUseCase,
            TaggingManager taggingManager
    ) {
        super();

        this.context = context;
        this.getMeUseCase = getMeUseCase;
        this.updateMeUseCase = updateMeUseCase;
        this.deletePushRegisterUseCase = deletePushRegisterUseCase;
        this.taggingManager = taggingManager;
    }

    //region LifeCycle
    @Override
    public final void onCleared() {
        Loggers.multiLogger.debug("onCleared => MeViewModelImpl");
        // Disposing cancels any pending refresh, field update or push unregistration, so their
        // handlers never touch this cleared model.
        disposables.dispose();
    }

    @Override
    public final boolean isAuthenticated() {
        // True only when a user is loaded, the messages permission is on, and at least one number
        // has sms true plus display or write equal to 1.
        RingoverApiResponse.UserResponse response = meLiveData.getValue();
        boolean isMessages = false;
        boolean isSms = false;

        if (response != null) {
            // hasOutputNumbers returns the user's messages permission flag, not whether the list
            // is empty.
            isMessages = hasOutputNumbers();
            for (RingoverApiResponse.PhoneNumberResponse phoneNumber : response.getNumbers()) {
                Boolean sms = phoneNumber.isSms();
                // A null sms flag counts as false; the loop stops at the first qualifying number.
                if ((sms != null ? sms : false)
                        && (phoneNumber.isSmsDisplay() == 1 || phoneNumber.isSmsWrite() == 1)) {
                    isSms = true;
                    break;
                }
            }
        }

        return isMessages && isSms;
    }

    @Override
    public final void onAuthenticated(@NonNull RingoverApiResponse.AuthResponse authResponse, @Nullable RingoverApiResponse.UserResponse userResponse) {
        MulticastLogger logger = Loggers.multiLogger;

        //clear
        AuthSession session = AuthSession.INSTANCE;
        logger.debug("clearCodeVerifier =>");
        // The code verifier is dropped before anything else, whether or not a user came back.
        session.codeVerifier = null;

        //new
        if (userResponse != null) {
            logger.debug("new =>");

            // The list is rebuilt before meLiveData changes, so an observer that calls
            // getOutputNumbers on the new value already sees the matching entries.
            buildOutputNumbers(userResponse);
            meLiveData.setValue(userResponse);

            RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
            String lang = settings != null ? settings.getLang() : null;

            // A user without settings or language falls back to "en" inside setAppLanguage.
            setAppLanguage(lang);

            // refresh fcm token and save it
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // The token request runs on the messaging executor; its result is passed to a
            // TokenCompleteListener tied to this user's id.
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.f.execute(new TaskRunnable(24, messaging, source));
            source.getTask().addOnCompleteListener(new TokenCompleteListener(context, userResponse.getId()));

            taggingManager.setUser(userResponse);

            //region Analytics
            CrashReporter crashReporter = CrashReporter.getInstance();
            // The id is turned into a string before sanitizing, so a numeric id such as 42 becomes
            // "42".
            String userId = KeySanitizer.sanitize(1024, String.valueOf(userResponse.getId()));
            g4_2 userMetadata = crashReporter.core.controller.userMetadata;
            // store the user id only when it changed
            boolean unchanged = false;
            // Read-compare-write happens under the reference's own lock, so two concurrent logins
            // cannot both see the old id and skip the write.
            synchronized ((AtomicMarkableReference) userMetadata.o) {
                String currentUserId = (String) ((AtomicMarkableReference) userMetadata.o).getReference();
                if (userId == null) {
                    unchanged = currentUserId == null;
                } else {
                    // Example: the stored "42" and the new "42" leave the metadata alone, while
                    // "43" replaces it and marks it.
                    unchanged = userId.equals(currentUserId);
                }
                if (!unchanged) {
                    ((AtomicMarkableReference) userMetadata.o).set(userId, true);
                }
            }
            // The background submission is made outside the lock and only after a real change.
            if (!unchanged) {
                ((BackgroundWorker) userMetadata.e).submit(new SwitchingTask(userMetadata, 7));
            }
            // Missing email or username is stored as an empty string rather than null.
            CrashReporter.getInstance().setCustomKey("email", userResponse.getEmail() != null
                    ? userResponse.getEmail()
                    : ""
            );
            CrashReporter.getInstance().setCustomKey("username", userResponse.getUserName() != null
                    ? userResponse.getUserName()
                    : ""
            );
            //endregion
            resultLiveData.setValue(OnAuthenticateOk.INSTANCE);
        } else {
            // A null user yields an error event, and meLiveData and outputNumbers keep whatever
            // they held.
            resultLiveData.setValue(new NoUserError());
        }
    }
    //endregion

    //region LiveData Getter
    @NonNull
    @Override
    public final LiveData getLoadingState() {
        return stateLiveData;
    }

    @NonNull
    @Override
    public final MutableLiveData<RingoverApiResponse.UserResponse> getEventsLiveData() {
        // Hands out the mutable stream itself, so callers can also push values into it.
        return meLiveData;
    }

    @NonNull
    @Override
    public final LiveData getToastLiveData() {
        return resultLiveData;
    }
    //endregion

    //region Business
    @Nullable
    @Override
    public final String getCurrentLanguage() {
        RingoverApiResponse.UserResponse user = meLiveData.getValue();
        if (user != null) {
            RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
            if (settings != null) {
                Number countryCode = settings.getCc();
                if (countryCode != null) {
                    // Maps the numeric country calling code through libphonenumber, for example 33
                    // to "FR"; this is a region code, not a language tag.
                    return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode.intValue());
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public final OutputNumber findOutputNumber(@NotNull String number) {
        OutputNumber value = null;
        RingoverApiResponse.UserResponse user = meLiveData.getValue();
        if (user != null) {
            Loggers.multiLogger.debug("getOutputNumberByNumber => number: " + number);
            for (OutputNumber item : outputNumbers) {
                // The number must parse as a long; entries with a null id, such as the privacy
                // entry, never match.
                if (item.id != null && item.id == Long.parseLong(number)) {
                    value = item;
                    break;
                }
            }
        }
        return value;
    }

    @Override
    public final ArrayList<OutputNumber> getOutputNumbers() {
        // Returns the live list, not a copy.
        return outputNumbers;
    }

    @Override
    public final boolean hasOutputNumbers() {
        boolean value = false;
        RingoverApiResponse.UserResponse user = meLiveData.getValue();
        if (user != null) {
            RingoverApiResponse.UserPermissionsResponse permissions = user.getPermissions();
            // False when no user is loaded or the user has no permissions object.
            value = permissions != null ? permissions.isMessages() : false;
        }
        return value;
    }

    @Override
    public final boolean isNumberSelectable(String number) {
        boolean selectable = false;
        try {
            RingoverApiResponse.UserResponse me = meLiveData.getValue();

            if (me != null) {
                Loggers.multiLogger.debug("isOutputNumberIvr => number: " + number);
                ArrayList<OutputNumber> filteredCallableNumbers = new ArrayList<>();
                for (OutputNumber numberResponse : outputNumbers) {
                    // Drops the privacy entry (null id) and the nearest-number entry (id -1), so
                    // only real numbers can be selectable.
                    if (numberResponse.id != null && numberResponse.id != -1L) {
                        filteredCallableNumbers.add(numberResponse);
                    }
                }
                if (!filteredCallableNumbers.isEmpty()) {
                    Iterator<OutputNumber> it = filteredCallableNumbers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        OutputNumber outputNumber = it.next();
                        // Selectable means the id equals the parsed number and the number type is
                        // Standard; a matching id of any other type gives false.
                        if (outputNumber.id != null && outputNumber.id == Long.parseLong(number) && outputNumber.type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard) {
                            selectable = true;
                            break;
                        }
                    }
                    return selectable;
                }
            }
            return false;
        } catch (Exception e) {
            Loggers.multiLogger.error("isOutputNumberIvr => error: " + e);
            return false;
        }
    }
    //endregion

    //region Internal Business

    @Override
    public final void logout() {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("onLogout =>");
        RingoverApiResponse.UserResponse response = meLiveData.getValue();

        if (response != null) {
            // The topic name is "users_" plus the id, for example "users_42"; it is only built
            // when a user is still loaded.
            String topic = AppUtils.concatLong("users_", response.getId());
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.h.onSuccessTask(new TopicContinuation(topic, 0));
        }

        // Cache entries are removed by exact name here; the later prefix deletes cover per-item
        // files such as one per conversation or call log.
        CacheHelper.instance.deleteCacheFile("ME");
        CacheHelper.instance.deleteCacheFile("EMAIL_ACCOUNTS");
        CacheHelper.instance.deleteCacheFile("SOCIAL_SERVICES");
        CacheHelper.instance.deleteCacheFile("TEAM_STANDARDS");
        CacheHelper.instance.deleteCacheFile("TEAM_USER_GROUPS");

        //region Contacts
        CacheHelper.instance.deleteCacheFile("CONTACTS_TEAM_MEMBERS");
        CacheHelper.instance.deleteCacheFile("CONTACTS_EXTERNAL");
        CacheHelper.instance.deleteCacheFile("CONTACTS_PHONE");
        CacheHelper.instance.deleteCacheFilesWithPrefix("CONTACTS_DETAILS_CALL_LOGS_");
        //endregion

        //region CallLogs
        CacheHelper.instance.deleteCacheFile("CALL_LOGS");
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS");
        CacheHelper.instance.deleteCacheFilesWithPrefix("CALL_LOG_DETAILS_");
        //endregion

        //region Call
        CacheHelper.instance.deleteCacheFile("INCOMING_CALL");
        //endregion

        //region Conversation
        CacheHelper.instance.deleteCacheFile("CONVERSATION_INTERNAL_REQUEST");
        CacheHelper.instance.deleteCacheFile("CONVERSATION_EXTERNAL_REQUEST");
        CacheHelper.instance.deleteCacheFile("CONVERSATION_USER_PUSH_SMS_REQUEST");
        CacheHelper.instance.deleteCacheFilesWithPrefix("CONVERSATION_CHANNEL_REQUEST_");

        CacheHelper.instance.deleteCacheFile("CONVERSATION_INTERNAL");
        CacheHelper.instance.deleteCacheFile("CONVERSATION_EXTERNAL");
        CacheHelper.instance.deleteCacheFile("CONVERSATION_PUSH_SMS");
        CacheHelper.instance.deleteCacheFilesWithPrefix("CONVERSATION_CHANNEL_");

        CacheHelper.instance.deleteCacheFilesWithPrefix("CONVERSATION_MESSAGES_");
        CacheHelper.instance.deleteCacheFilesWithPrefix("CONVERSATION_MESSAGES_ATTACHED_FILES_");

        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS");
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_CHANNEL_FILTERS");

        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS");

        CacheHelper.instance.deleteCacheFile("CONVERSATION_RECEIVE_MESSAGE");
        CacheHelper.instance.deleteCacheFile("CONVERSATION_RECEIVE_CHANNEL_MESSAGE");

        CacheHelper.instance.deleteCacheFile("STATS_CALLS_FILTERS");

        // Power-dialer caches are cleared through their own helper rather than by name.
        CacheHelper.instance.clearPowerDialerCaches();
        //endregion

        //region Preferences
        CoreApplication application = CoreApplication.getInstance();
        SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(logger, "clear => ", new Object[0],
                application, "getApplicationContext(...)").getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Auth responses, onboarding flags, theme, power-dialer and language settings are all
        // dropped from the shared preferences file.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("auth_response");
        editor.remove("oauth_response");
        editor.remove("RINGOVER_SHARED_OAUTH_INTROSPECT_RESPONSE");
        editor.remove("RINGOVER_SHARED_FIRST_APP_STARTED");
        editor.remove("RINGOVER_SHARED_BACKGROUND_APP_DATE");
        editor.remove("RINGOVER_SHARED_SHOW_EXTRA_PERMISSIONS");
        editor.remove("RINGOVER_SHARED_INCOMING_CALL_RECEIVE_FROM_NOTIFICATION");
        editor.remove("RINGOVER_SHARED_INCOMING_CALL_APP_ALREADY_STARTED");
        editor.remove("RINGOVER_SHARED_CONVERSATION_MESSAGE_COME_FROM");
        editor.remove("RINGOVER_SHARED_CONTACT_NEED_RELOAD");
        editor.remove("RINGOVER_SHARED_SETTINGS_CONVERSATION_DEFAULT_SCREEN");
        editor.remove("RINGOVER_SHARED_SETTINGS_APP_THEME");
        editor.remove("RINGOVER_SHARED_SETTINGS_POWER_DIALER_RING_DURATION");
        editor.remove("RINGOVER_SHARED_POWER_DIALER_CAMPAIGN_STATUS");
        editor.remove("RINGOVER_SHARED_SETTINGS_APP_LANGUAGE");
        // apply writes asynchronously, so a read that follows at once may still see the old values
        // on disk but not in memory.
        editor.apply();
        //endregion

        //region Voicemail
        File voicemail = new File(context.getFilesDir() + "/voicemail.wav");
        if (voicemail.exists()) {
            voicemail.delete();

            File voicemailTMP = new File(voicemail.getAbsolutePath() + ".tmp");
            if (voicemailTMP.exists()) {
                voicemailTMP.delete();
            }
        }
        //endregion

        //region Clear
        AuthSession session = AuthSession.INSTANCE;
        logger.debug("clearCodeVerifier =>");
        // The verifier is cleared here as well, since logout can happen without a preceding
        // onAuthenticated call.
        session.codeVerifier = null;
        // Push unregistration is only requested while the session still holds an auth response;
        // otherwise nothing is sent.
        if (session.authResponse != null) {
            Completable completable = deletePushRegisterUseCase.createCompletable(new AppVersionParams())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(WorkerSchedulers.background)
                    .doOnComplete(new CompletionTask(3));
            // Errors are only logged, and the subscription is tracked so onCleared can cancel it.
            Disposable observer = completable.subscribe(new CompletionTask(4),
                    error -> Loggers.multiLogger.error("onLogout => removePushRegisterUseCase => error: " + error));
            disposables.add(observer);
        }
        //endregion
    }

    @Override
    public final void refresh() {
        // Work runs on the background scheduler and results are delivered on the main thread, so
        // the handlers may set LiveData directly.
        Observable<RingoverApiResponse.UserResponse> source = ((Observable<RingoverApiResponse.UserResponse>) getMeUseCase.createObservable(null))
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(WorkerSchedulers.background);
        RefreshMeLoadingObserver onSubscribe = new RefreshMeLoadingObserver(this);
        RefreshMeSuccessHandler onNext = new RefreshMeSuccessHandler(this);
        RefreshMeErrorHandler onError = new RefreshMeErrorHandler(this);
        // The loading observer fires on subscribe, and doFinally runs once after success, error or
        // disposal.
        Disposable observer = source.doOnSubscribe(onSubscribe::invoke)
                .doFinally(new UpdateMeTask(this, 2))
                .subscribe(onNext::invoke, onError::invoke);
        disposables.add(observer);
    }

    @Override
    public final void refreshMeFromCache() {
        // Anything in the "ME" cache that is not a UserResponse, or nothing at all, is treated as
        // absent.
        Object object = CacheHelper.instance.getObjectFromPath("ME");

        final RingoverApiResponse.UserResponse userResponse =
                (object instanceof RingoverApiResponse.UserResponse) ? (RingoverApiResponse.UserResponse) object : null;

        // With no cached user no stream starts, so neither the loading observer nor the final task
        // runs.
        if (userResponse != null) {
            SwitchingTask cachedUser = new SwitchingTask(userResponse, 1);
            // The cached value is wrapped in a callable so it goes through the same scheduling and
            // handler chain as a network refresh.
            Observable<Object> source = Observable.fromCallable(cachedUser)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(WorkerSchedulers.background);
            RefreshMeFromCacheLoadingObserver onSubscribe = new RefreshMeFromCacheLoadingObserver(this);
            RefreshMeFromCacheSuccessHandler onNext = new RefreshMeFromCacheSuccessHandler(this);
            RefreshMeFromCacheErrorHandler onError = new RefreshMeFromCacheErrorHandler(this);
            Disposable observer = source.doOnSubscribe(onSubscribe::invoke)
                    .doFinally(new UpdateMeTask(this, 0))
                    .subscribe(user -> onNext.invoke((RingoverApiResponse.UserResponse) user), onError::invoke);
            disposables.add(observer);
        }
    }

    @Override
    public final void dial(String dialedNumber) {
        // value starts as the dialed number and is replaced by a boolean for the nearest and
        // hidden cases.
        Object value = dialedNumber;
        if (meLiveData.getValue() != null) {
            MulticastLogger logger = Loggers.multiLogger;
            logger.debug(MessageFormatter.concat("setOutputNumber => number: ", dialedNumber));

            // "-1" is the id buildOutputNumbers gives the nearest-number entry, so choosing it
            // enables geo presentation instead of setting a number.
            boolean isNearestNumber = "-1".equals(dialedNumber);
            String onumberFieldName = "is_geo_presentation";
            // Nearest case: onumber_hidden becomes false, then is_geo_presentation becomes true.
            if (isNearestNumber) {
                logger.debug("setOutputNumber => set nearest number");
                updateFieldMe(Boolean.FALSE, "onumber_hidden", null);
                value = Boolean.TRUE;
            } else if (dialedNumber != null) {
                logger.debug("setOutputNumber => set number");
                Boolean onumberHiddenValue = Boolean.FALSE;
                updateFieldMe(onumberHiddenValue, "onumber_hidden", null);
                updateFieldMe(onumberHiddenValue, "is_geo_presentation", null);
                onumberFieldName = "onumber";
            } else {
                logger.debug("setOutputNumber => set hiding number");
                updateFieldMe(Boolean.TRUE, "onumber_hidden", null);
                value = Boolean.FALSE;
            }
            // Each call to updateFieldMe starts its own independent request, so dial sends two or
            // three separate updates.
            updateFieldMe(value, onumberFieldName, null);
        }
    }

    @Override
    public final void updateFieldMe(@NotNull Object value, @NotNull String column, @Nullable String row) {
        TaggingManager taggingManager = this.taggingManager;
        com.google.android.play.core.assetpacks.l0_2.k(taggingManager, "me_update_field", "me_event", "me_update_field", column, 40);

        // Each call sends one column (with an optional row) to the server; value may be a Boolean
        // or a String as dial shows.
        Completable source = updateMeUseCase.createCompletable(new UpdateMeParams(value, column, row))
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(WorkerSchedulers.background);
        UpdateFieldMeLoadingObserver onSubscribe = new UpdateFieldMeLoadingObserver(this);
        Completable completable = source.doOnSubscribe(onSubscribe::invoke).doOnComplete(new CompletionTask(2));
        UpdateFieldMeErrorHandler onError = new UpdateFieldMeErrorHandler(this);
        // Completion goes to UpdateMeTask and failure to UpdateFieldMeErrorHandler; the
        // subscription is tracked for onCleared.
        Disposable observer = completable.subscribe(new UpdateMeTask(this, 1), onError::invoke);
        disposables.add(observer);
    }
    //endregion

    //region Private

    public final void buildOutputNumbers(@NotNull RingoverApiResponse.UserResponse user) {
        // The list is cleared first, so every call rebuilds it from this user alone.
        outputNumbers.clear();
        for (RingoverApiResponse.PhoneNumberResponse phoneNumber : user.getNumbers()) {
            // Only numbers with callable equal to 1 become entries; the rest are skipped.
            if (phoneNumber.getCallable() == 1) {
                String oNumber = user.getONumber();
                // A number is the default when its id, written as a string, equals the user's
                // onumber, for example id 42 and onumber "42".
                boolean isDefault = oNumber != null ? String.valueOf(phoneNumber.getId()).equals(oNumber) : false;
                Boolean sms = phoneNumber.isSms();
                boolean isSms = ((sms != null ? sms : false) && (phoneNumber.isSmsDisplay() == 1 || phoneNumber.isSmsWrite() == 1));
                String country = phoneNumber.getCountry();
                if (country == null) {
                    // A number without a country falls back to "FR" for its flag icon.
                    country = "FR";
                }
                Long id = phoneNumber.getId();
                RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type = phoneNumber.getType();
                RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
                // The formatted number stays null unless settings, the country code, the format
                // and its E.164 string are all present.
                String numberStr = null;
                if (settings != null) {
                    Number countryCode = settings.getCc();
                    if (countryCode != null) {
                        int countryCodeValue = countryCode.intValue();
                        RingoverApiResponse.PhoneNumberFormatResponse format = phoneNumber.getFormat();
                        if (format != null) {
                            String e164 = format.getE164();
                            if (e164 != null) {
                                numberStr = retrofit2.d_2.q(context, e164, countryCodeValue);
                            }
                        }
                    }
                }
                String label = phoneNumber.getLabel();
                String libelle = phoneNumber.getLibelle();
                // Example: country "fr" gives CDN + "/app/img/new_flag/FR.png", because the code
                // is upper-cased with the root locale.
                String iconUrl = com.rennotor.appcore.network.ServerUrls.getCdn() + "/app/img/new_flag/" + country.toUpperCase(Locale.ROOT) + ".png";
                String color = phoneNumber.getColor();
                // Color "ff0000" becomes "#ff0000"; a missing color leaves the background null.
                String backgroundColor = color != null ? "#".concat(color) : null;
                Long standardId = phoneNumber.getStandardId();
                outputNumbers.add(new OutputNumber(id, type, numberStr, label, libelle, iconUrl, backgroundColor, isSms, standardId, isDefault));
            }
        }

        // With no callable numbers the list stays empty, and no privacy or nearest entries are
        // added.
        if (!outputNumbers.isEmpty()) {
            boolean isDefined = false;
            boolean isPrivacyNumberDefined = false;
            RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
            // When the user hides the outgoing number, the first selected entry is deselected and
            // the privacy entry becomes selected, but only if something was selected.
            if ((settings != null ? settings.getONumberHidden() : false) == true) {
                OutputNumber defaultNumber = null;
                for (OutputNumber number : outputNumbers) {
                    if (number.selected) {
                        defaultNumber = number;
                        break;
                    }
                }
                if (defaultNumber != null) {
                    isDefined = true;
                    defaultNumber.selected = false;
                }
                isPrivacyNumberDefined = isDefined;
            }
            boolean isNearestNumberDefined = false;
            RingoverApiResponse.UserPermissionsResponse permissions = user.getPermissions();
            // Geo presentation needs both the permission and the user setting; then the selected
            // entry is deselected and the nearest entry wins.
            if ((permissions != null ? permissions.isGeoPresentation() : false) == true) {
                RingoverApiResponse.UserSettingsResponse setting = user.getSettings();
                if ((setting != null ? setting.isGeoPresentation() : false) == true) {
                    OutputNumber defaultNumber = null;
                    for (OutputNumber number : outputNumbers) {
                        if (number.selected) {
                            defaultNumber = number;
                            break;
                        }
                    }
                    if (defaultNumber != null) {
                        defaultNumber.selected = false;
                    }
                    isNearestNumberDefined = true;
                }
            }
            // Nearest beats privacy: if both apply, privacy ends unselected. The privacy entry
            // (null id) is then put at index 0, ahead of the real numbers.
            isPrivacyNumberDefined = isNearestNumberDefined ? false : isPrivacyNumberDefined;

            //add the privacy number
            outputNumbers.add(0, new OutputNumber(null, context.getString(R.string.dialer_privacy_number), isPrivacyNumberDefined));

            //add the nearest number
            RingoverApiResponse.UserPermissionsResponse permissionz = user.getPermissions();
            if ((permissionz != null ? permissionz.isGeoPresentation() : false) == true) {
                // The nearest entry, id -1, goes at index 1 whenever the permission exists, even
                // if the setting is off and it is unselected.
                outputNumbers.add(1, new OutputNumber(Long.valueOf(-1L), context.getString(R.string.dialer_nearest_number), isNearestNumberDefined));
            }
        }
        Loggers.multiLogger.debug("outputCallableNumbers => " + outputNumbers);
    }
    //endregion

    //region Util
    public static void setAppLanguage(String lang) {
        // A null language becomes "en" before being stored and applied.
        if (lang == null) {
            lang = "en";
        }
        CoreApplication application = CoreApplication.getInstance();
        SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(Loggers.multiLogger,
                "setAppLanguage => value: ".concat(lang), new Object[0], application, "getApplicationContext(...)")
                .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("RINGOVER_SHARED_SETTINGS_APP_LANGUAGE", lang);
        editor.apply();

        // AppCompat changes the locale for the whole app, which can recreate running activities;
        // the value is also kept in preferences under the app-language key.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang));
    }
    //endregion
}
