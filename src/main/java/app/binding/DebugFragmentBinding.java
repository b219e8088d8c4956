/*
 * Collects every control of the debug settings screen into fields, looked up once when bind wraps
 * an already inflated root. The fields fall into groups: the choice between two SIP libraries, a
 * TURN switch, log file and record-log switches with a log level field, SRTP use as disabled,
 * optional or mandatory, Rx and Tx level sliders for call audio, the pjsipJb and Opus fields, and
 * the echo options. The included app bar is wrapped in its own Appbar holder, so its back and
 * title views are looked up inside that include only. Nothing here reads or saves a value; that is
 * left to whoever holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.SaveableEditText;

/**
 * View binding of the debug settings screen (fragment_debug): SIP library and SRTP choices, log
 * switches, audio levels and the PJSIP tuning fields.
 */
public final class DebugFragmentBinding implements ViewBinding {
    public final View root;
    /**
     * Holds the two views of the included bar; see the Appbar constructor for why they are
     * searched inside it.
     */
    public final Appbar settingsDebugAppbarContainer;
    /**
     * The two library buttons are held apart from their group, so a caller can read the group's
     * checked id or check a button directly.
     */
    public final RadioGroup libSipGroup;
    public final RadioButton libLinphoneRadioBtn;
    public final RadioButton libPjsipRadioBtn;
    public final View settingsTurnLayout;
    public final SwitchCompat switchSettingsTurn;
    public final View settingsLogFileDebugLayout;
    public final SwitchCompat switchSettingsLogFileDebug;
    public final Button chooseLogBtn;
    public final Button resetBtn;
    /**
     * SRTP use has three states with one button each; the group field lets callers react to the
     * checked id instead of watching each button.
     */
    public final RadioGroup pjsipSrtpUseGroup;
    public final RadioButton pjsipSrtpUseDisableRadioBtn;
    public final RadioButton pjsipSrtpUseOptionalRadioBtn;
    public final RadioButton pjsipSrtpUseMandatoryRadioBtn;
    public final View settingsRecordLogDebugLayout;
    public final SwitchCompat switchSettingsRecordLogDebug;
    public final SaveableEditText pjsipRecordLogLevel;
    public final View settingsCallAudioMediaDebugLayout;
    public final SwitchCompat switchSettingsCallAudioMediaDebug;
    /**
     * A Material RangeSlider keeps its values as a list of floats, so reading a single level means
     * taking an element of getValues().
     */
    public final RangeSlider settingsCallAudioMediaRxLevelSlider;
    public final RangeSlider settingsCallAudioMediaTxLevelSlider;
    public final SaveableEditText pjsipJbInit;
    public final SaveableEditText pjsipJbMinPre;
    public final SaveableEditText pjsipJbMaxPre;
    public final SaveableEditText pjsipJbMax;
    public final SaveableEditText pjsipOpusComplexity;
    public final SaveableEditText pjsipOpusSampleRate;
    public final SaveableEditText pjsipOpusBitRate;
    public final SaveableEditText pjsipOpusPacketLoss;
    public final SaveableEditText pjsipOpusChannelCnt;
    public final SaveableEditText pjsipPjmediaEcTailLen;
    /**
     * Each echo option is its own CheckBox, not a radio button, so nothing in this class keeps the
     * four aggressiveness boxes, or the four canceller kinds, to one checked at a time.
     */
    public final CheckBox pjsipPjmediaEchoSpeex;
    public final CheckBox pjsipPjmediaEchoSimple;
    public final CheckBox pjsipPjmediaEchoWebrtc;
    public final CheckBox pjsipPjmediaEchoWebrtcAec3;
    public final CheckBox pjsipPjmediaEchoUseSimpleFifo;
    public final CheckBox pjsipPjmediaEchoUseSwEcho;
    public final CheckBox pjsipPjmediaEchoUseNoiseSuppressor;
    public final CheckBox pjsipPjmediaEchoUseGainController;
    public final CheckBox pjsipPjmediaEchoAggressivenessDefault;
    public final CheckBox pjsipPjmediaEchoAggressivenessConservative;
    public final CheckBox pjsipPjmediaEchoAggressivenessModerate;
    public final CheckBox pjsipPjmediaEchoAggressivenessAggressive;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        /**
         * Searches beneath the include's root, so R.id.back and R.id.title resolve inside the bar
         * even if the same ids appear elsewhere on the screen. A null root, from a screen without
         * the container id, makes these calls throw NullPointerException.
         */
        Appbar(View root) {
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    /**
     * These are plain findViewById lookups with no presence checks. Apart from the app bar, a
     * missing id leaves its field null, and a view of another class under an id fails with
     * ClassCastException on assignment.
     */
    private DebugFragmentBinding(View root) {
        this.root = root;
        // The container is looked up first and handed to Appbar, which makes this the one lookup
        // here that throws instead of storing null.
        this.settingsDebugAppbarContainer = new Appbar(root.findViewById(R.id.settings_debug_appbar_container));
        this.libSipGroup = root.findViewById(R.id.lib_sip_group);
        this.libLinphoneRadioBtn = root.findViewById(R.id.lib_linphone_radio_btn);
        this.libPjsipRadioBtn = root.findViewById(R.id.lib_pjsip_radio_btn);
        this.settingsTurnLayout = root.findViewById(R.id.settings_turn_layout);
        this.switchSettingsTurn = root.findViewById(R.id.switch_settings_turn);
        this.settingsLogFileDebugLayout = root.findViewById(R.id.settings_log_file_debug_layout);
        this.switchSettingsLogFileDebug = root.findViewById(R.id.switch_settings_log_file_debug);
        this.chooseLogBtn = root.findViewById(R.id.choose_log_btn);
        this.resetBtn = root.findViewById(R.id.reset_btn);
        this.pjsipSrtpUseGroup = root.findViewById(R.id.pjsip_srtp_use_group);
        this.pjsipSrtpUseDisableRadioBtn = root.findViewById(R.id.pjsip_srtp_use_disable_radio_btn);
        this.pjsipSrtpUseOptionalRadioBtn = root.findViewById(R.id.pjsip_srtp_use_optional_radio_btn);
        this.pjsipSrtpUseMandatoryRadioBtn = root.findViewById(R.id.pjsip_srtp_use_mandatory_radio_btn);
        this.settingsRecordLogDebugLayout = root.findViewById(R.id.settings_record_log_debug_layout);
        this.switchSettingsRecordLogDebug = root.findViewById(R.id.switch_settings_record_log_debug);
        this.pjsipRecordLogLevel = root.findViewById(R.id.pjsip_record_log_level);
        this.settingsCallAudioMediaDebugLayout = root.findViewById(R.id.settings_call_audio_media_debug_layout);
        this.switchSettingsCallAudioMediaDebug = root.findViewById(R.id.switch_settings_call_audio_media_debug);
        this.settingsCallAudioMediaRxLevelSlider = root.findViewById(R.id.settings_call_audio_media_rx_level_slider);
        this.settingsCallAudioMediaTxLevelSlider = root.findViewById(R.id.settings_call_audio_media_tx_level_slider);
        this.pjsipJbInit = root.findViewById(R.id.pjsip_jb_init);
        this.pjsipJbMinPre = root.findViewById(R.id.pjsip_jb_min_pre);
        this.pjsipJbMaxPre = root.findViewById(R.id.pjsip_jb_max_pre);
        this.pjsipJbMax = root.findViewById(R.id.pjsip_jb_max);
        this.pjsipOpusComplexity = root.findViewById(R.id.pjsip_opus_complexity);
        this.pjsipOpusSampleRate = root.findViewById(R.id.pjsip_opus_sample_rate);
        this.pjsipOpusBitRate = root.findViewById(R.id.pjsip_opus_bit_rate);
        this.pjsipOpusPacketLoss = root.findViewById(R.id.pjsip_opus_packet_loss);
        this.pjsipOpusChannelCnt = root.findViewById(R.id.pjsip_opus_channel_cnt);
        this.pjsipPjmediaEcTailLen = root.findViewById(R.id.pjsip_pjmedia_ec_tail_len);
        this.pjsipPjmediaEchoSpeex = root.findViewById(R.id.pjsip_pjmedia_echo_speex);
        this.pjsipPjmediaEchoSimple = root.findViewById(R.id.pjsip_pjmedia_echo_simple);
        this.pjsipPjmediaEchoWebrtc = root.findViewById(R.id.pjsip_pjmedia_echo_webrtc);
        this.pjsipPjmediaEchoWebrtcAec3 = root.findViewById(R.id.pjsip_pjmedia_echo_webrtc_aec3);
        this.pjsipPjmediaEchoUseSimpleFifo = root.findViewById(R.id.pjsip_pjmedia_echo_use_simple_fifo);
        this.pjsipPjmediaEchoUseSwEcho = root.findViewById(R.id.pjsip_pjmedia_echo_use_sw_echo);
        this.pjsipPjmediaEchoUseNoiseSuppressor = root.findViewById(R.id.pjsip_pjmedia_echo_use_noise_suppressor);
        this.pjsipPjmediaEchoUseGainController = root.findViewById(R.id.pjsip_pjmedia_echo_use_gain_controller);
        this.pjsipPjmediaEchoAggressivenessDefault = root.findViewById(R.id.pjsip_pjmedia_echo_aggressiveness_default);
        this.pjsipPjmediaEchoAggressivenessConservative = root.findViewById(R.id.pjsip_pjmedia_echo_aggressiveness_conservative);
        this.pjsipPjmediaEchoAggressivenessModerate = root.findViewById(R.id.pjsip_pjmedia_echo_aggressiveness_moderate);
        this.pjsipPjmediaEchoAggressivenessAggressive = root.findViewById(R.id.pjsip_pjmedia_echo_aggressiveness_aggressive);
    }

    /**
     * This is the only way to build the binding. It neither inflates nor attaches root, so the
     * caller supplies a view already inflated from the debug layout.
     */
    public static DebugFragmentBinding bind(View root) {
        return new DebugFragmentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
