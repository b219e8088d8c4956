/*
 * Backs a debug settings screen for SIP audio and logging options: user actions are logged, turned
 * into a typed value and stored in one of two SharedPreferences files, after which refresh
 * rebuilds a DebugSettingsState from storage and posts it to settingsState. Text setters parse
 * their input first and quietly ignore anything that is not a number. Toggle, level, SRTP and
 * library setters instead need a state already posted, and push an ErrorState onto events when
 * there is none. resetSettings removes the stored keys in both files so refresh falls back to
 * defaults. All LiveData writes here use setValue, so these calls have to come from the main
 * thread.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import android.content.Context;
import android.content.SharedPreferences;

import android.support.v4.media.c_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import net.gotev.sipservice.a_2;

import services.AppServices;

import sip.SipServiceProvider;

import kotlin.text.StringsKt;

/**
 * View model for the debug settings screen. Every setter writes one preference and then calls
 * refresh(), so settingsState always reflects what is stored. Values live in two files:
 * RINGOVER_SHARED_PREFERENCES_FILE, reached through the PersistenceManager's application context,
 * and RINGOVER_PJSIP_SHARED_PREFERENCES_FILE, reached through this.context. Any new key added here
 * must also be added to resetSettings, or a reset will leave it in place.
 */
public final class DebugViewModel extends DebugViewModelBase {
    /**
     * Set once by updateAccount and left null until then. navigateBack checks it for null before
     * use.
     */
    public AccountViewModel3 accountViewModel;
    /**
     * Used for the PJSIP-file reads and writes and for the values refresh gathers after the
     * PersistenceManager getters. The shared file is reached through PersistenceManager's
     * application context instead, so the two files are opened through different Context objects.
     */
    public final Context context;
    /**
     * Holds no value until the first refresh. The toggles and the level, SRTP and library setters
     * treat that empty value as an error rather than writing anything, so refresh must run at
     * least once before them.
     */
    public final MutableLiveData settingsState;
    public final MutableLiveData auxiliaryState;
    /**
     * Carries one-off signals for the screen: InitialState after navigateBack, and a new
     * ErrorState whenever a guarded setter runs before settingsState has a value. A fresh
     * ErrorState object is built for each failure.
     */
    public final MutableLiveData events;
    public final p9.a_2 compositeDisposable;

    @Override
    public final void setPjSipOpusPacketLossValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipOpusPacketLoss => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Empty or non-numeric input, such as "" or "12a", parses to null and nothing is written,
        // so the stored value and the state stay as they were.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setOpusPacketLoss => ");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file. The same
        // file name is used by every PJSIP setter, by resetSettings' second editor and by refresh.
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_OPUS_PACKET_LOSS_VALUE", parseInt);
        // apply updates the in-memory preferences before returning and writes to disk later, so
        // the refresh on the next line already reads the new number even though the disk write may
        // not have finished.
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipOpusSampleRateValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipOpusSampleRate => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Parsing works as in the packet-loss setter. For example "48000" stores 48000, while "48
        // 000" or "" parses to null and leaves the old rate in place, or the 8000 default that
        // refresh uses when the key is absent.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setOpusSampleRate => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_OPUS_SAMPLE_RATE_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipEchoAggressivenessConservativeChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaAggressivenessConservative => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoAggressivenessConservative => ");
        // The key named here is one of four echo-aggressiveness flags. This method touches only
        // its own key, so setting it does not clear the other three, and resetSettings removes all
        // four together.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_CONSERVATIVE", checked);
        refresh();
    }

    @Override
    public final void setPjSipEcTailLenValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipPjmediaEcTailLen => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Stored as a long rather than an int. Empty or non-numeric text parses to null, and
        // nothing is written in that case.
        Long parseLong = StringsKt.toLongOrNull(value);
        if (parseLong == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setPjMediaEcTailLen => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // putLong matches the long ecTailLen that refresh places in the state. A value such as
        // "9999999999", too large for an int, still parses as a long and is stored.
        editor.putLong("RINGOVER_PJSIP_SHARED_PJMEDIA_EC_TAIL_LEN", parseLong);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipEchoAggressivenessAggressiveChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoAggressivenessAggressive => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoAggressivenessAggressive => ");
        // Like the other aggressiveness setters, this writes only its own key; turning it on
        // leaves the default, conservative and moderate flags as they were stored.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoAggressivenessDefaultChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoAggressivenessDefault => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoAggressivenessDefault => ");
        // The default-aggressiveness flag is a separate key rather than the absence of the others,
        // so storage can hold it true alongside any of the other three.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_DEFAULT", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoAggressivenessModerateChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoAggressivenessModerate => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoAggressivenessModerate => ");
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_MODERATE", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoSimpleChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoSimple => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoSimple => ");
        // Simple, Speex, WebRTC and WebRTC AEC3 each have their own key and setter. Nothing in
        // this class makes them exclusive, so several of them can be true at once in storage and
        // in the posted state.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SIMPLE", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoSpeexChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoSpeex => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoSpeex => ");
        // Writes only the Speex key; the state posted by the following refresh carries it as
        // echoSpeex, the fourteenth constructor argument.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SPEEX", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoUseGainControllerChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoUseGainController => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoUseGainController => ");
        // Gain controller, noise suppressor, simple FIFO and software echo flags are each stored
        // under their own key and refreshed independently of the echo method flags above.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_GAIN_CONTROLLER", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoUseNoiseSuppressorChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoUseNoiseSuppressor => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoUseNoiseSuppressor => ");
        // The noise-suppressor key written here is one of those cleared in resetSettings' PJSIP
        // editor.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoUseSimpleFifoChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoUseSimpleFifo => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoUseSimpleFifo => ");
        // The simple-FIFO key written here is one of those cleared in resetSettings' PJSIP editor.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SIMPLE_FIFO", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoUseSwEchoChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoUseSwEcho => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoUseSWEcho => ");
        // The software-echo key written here is one of those cleared in resetSettings' PJSIP
        // editor.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SW_ECHO", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoWebRtcChecked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoWebrtc => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoWebRtc => ");
        // Writes the WebRTC key only; the AEC3 variant has its own key and setter below, so the
        // two are set separately.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC", checked);
        refresh();
    }

    @Override
    public final void setPjSipEchoWebRtcAec3Checked(boolean checked) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.p("updatePjsipPjmediaEchoWebrtcAec3 => checked: ", checked));
        SipServiceProvider.getInstance();
        Context context = this.context;
        logger.debug("setPjMediaEchoWebRtcAEC3 => ");
        // The AEC3 key is separate from the plain WebRTC key, so checking this does not change the
        // WebRTC flag.
        c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                "RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC_AEC3", checked);
        refresh();
    }

    @Override
    public final void onCleared() {
        compositeDisposable.d();
    }

    @Override
    public final void resetSettings() {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("clickOnLinphoneReset => ");
        PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
        // The shared file is opened through PersistenceManager's application context, the same
        // route the TURN, log-file, SRTP and library setters use for their writes.
        SharedPreferences sharedPreferences = c_2.c(logger, "clearAppConf => ", new Object[0], persistenceManager.getContext(),
                "getApplicationContext(...)").getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removing a key rather than writing a value makes the next read fall back to whatever
        // default its getter supplies, so reset results follow those defaults.
        editor.remove("RINGOVER_SHARED_SETTINGS_TURN_ENABLED");
        editor.remove("RINGOVER_SHARED_SETTINGS_LIB_SIP");
        editor.remove("RINGOVER_SHARED_SETTINGS_LOG_FILE_ACTIVATED");
        editor.remove("RINGOVER_SHARED_PJSIP_SRTP_USE_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_ADAPTIVE_RATE_CONTROL_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_AUDIO_ADAPTIVE_JITTER_COMP_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_AUDIO_MULTICAST_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_ECHO_CANCELLATION_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_ECHO_LIMITER_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_SDP_200_ACK_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_VIDEO_ADAPTIVE_JITTER_COMP_STATUS");
        editor.remove("RINGOVER_SHARED_LINPHONE_AUDIO_DSCP_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_AUDIO_JITTER_COMP_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_AVPF_RR_INTERVAL_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_DOWNLOAD_BANDWIDTH_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_DOWNLOAD_PTIME_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_EXPECTED_BANDWIDTH_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_IN_CALL_TIMEOUT_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_MIC_GAIN_DB_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_MTU_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_NO_RTP_TIMEOUT_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_PLAYBACK_GAIN_DB_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_SIP_DSCP_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_SIP_TRANSPORT_TIMEOUT_VALUE");
        editor.remove("RINGOVER_SHARED_LINPHONE_DTMF_DURATION_VALUE");
        // All removals in one editor are applied together. apply updates memory before it returns,
        // so the refresh at the end sees this file already emptied of these keys.
        editor.apply();
        SipServiceProvider.getInstance();
        Context context = this.context;
        SharedPreferences pjsipPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor pjsipEditor = pjsipPreferences.edit();
        // This list must name every PJSIP key the setters write. After removal refresh reads, for
        // example, sample rate 8000, bit rate 18000, packet loss 15 and channel count 1 from its
        // own defaults.
        pjsipEditor.remove("RINGOVER_PJSIP_RECORD_LOG_ENABLED");
        pjsipEditor.remove("RINGOVER_PJSIP_LOG_LEVEL_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_AUDIO_MEDIA_RECORD_ENABLED");
        pjsipEditor.remove("RINGOVER_PJSIP_AUDIO_MEDIA_RX_LEVEL_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_AUDIO_MEDIA_TX_LEVEL_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_JB_INIT_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_JB_MIN_PRE_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_JB_MAX_PRE_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_JB_MAX_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_OPUS_COMPLEXITY_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_OPUS_SAMPLE_RATE_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_OPUS_BIT_RATE_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_OPUS_PACKET_LOSS_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_OPUS_CHANNEL_CNT_VALUE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SPEEX");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SIMPLE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC_AEC3");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SIMPLE_FIFO");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SW_ECHO");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_GAIN_CONTROLLER");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_DEFAULT");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_CONSERVATIVE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_MODERATE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE");
        pjsipEditor.remove("RINGOVER_PJSIP_SHARED_PJMEDIA_EC_TAIL_LEN");
        // The second apply happens after the first, so by the time refresh runs both files are
        // already reset in memory.
        pjsipEditor.apply();
        // Posts a state built from defaults so the screen shows the reset at once, without waiting
        // for the disk writes.
        refresh();
    }

    @Override
    public final void navigateBack() {
        // Navigation happens only if an AccountViewModel3 was supplied. BackEvent is handed to
        // events in every case, so the screen can react even without one.
        Loggers.MAIN.info("clickOnBack => ");
        AccountViewModel3 accountViewModel = this.accountViewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        events.setValue(InitialState.INSTANCE);
    }

    @Override
    public final void toggleCallAudioMediaRecordEnabled() {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("clickOnCallAudioMediaDebug => ");
        // The current value comes from the last posted state, not from storage, so the toggle
        // inverts what the screen last showed. For example, pjSipCallAudioMediaEnabled true leads
        // to false being stored.
        DebugSettingsState state = (DebugSettingsState) settingsState.getValue();
        if (state != null) {
            boolean enabled = !state.pjSipCallAudioMediaEnabled;
            SipServiceProvider.getInstance();
            Context context = this.context;
            logger.debug("setAudioMediaRecordEnabled => value: " + enabled);
            c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                    "RINGOVER_PJSIP_AUDIO_MEDIA_RECORD_ENABLED", enabled);
            refresh();
        } else {
            // A missing state means refresh has not run yet, so there is nothing to invert; no
            // write happens and the screen receives an error instead.
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void toggleLogFileActivated() {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("clickOnLogFileDebug => ");
        DebugSettingsState state = (DebugSettingsState) settingsState.getValue();
        if (state != null) {
            // activated is the new value. If the posted state shows false, true is stored and file
            // logging is started.
            boolean activated = !state.isLogFileActivated;
            PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
            c_2.x(c_2.c(logger, "setSettingsLogFileActivated => ",
                    new Object[0], persistenceManager.getContext(), "getApplicationContext(...)"), "RINGOVER_SHARED_PREFERENCES_FILE", 0,
                    "getSharedPreferences(...)", "RINGOVER_SHARED_SETTINGS_LOG_FILE_ACTIVATED", activated);
            // File logging is started only when switching on. Switching off just stores false, and
            // nothing in this method stops logging that is already running.
            if (activated) {
                AppServices.enableFileLogging();
            }
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void toggleRecordLogEnabled() {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("clickOnRecordLogDebug => ");
        DebugSettingsState state = (DebugSettingsState) settingsState.getValue();
        if (state != null) {
            // Same pattern as the other toggles: the stored value is the inverse of
            // pjSipRecordLogEnabled in the last posted state.
            boolean enabled = !state.pjSipRecordLogEnabled;
            SipServiceProvider.getInstance();
            Context context = this.context;
            logger.debug("setRecordLogEnabled => value: " + enabled);
            c_2.x(context, "RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0, "getSharedPreferences(...)",
                    "RINGOVER_PJSIP_RECORD_LOG_ENABLED", enabled);
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void toggleTurnEnabled() {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("clickOnTurn => ");
        DebugSettingsState state = (DebugSettingsState) settingsState.getValue();
        if (state != null) {
            // Inverts isTurnEnabled from the last posted state and stores it in the shared file,
            // where resetSettings removes the same TURN key.
            boolean enabled = !state.isTurnEnabled;
            PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
            c_2.x(c_2.c(logger, "setSettingsTurnEnabled => ",
                    new Object[0], persistenceManager.getContext(), "getApplicationContext(...)"), "RINGOVER_SHARED_PREFERENCES_FILE", 0,
                    "getSharedPreferences(...)", "RINGOVER_SHARED_SETTINGS_TURN_ENABLED", enabled);
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final LiveData getAudioState() {
        // The mutable fields are returned through LiveData-typed getters, so callers get the
        // read-only type and the posting is left to this class.
        return auxiliaryState;
    }

    @Override
    public final LiveData getEvents() {
        return events;
    }

    @Override
    public final LiveData getSettingsState() {
        return settingsState;
    }

    @Override
    public final void refresh() {
        // Rebuilds the whole state from storage on every call instead of patching one field, so no
        // setter needs to know which field of the state it changed.
        PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
        SipServiceProvider.getInstance();
        MutableLiveData settingsState = this.settingsState;
        // These four values come from PersistenceManager. The values read after them go through
        // this.context.
        String libSip = persistenceManager.getSettingsLibSip();
        boolean turnEnabled = persistenceManager.isSettingsTurnEnabled();
        boolean logFileActivated = persistenceManager.isSettingsLogFileActivated();
        int srtpUseValue = persistenceManager.getPjSipSrtpUseValue();
        Context context = this.context;
        int jbInit = a_2.c(context);
        int jbMinPre = a_2.f(context);
        int jbMaxPre = a_2.e(context);
        int jbMax = a_2.d(context);
        int opusComplexity = a_2.h(context);
        MulticastLogger logger = Loggers.MAIN;
        logger.debug("getOpusSampleRate => ");
        // The same file is looked up once for each of the four Opus values. getSharedPreferences
        // returns the same instance for a given name within a process, so the repeats cost only
        // the lookup.
        SharedPreferences sampleRatePreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        // Defaults apply while a key is absent, for example right after resetSettings: 8000 for
        // sample rate here, 18000 for bit rate, 15 for packet loss and 1 for channel count below.
        int opusSampleRate = sampleRatePreferences.getInt("RINGOVER_PJSIP_SHARED_OPUS_SAMPLE_RATE_VALUE", 8000);
        logger.debug("getOpusBitRate => ");
        SharedPreferences bitRatePreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        int opusBitRate = bitRatePreferences.getInt("RINGOVER_PJSIP_SHARED_OPUS_BIT_RATE_VALUE", 18000);
        logger.debug("getOpusPacketLoss => ");
        SharedPreferences packetLossPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        int opusPacketLoss = packetLossPreferences.getInt("RINGOVER_PJSIP_SHARED_OPUS_PACKET_LOSS_VALUE", 15);
        logger.debug("getOpusChannelCnt => ");
        SharedPreferences channelCntPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        int opusChannelCnt = channelCntPreferences.getInt("RINGOVER_PJSIP_SHARED_OPUS_CHANNEL_CNT_VALUE", 1);
        boolean echoSpeex = a_2.p(context);
        boolean echoSimple = a_2.o(context);
        boolean echoWebRtc = a_2.v(context);
        boolean echoWebRtcAec3 = a_2.u(context);
        boolean echoUseSimpleFifo = a_2.t(context);
        boolean echoUseSwEcho = a_2.s(context);
        boolean echoUseNoiseSuppressor = a_2.r(context);
        boolean echoUseGainController = a_2.q(context);
        boolean echoAggressivenessDefault = a_2.m(context);
        boolean echoAggressivenessConservative = a_2.l(context);
        boolean echoAggressivenessModerate = a_2.n(context);
        boolean echoAggressivenessAggressive = a_2.k(context);
        // ecTailLen is a long, matching the putLong in setPjSipEcTailLenValue.
        long ecTailLen = a_2.i(context);
        boolean audioMediaRecordEnabled = a_2.j(context);
        float audioMediaRxLevel = a_2.a(context);
        float audioMediaTxLevel = a_2.b(context);
        boolean recordLogEnabled = a_2.w(context);
        int logLevel = a_2.g(context);
        // Argument order must follow the DebugSettingsState constructor exactly. Many neighbouring
        // arguments share a type, such as the four aggressiveness booleans or the jitter-buffer
        // ints, so a swap would still compile and show one setting under another's label.
        settingsState.setValue(new DebugSettingsState(libSip, turnEnabled, logFileActivated, srtpUseValue, jbInit, jbMinPre,
                jbMaxPre, jbMax, opusComplexity, opusSampleRate, opusBitRate, opusPacketLoss, opusChannelCnt, echoSpeex,
                echoSimple, echoWebRtc, echoWebRtcAec3, echoUseSimpleFifo, echoUseSwEcho, echoUseNoiseSuppressor,
                echoUseGainController, echoAggressivenessDefault, echoAggressivenessConservative,
                echoAggressivenessModerate, echoAggressivenessAggressive, ecTailLen, audioMediaRecordEnabled,
                audioMediaRxLevel, audioMediaTxLevel, recordLogEnabled, logLevel));
    }

    @Override
    public final void setCallAudioRxLevel(float value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("onChangePjSipCallAudioMediaRxLevel => value: " + value);
        // Unlike the text setters, the level setters need a posted state first. With none they
        // push ErrorState and the level is not stored.
        if (settingsState.getValue() != null) {
            SipServiceProvider.getInstance();
            Context context = this.context;
            logger.debug("setAudioMediaRxLevel => value: " + value);
            SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The float is stored exactly as given, with no range check here. For example 1.5f is
            // saved as 1.5f and shown after the refresh.
            editor.putFloat("RINGOVER_PJSIP_AUDIO_MEDIA_RX_LEVEL_VALUE", value);
            editor.apply();
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void setCallAudioTxLevel(float value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("onChangePjSipCallAudioMediaTxLevel => value: " + value);
        if (settingsState.getValue() != null) {
            SipServiceProvider.getInstance();
            Context context = this.context;
            logger.debug("setAudioMediaTxLevel => value: " + value);
            SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The TX level works exactly like the RX level above, under its own key, which
            // resetSettings also removes.
            editor.putFloat("RINGOVER_PJSIP_AUDIO_MEDIA_TX_LEVEL_VALUE", value);
            editor.apply();
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void setPjSipSrtpUse(int value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info(c_2.f("onChangePjSipSrtpUseValue => value: ", value));
        // Guarded like the level setters: with no posted state nothing is stored and an ErrorState
        // is pushed.
        if (settingsState.getValue() != null) {
            PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
            SharedPreferences sharedPreferences = c_2.c(logger, "setPjSipSrtpUseValue => " + value,
                    new Object[0], persistenceManager.getContext(), "getApplicationContext(...)")
                    .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The SRTP choice goes to the shared file, not the PJSIP file, so resetSettings clears
            // it with its first editor.
            editor.putInt("RINGOVER_SHARED_PJSIP_SRTP_USE_VALUE", value);
            editor.apply();
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    @Override
    public final void setLibSipSelected(String library) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("onChangeSipLibrary => library: ".concat(library));
        if (settingsState.getValue() != null) {
            PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
            SharedPreferences sharedPreferences = c_2.c(logger, "setSettingsTurnDebugEnabled => ",
                    new Object[0], persistenceManager.getContext(), "getApplicationContext(...)")
                    .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The library name is stored exactly as passed, with no check against a known list.
            // refresh then shows the library through getSettingsLibSip.
            editor.putString("RINGOVER_SHARED_SETTINGS_LIB_SIP", library);
            editor.apply();
            refresh();
        } else {
            events.setValue(new ErrorState());
        }
    }

    /**
     * Keeps the first AccountViewModel3 it receives, and later calls never replace it. Passing null
     * while the field is null leaves it null, so a later non-null call can still set it.
     */
    @Override
    public final void updateAccount(AccountViewModel3 viewModel) {
        if (accountViewModel == null) {
            accountViewModel = viewModel;
        }
    }

    @Override
    public final void setPjSipJbInitValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjSipJbInit => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Jitter-buffer values accept any int, negatives included. For example "-1" is stored as
        // -1, and nothing here checks that min prefetch stays below max prefetch or max.
        // "2147483648" overflows an int, so it parses to null and is ignored.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setJitterBufferInit => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_JB_INIT_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipJbMaxValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjSipJbMax => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Same parsing and no-op on bad text as the init setter; the max value is stored
        // independently of the prefetch bounds.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setJitterBufferMax => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_JB_MAX_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipJbMaxPreValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjSipJbMaxPre => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Stores the max prefetch as given; a value smaller than the stored min prefetch is
        // accepted without complaint here.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setJitterBufferMaxPrefetch => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_JB_MAX_PRE_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipJbMinPreValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjSipJbMinPre => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Stores the min prefetch as given; the order against max prefetch and max is not enforced
        // in this class.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setJitterBufferMinPrefetch => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_JB_MIN_PRE_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipLogLevelValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjSipLogLevel => value: ".concat(value));
        SipServiceProvider.getInstance();
        // A value like "4" stores 4. The debug line logs the parsed number rather than the raw
        // text, so "04" shows up as 4.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setLogLevel => value: " + parseInt);
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_LOG_LEVEL_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipOpusBitRateValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipOpusBitRate => value: ".concat(value));
        SipServiceProvider.getInstance();
        // When this key is absent, refresh shows 18000. Any parsed int, such as "24000", replaces
        // it.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setOpusBitRate => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_OPUS_BIT_RATE_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipOpusChannelCntValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipOpusChannelCnt => value: ".concat(value));
        SipServiceProvider.getInstance();
        // When this key is absent, refresh shows 1. A value like "2" stores 2, with no upper bound
        // checked here.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setOpusChannelCnt => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_OPUS_CHANNEL_CNT_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    @Override
    public final void setPjSipOpusComplexityValue(String value) {
        MulticastLogger logger = Loggers.MAIN;
        logger.info("updatePjsipOpusComplexity => value: ".concat(value));
        SipServiceProvider.getInstance();
        // Stored as any parsed int. Until a value is set or after a reset, refresh reads
        // complexity through this.context with no default visible in this class.
        Integer parseInt = StringsKt.toIntOrNull(value);
        if (parseInt == null) {
            return;
        }
        Context context = this.context;
        logger.debug("setOpusComplexity => ");
        SharedPreferences sharedPreferences = context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("RINGOVER_PJSIP_SHARED_OPUS_COMPLEXITY_VALUE", parseInt);
        editor.apply();
        refresh();
    }

    public DebugViewModel(Context context) {
        super();
        this.context = context;
        // All three LiveData fields start without a value, which is why the guarded setters report
        // an error until refresh has been called once.
        settingsState = new MutableLiveData();
        auxiliaryState = new MutableLiveData();
        events = new MutableLiveData();
        compositeDisposable = new p9.a_2();
    }
}
