/*
 * Drives the notifications settings screen by turning user data from a MeViewModel, plus stored
 * preferences, into a NotificationsState. init must supply the MeViewModel first, because
 * updateState throws without it, and so do the toggles once a state exists. updateState is the
 * only method that publishes a new state. The three toggles send one changed field to the
 * MeViewModel and leave the state unchanged. Theme and default-screen choices are written to
 * shared preferences, and the theme choice also switches the night mode. Back taps navigate
 * through an optionally bound AccountViewModel3 and always emit BackEvent.INSTANCE.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import e7.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

import utils.ToastUtils;

import disposables.CompositeDisposable;

import kotlin.NoWhenBranchMatchedException;

public final class NotificationsViewModelImpl extends NotificationsViewModel {
    /**
     * Set by init. Every method that reads it throws while it is null, except that the toggles
     * never reach it until a state has been published.
     */
    public MeViewModel meViewModel;
    /**
     * Set once by bindViewModel and may stay null, in which case onBackClicked only emits the back
     * event.
     */
    public AccountViewModel3 accountViewModel;
    public final MutableLiveData messageEvents = new MutableLiveData();
    public final MutableLiveData<BackEvent> backEvents = new MutableLiveData<>();
    /**
     * Stays null until updateState finds user data. While it is null, the toggles and the theme
     * change only log.
     */
    public final MutableLiveData<NotificationsState> stateLiveData = new MutableLiveData<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public NotificationsViewModelImpl(Context context) {
    }

    /**
     * The ViewModel framework calls this when it discards this ViewModel.
     */
    @Override
    public final void onCleared() {
        disposables.d();
    }

    @Override
    public void onBackClicked() {
        Loggers.multiLogger.debug("clickOnBack => ");

        // The account view model is asked to navigate back first, if one is bound. The event below
        // is emitted either way. LiveData dispatches on every setValue, so each tap reaches
        // observers even though the value is always the same singleton.
        AccountViewModel3 accountViewModel = this.accountViewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }

        backEvents.setValue(BackEvent.INSTANCE);
    }

    @Override
    public LiveData getMessageEvents() {
        return messageEvents;
    }

    @Override
    public LiveData<BackEvent> getBackEvents() {
        return backEvents;
    }

    @Override
    public LiveData<NotificationsState> getState() {
        return stateLiveData;
    }

    @Override
    public void init(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");

        Loggers.multiLogger.debug("initState => ");

        // A second call replaces the stored MeViewModel. No state is built here; that needs
        // updateState.
        this.meViewModel = meViewModel;
    }

    @Override
    public void toggleNotificationsByMail() {
        Loggers.multiLogger.debug(AppUtils.concatBoolean(
                "clickOnNotificationsByMail => old value: ",
                stateLiveData.getValue() != null ? stateLiveData.getValue().isReceiveNotificationsByMail : null)
        );

        // Flips the current flag and sends it as the "is_notif" field; for example, a state with
        // isReceiveNotificationsByMail true sends false. stateLiveData is left as it is, so the
        // switch shows the new value only after updateState rebuilds it from the user data. With
        // no state yet, only the log line runs.
        boolean newValue = false;
        NotificationsState state = stateLiveData.getValue();
        if (state != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel != null) {
                newValue = !state.isReceiveNotificationsByMail;
                meViewModel.updateFieldMe(newValue, "is_notif", null);

                Loggers.multiLogger.debug("clickOnNotificationsByMail => new value: " + newValue);
            } else {
                // Reached when a state exists but init was never called, and the branch always
                // ends in a throw.
                Intrinsics.J("meViewModel");
                throw null;
            }
        }
    }

    @Override
    public void toggleMissedCallNotifications() {
        Loggers.multiLogger.debug(AppUtils.concatBoolean(
                "clickOnNotificationsMissedCall => old value: ",
                stateLiveData.getValue() != null ? stateLiveData.getValue().isReceiveNotificationsMissedCall : null)
        );

        boolean newValue = false;
        NotificationsState state = stateLiveData.getValue();
        if (state != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel != null) {
                // Same pattern as the mail toggle, flipping the missed-call flag into the
                // "is_notif_missedcall" field.
                newValue = !state.isReceiveNotificationsMissedCall;
                meViewModel.updateFieldMe(newValue, "is_notif_missedcall", null);

                Loggers.multiLogger.debug("clickOnNotificationsMissedCall => new value: " + newValue);
            } else {
                Intrinsics.J("meViewModel");
                throw null;
            }
        }
    }

    @Override
    public void toggleVoicemailNotifications() {
        Loggers.multiLogger.debug(AppUtils.concatBoolean(
                "clickOnNotificationsVoicemail => old value: ",
                stateLiveData.getValue() != null ? stateLiveData.getValue().isReceiveNotificationsNewVoicemail : null)
        );

        boolean newValue = false;
        NotificationsState state = stateLiveData.getValue();
        if (state != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel != null) {
                // Same pattern again, flipping the voicemail flag into the "is_notif_voicemail"
                // field.
                newValue = !state.isReceiveNotificationsNewVoicemail;
                meViewModel.updateFieldMe(newValue, "is_notif_voicemail", null);

                Loggers.multiLogger.debug("clickOnNotificationsVoicemail => new value: " + newValue);
            } else {
                Intrinsics.J("meViewModel");
                throw null;
            }
        }
    }

    @Override
    public void changeConversationAppTheme(ConfigurationSettingsViewModelInterface.AppTheme selectedTheme) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("onChangeConversationAppTheme => selectedTheme: " + selectedTheme);

        // Without a published state, the theme is neither stored nor applied.
        NotificationsState state = stateLiveData.getValue();
        if (state != null) {
            PersistenceManager persistenceManager = ToastUtils.j();
            String themeValue;
            // A null selectedTheme makes this switch throw a NullPointerException. The three
            // strings written here are the ones updateState compares the stored theme against.
            switch (selectedTheme) {
                case Default:
                    themeValue = "Default";
                    break;
                case Light:
                    themeValue = "Light";
                    break;
                case Dark:
                    themeValue = "Dark";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Logs the change and returns the application context
            SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(logger,
                    "setAppTheme => value: ".concat(themeValue), new Object[0], persistenceManager.getContext(),
                    "getApplicationContext(...)")
                    .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("RINGOVER_SHARED_SETTINGS_APP_THEME", themeValue);
            editor.apply();
            // Changes the current state object in place and posts nothing, so observers of
            // getState are not notified by this assignment.
            state.selectedAppTheme = selectedTheme;

            // Apply the matching night mode: follow system, off or on
            switch (selectedTheme) {
                case Default:
                    AppCompatDelegate.setDefaultNightMode(-1);
                    break;
                case Light:
                    AppCompatDelegate.setDefaultNightMode(1);
                    break;
                case Dark:
                    AppCompatDelegate.setDefaultNightMode(2);
                    break;
            }
        }
    }

    @Override
    public void changeConversationDefaultScreen(String screen) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("onChangeConversationDefaultScreen => screen: ".concat(screen));
        PersistenceManager persistenceManager = ToastUtils.j();
        // Logs the change and returns the application context
        SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(logger,
                "setConversationDefaultScreen => screen: ".concat(screen), new Object[0], persistenceManager.getContext(),
                "getApplicationContext(...)")
                .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("RINGOVER_SHARED_SETTINGS_CONVERSATION_DEFAULT_SCREEN", screen);
        editor.apply();
    }

    @Override
    public void bindViewModel(AccountViewModel3 viewModel) {
        Intrinsics.l(viewModel, "viewModel");

        // Only the first view model is kept, and later calls are ignored even with a different
        // instance.
        if (accountViewModel == null)
            accountViewModel = viewModel;
    }

    @Override
    public void updateState() {
        Loggers.multiLogger.debug("updateState => ");

        String conversationDefaultScreenSelected;
        boolean isWhatsAppVisible;
        boolean isInstagramVisible;
        boolean isMessengerVisible;
        boolean isGoogleReviewsVisible;
        boolean isEmailVisible;
        // init must have run, or this throws before anything is read.
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            Intrinsics.J("meViewModel");
            throw null;
        }

        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        // With no user loaded yet, the method returns without publishing and leaves any previous
        // state in place.
        if (user != null) {
            String screenSelected = ToastUtils.j().getConversationDefaultScreen();

            RingoverApiResponse.UserPermissionsResponse permissions = user.getPermissions();
            // getPermissions is read again before each flag, and null permissions make all five
            // channels hidden.
            isWhatsAppVisible = permissions != null ? permissions.isWhatsApp() : false;
            permissions = user.getPermissions();
            isInstagramVisible = permissions != null ? permissions.isInstagram() : false;
            permissions = user.getPermissions();
            isMessengerVisible = permissions != null ? permissions.isMessenger() : false;
            permissions = user.getPermissions();
            isGoogleReviewsVisible = permissions != null ? permissions.isGoogleReviews() : false;
            permissions = user.getPermissions();
            isEmailVisible = permissions != null ? permissions.isEmail() : false;

            // Fall back to the internal screen when the selected channel is not permitted
            if (Intrinsics.b(screenSelected, "WHATSAPP") && !isWhatsAppVisible) {
                screenSelected = "INTERNAL";
            }
            if (Intrinsics.b(screenSelected, "INSTAGRAM") && !isInstagramVisible) {
                screenSelected = "INTERNAL";
            }
            if (Intrinsics.b(screenSelected, "MESSENGER") && !isMessengerVisible) {
                screenSelected = "INTERNAL";
            }
            if (Intrinsics.b(screenSelected, "GOOGLE-REVIEW") && !isGoogleReviewsVisible) {
                screenSelected = "INTERNAL";
            }
            if (Intrinsics.b(screenSelected, "MAIL") && !isEmailVisible) {
                screenSelected = "INTERNAL";
            }

            // For example, a stored "INSTAGRAM" with isInstagram false becomes "INTERNAL".
            // "INTERNAL" itself, or any value not listed above, passes through unchanged.
            conversationDefaultScreenSelected = screenSelected;

            RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
            // Null settings turn all three notification flags off.
            boolean isReceiveNotificationsByMail = settings != null ? settings.isNotif() : false;
            settings = user.getSettings();
            boolean isReceiveNotificationsMissedCall = settings != null ? settings.isNotifMissedCall() : false;
            settings = user.getSettings();
            boolean isReceiveNotificationsNewVoicemail = settings != null ? settings.isNotifVoicemail() : false;

            String email = user.getEmail();
            MeViewModel meViewModel1 = this.meViewModel;
            if (meViewModel1 == null) {
                Intrinsics.J("meViewModel");
                throw null;
            }
            // External conversations are allowed exactly when meViewModel reports isAuthenticated.
            boolean canSendExternalConversation = meViewModel1.isAuthenticated();
            String appTheme = ToastUtils.j().getAppTheme();
            // Only the exact strings "Light" and "Dark" select those themes. null, "Default" or
            // any other value maps to Default.
            ConfigurationSettingsViewModelInterface.AppTheme selectedAppTheme = Intrinsics.b(appTheme, "Light")
                    ? ConfigurationSettingsViewModelInterface.AppTheme.Light
                    : Intrinsics.b(appTheme, "Dark") ? ConfigurationSettingsViewModelInterface.AppTheme.Dark
                    : ConfigurationSettingsViewModelInterface.AppTheme.Default;
            // A new state object is posted on every call, so observers receive it even when
            // nothing changed. setValue must be called on the main thread.
            stateLiveData.setValue(new NotificationsState(
                    isReceiveNotificationsByMail,
                    isReceiveNotificationsMissedCall,
                    isReceiveNotificationsNewVoicemail,
                    email,
                    canSendExternalConversation,
                    conversationDefaultScreenSelected,

                    isWhatsAppVisible,
                    isInstagramVisible,
                    isMessengerVisible,
                    isGoogleReviewsVisible,
                    isEmailVisible,

                    selectedAppTheme
            ));
        }
    }
}
