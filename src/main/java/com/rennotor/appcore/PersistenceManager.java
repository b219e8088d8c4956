/*
 * Reads and writes app settings and flags in one SharedPreferences file, using an Android Context
 * injected lazily from the Koin root scope. Each method opens the file through the application
 * context and logs through Loggers.multiLogger. Setters stage changes on an editor and commit with
 * apply. Paired set, clear and is methods share a key, whose default comes back after a clear.
 * OAuth responses are converted to JSON with Gson, encrypted with Crypto, and stored as Base64
 * text. The power dialer state is stored as a word that maps to PowerDialerStatus constants. The
 * shared instance is reached through getInstance or Companion.
 */
package com.rennotor.appcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.google.gson.Gson;

import common.PowerDialerState;

import crypto.Crypto;

import di.KoinProvider;

import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class PersistenceManager implements KoinComponent {
    /**
     * PUBLICATION mode means concurrent first calls to getInstance may each run the initializer,
     * but every caller receives the first value stored.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PersistenceManager$Companion$instance$2.INSTANCE);
    /**
     * The constructor only needs the Koin root scope. The Context itself is resolved on the first
     * getContext call, so the Koin lookup for it waits until a method needs the file.
     */
    public final Lazy context;

    public PersistenceManager() {
        Scope rootScope = KoinProvider.getKoin().getScopeRegistry().getRootScope();
        context = LazyKt.lazy(new PersistenceManager$special$$inlined$inject$default$1(rootScope));
    }

    public final Context getContext() {
        // The first call performs the injection, and later calls return the same cached value.
        return (Context) this.context.getValue();
    }

    public final void clearEnterAppInBackground() {
        Loggers.multiLogger.debug("clearEnterAppInBackground => ");
        // Mode 0 is Context.MODE_PRIVATE. Every method opens this same file name with this mode,
        // so all keys here live in one file.
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("RINGOVER_SHARED_BACKGROUND_APP_DATE");
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this in the same process already misses the key.
        edit.apply();
    }

    public final void clearIncomingCallReceiveAppAlreadyStarted() {
        Loggers.multiLogger.debug("clearIncomingCallReceiveAppAlreadyStarted => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("RINGOVER_SHARED_INCOMING_CALL_APP_ALREADY_STARTED");
        edit.apply();
    }

    @Override
    public final Koin getKoin() {
        return KoinProvider.getKoin();
    }

    public final void clearIncomingCallReceiveFromNotification() {
        Loggers.multiLogger.debug("clearIncomingCallReceiveFromNotification => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("RINGOVER_SHARED_INCOMING_CALL_RECEIVE_FROM_NOTIFICATION");
        edit.apply();
    }

    public final void clearPowerDialerCampaignStatus() {
        Loggers.multiLogger.debug("clearPowerDialerCampaignStatus =>");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("RINGOVER_SHARED_POWER_DIALER_CAMPAIGN_STATUS");
        edit.apply();
    }

    public final String getAppLanguage() {
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Null when no language has been stored. Unlike most getters here, this one does not log.
        return sharedPreferences.getString("RINGOVER_SHARED_SETTINGS_APP_LANGUAGE", null);
    }

    public final String getAppTheme() {
        Loggers.multiLogger.debug("getAppTheme =>");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        return sharedPreferences.getString("RINGOVER_SHARED_SETTINGS_APP_THEME", null);
    }

    public final String getConversationDefaultScreen() {
        Loggers.multiLogger.debug("getConversationDefaultScreen =>");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // The default covers a missing key, and the null check covers the nullable return, so
        // callers always get a non-null screen name.
        String string = sharedPreferences.getString("RINGOVER_SHARED_SETTINGS_CONVERSATION_DEFAULT_SCREEN", "INTERNAL");
        return string == null ? "INTERNAL" : string;
    }

    public final String getConversationMessageComeFrom() {
        Loggers.multiLogger.debug("getConversationMessageComeFrom => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Null until setConversationMessageComeFrom stores a value. Passing null to that setter
        // removes the key, which also reads back as null.
        return sharedPreferences.getString("RINGOVER_SHARED_CONVERSATION_MESSAGE_COME_FROM", null);
    }

    /** Reads and decrypts the stored OAuth response; null when none is stored or it cannot be read. */
    public final RingoverApiResponse.OAuthResponse getOAuthResponse() {
        Loggers.multiLogger.debug("getOAuthResponse => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Same key that saveOAuthResponse writes. A missing key skips decryption and falls through
        // to return null.
        String string = sharedPreferences.getString("oauth_response", null);
        if (string != null) {
            try {
                MulticastLogger multiLogger = Loggers.multiLogger;
                multiLogger.debug("getOAuthResponse => RINGOVER_SHARED_OAUTH_RESPONSE: ".concat(string));
                Charset forName = Charset.forName("UTF-8");
                // Reverses saveOAuthResponse: decrypt the stored text, read the bytes as UTF-8,
                // then parse the JSON with Gson. An empty stored string, written when encoding
                // returned null, still goes through these steps, and any exception leads to null.
                return (RingoverApiResponse.OAuthResponse) new Gson().fromJson(new String(new Crypto().decrypt(string), forName), RingoverApiResponse.OAuthResponse.class);
            } catch (Exception e) {
                Loggers.multiLogger.error("getOAuthResponse => error: " + e);
                e.printStackTrace();
            }
        }
        return null;
    }

    public final int getPjSipSrtpUseValue() {
        Loggers.multiLogger.debug("getPjSipSrtpUseValue => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Returns 2 when nothing is stored; this class has no setter for the key.
        return sharedPreferences.getInt("RINGOVER_SHARED_PJSIP_SRTP_USE_VALUE", 2);
    }

    public final PowerDialerState getPowerDialerCampaignStatus() {
        Loggers.multiLogger.debug("getPowerDialerCampaignStatus =>");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        String string = sharedPreferences.getString("RINGOVER_SHARED_POWER_DIALER_CAMPAIGN_STATUS", null);
        if (string != null) {
            // The hash comparison only picks a branch, and equals confirms the word. So "paused"
            // gives PAUSED, "started" gives STARTED, and any other word, a hash collision, or a
            // missing entry gives null.
            int hashCode = string.hashCode();
            if (hashCode != -1897185151) {
                if (hashCode == -995321554 && string.equals("paused")) {
                    return PowerDialerStatus.PAUSED;
                }
            } else if (string.equals("started")) {
                return PowerDialerStatus.STARTED;
            }
        }
        return null;
    }

    public final String getSettingsLibSip() {
        Loggers.multiLogger.debug("getSettingsLibSip => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Falls back to PJSIP on both a missing key and a null result.
        String string = sharedPreferences.getString("RINGOVER_SHARED_SETTINGS_LIB_SIP", "PJSIP");
        return string == null ? "PJSIP" : string;
    }

    public final boolean isIncomingCallReceiveAppAlreadyStarted() {
        Loggers.multiLogger.debug("incomingCallReceiveAppAlreadyStarted => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Reads false after clearIncomingCallReceiveAppAlreadyStarted, which removes the key
        // instead of storing false.
        return sharedPreferences.getBoolean("RINGOVER_SHARED_INCOMING_CALL_APP_ALREADY_STARTED", false);
    }

    public final boolean isIncomingCallReceiveFromNotification() {
        Loggers.multiLogger.debug("incomingCallReceiveFromNotification => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Reads false after clearIncomingCallReceiveFromNotification removes the key.
        return sharedPreferences.getBoolean("RINGOVER_SHARED_INCOMING_CALL_RECEIVE_FROM_NOTIFICATION", false);
    }

    /** Called once an incoming-call push and its flags are stored; no part of the app listens for it, so it only logs. */
    public final void notifyIncomingCallReceived() {
        Loggers.multiLogger.debug("notifyIncomingCallReceived => ");
    }

    public final boolean isFirstAppStarted() {
        Loggers.multiLogger.debug("isShowExtraPermission => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // True until setFirstAppStarted stores false. Nothing in this class sets it back to true.
        return sharedPreferences.getBoolean("RINGOVER_SHARED_FIRST_APP_STARTED", true);
    }

    public final boolean isSettingsLogFileActivated() {
        Loggers.multiLogger.debug("isSettingsLogFileActivated => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // False when never stored; this class has no setter for this key or for the TURN flag
        // below.
        return sharedPreferences.getBoolean("RINGOVER_SHARED_SETTINGS_LOG_FILE_ACTIVATED", false);
    }

    public final boolean isSettingsTurnEnabled() {
        Loggers.multiLogger.debug("isSettingsTurnEnabled => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        return sharedPreferences.getBoolean("RINGOVER_SHARED_SETTINGS_TURN_ENABLED", false);
    }

    public final boolean isShowExtraPermissions() {
        Loggers.multiLogger.debug("isShowExtraPermission => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // True until setShowExtraPermissions stores false.
        return sharedPreferences.getBoolean("RINGOVER_SHARED_SHOW_EXTRA_PERMISSIONS", true);
    }

    public final void setShowExtraPermissions(boolean show) {
        Loggers.multiLogger.debug("setShowExtraPermissions => " + show);
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        // Builds and applies the edit in one statement, which has the same effect as the separate
        // editor steps in the other setters.
        sharedPreferences.edit().putBoolean("RINGOVER_SHARED_SHOW_EXTRA_PERMISSIONS", show).apply();
    }

    /** Stores the OAuth response as encrypted, Base64-encoded JSON. */
    public final void saveOAuthResponse(RingoverApiResponse.OAuthResponse authResponse) {
        Loggers.multiLogger.debug("saveOAuth => saving authResponse");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            // Order is JSON, then encrypt, then Base64. A null encoding is stored as the empty
            // string, so the key holds a String whenever this step succeeds.
            String encoded = Crypto.encodeBase64(new Crypto().encrypt(new Gson().toJson(authResponse)));
            edit.putString("oauth_response", encoded == null ? "" : encoded);
        } catch (Exception e) {
            Loggers.multiLogger.error("saveOAuth => error: " + e);
            e.printStackTrace();
        }
        edit.apply();
    }

    /** Stores the introspection response as encrypted, Base64-encoded JSON. */
    public final void saveOAuthIntrospectResponse(RingoverApiResponse.OAuthIntrospectResponse authResponse) {
        // Same encrypt-and-encode steps as saveOAuthResponse, under its own key; this class has no
        // getter for that key.
        Loggers.multiLogger.debug("saveOAuthIntrospect => introspectResponse: " + authResponse);
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            String encoded = Crypto.encodeBase64(new Crypto().encrypt(new Gson().toJson(authResponse)));
            edit.putString("RINGOVER_SHARED_OAUTH_INTROSPECT_RESPONSE", encoded == null ? "" : encoded);
        } catch (Exception e) {
            Loggers.multiLogger.error("saveOAuth => error: " + e);
            e.printStackTrace();
        }
        edit.apply();
    }

    public final void setContactNeedReload() {
        Loggers.multiLogger.debug("setContactNeedReload => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Stays true until clearContactNeedReload removes the key, after which isContactNeedReload
        // reads its default false.
        edit.putBoolean("RINGOVER_SHARED_CONTACT_NEED_RELOAD", true);
        edit.apply();
    }

    public final void setConversationMessageComeFrom(String comeFrom) {
        Loggers.multiLogger.debug("setConversationMessageComeFrom => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("RINGOVER_SHARED_CONVERSATION_MESSAGE_COME_FROM", comeFrom);
        edit.apply();
    }

    public final void setFirstAppStarted() {
        Loggers.multiLogger.debug("setFirstAppStarted => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("RINGOVER_SHARED_FIRST_APP_STARTED", false);
        edit.apply();
    }

    public final void setPowerDialerCampaignStatus(PowerDialerState value) {
        Loggers.multiLogger.debug("setPowerDialerCampaignStatus => value: " + value);
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Only PAUSED and STARTED are stored. Any other value, including null, throws before
        // apply, so nothing is written and the previous status remains.
        if (Objects.equals(value, PowerDialerStatus.PAUSED)) {
            edit.putString("RINGOVER_SHARED_POWER_DIALER_CAMPAIGN_STATUS", "paused");
        } else if (Objects.equals(value, PowerDialerStatus.STARTED)) {
            edit.putString("RINGOVER_SHARED_POWER_DIALER_CAMPAIGN_STATUS", "started");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        edit.apply();
    }

    public final boolean isContactNeedReload() {
        Loggers.multiLogger.debug("isContactNeedReload => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        return sharedPreferences.getBoolean("RINGOVER_SHARED_CONTACT_NEED_RELOAD", false);
    }

    public final void clearContactNeedReload() {
        Loggers.multiLogger.debug("clearContactNeedReload => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("RINGOVER_SHARED_CONTACT_NEED_RELOAD");
        edit.apply();
    }

    public final void setIncomingCallReceiveAppAlreadyStarted() {
        Loggers.multiLogger.debug("setIncomingCallReceiveAppAlreadyStarted => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("RINGOVER_SHARED_INCOMING_CALL_APP_ALREADY_STARTED", true);
        edit.apply();
    }

    public final void setIncomingCallReceiveFromNotification() {
        Loggers.multiLogger.debug("setIncomingCallReceiveFromNotification => ");
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("RINGOVER_SHARED_INCOMING_CALL_RECEIVE_FROM_NOTIFICATION", true);
        edit.apply();
    }

    /** The one PersistenceManager. */
    public static PersistenceManager getInstance() {
        // Every call returns the value held by instance$delegate, so repeated calls share its
        // state.
        return (PersistenceManager) instance$delegate.getValue();
    }

    public static final Companion Companion = new Companion();

    /**
     * Lets callers reach getInstance through the Companion field; it forwards to the static
     * method.
     */
    public static final class Companion {
        private Companion() {
        }

        public final PersistenceManager getInstance() {
            return PersistenceManager.getInstance();
        }
    }
}
