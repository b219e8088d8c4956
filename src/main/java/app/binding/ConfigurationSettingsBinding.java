/*
 * Binds the configuration settings screen: inflate builds the layout and the private constructor
 * looks up every view with plain findViewById. There are no null checks, so an id missing from the
 * layout leaves its field null. The exception is the app bar: when its container is missing,
 * Appbar throws. The screen has three groups: mail notification switches with their row layouts, a
 * theme radio group, and a default-conversation-screen radio group.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the configuration settings screen (fragment_settings_configuration): the mail
 * notification switches, the app theme and the default conversation screen choices.
 */
public final class ConfigurationSettingsBinding implements ViewBinding {
    public final View root;
    /**
     * The included app bar, wrapped so its back button and title are found under the app bar
     * container only.
     */
    public final Appbar settingsNotificationsAppbarContainer;
    public final ProgressBarBinding progressBar;
    /**
     * Each switch has its own row layout, so a caller can react to a tap on the whole row as well
     * as on the switch.
     */
    public final View notificationsLayout;
    public final View missedCallLayout;
    public final View voicemailLayout;
    /**
     * switchNotifs, switchMissed and switchVoicemail pair with notificationsLayout,
     * missedCallLayout and voicemailLayout in that order.
     */
    public final SwitchCompat switchNotifs;
    public final SwitchCompat switchMissed;
    public final SwitchCompat switchVoicemail;
    public final TextView notificationsDescription;
    /**
     * The theme group holds the dark, light and system buttons; RadioGroup keeps at most one of
     * them checked at a time.
     */
    public final RadioGroup settingsConfigurationConversationThemeGroup;
    public final RadioButton settingsConfigurationConversationThemeDarkRadioBtn;
    public final RadioButton settingsConfigurationConversationThemeLightRadioBtn;
    public final RadioButton settingsConfigurationConversationThemeSystemRadioBtn;
    /**
     * The conversation-screen group offers internal, external, WhatsApp, Instagram, Messenger,
     * Google Reviews and email, with a description text beside it.
     */
    public final RadioGroup settingsConfigurationConversationScreenGroup;
    public final TextView settingsConfigurationConversationScreenDescription;
    public final RadioButton settingsConfigurationConversationScreenInternalRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenExternalRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenWhatsappRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenInstagramRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenMessengerRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenGoogleReviewsRadioBtn;
    public final RadioButton settingsConfigurationConversationScreenEmailRadioBtn;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        /**
         * Searches only under the app bar's root, so these ids do not clash with same-named views
         * elsewhere on the screen; a null root throws NullPointerException.
         */
        Appbar(View root) {
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    /**
     * Every lookup runs once at construction; a view later removed from the tree stays referenced
     * by its field.
     */
    private ConfigurationSettingsBinding(View root) {
        this.root = root;
        // The container must be found before Appbar can search inside it.
        this.settingsNotificationsAppbarContainer = new Appbar(root.findViewById(R.id.settings_notifications_appbar_container));
        // The include is found by id and handed to ProgressBarBinding for its own lookups.
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
        this.notificationsLayout = root.findViewById(R.id.notifications_layout);
        this.missedCallLayout = root.findViewById(R.id.missed_call_layout);
        this.voicemailLayout = root.findViewById(R.id.voicemail_layout);
        this.switchNotifs = root.findViewById(R.id.switch_notifs);
        this.switchMissed = root.findViewById(R.id.switch_missed);
        this.switchVoicemail = root.findViewById(R.id.switch_voicemail);
        this.notificationsDescription = root.findViewById(R.id.notifications_description);
        this.settingsConfigurationConversationThemeGroup = root.findViewById(R.id.settings_configuration_conversation_theme_group);
        this.settingsConfigurationConversationThemeDarkRadioBtn = root.findViewById(R.id.settings_configuration_conversation_theme_dark_radio_btn);
        this.settingsConfigurationConversationThemeLightRadioBtn = root.findViewById(R.id.settings_configuration_conversation_theme_light_radio_btn);
        this.settingsConfigurationConversationThemeSystemRadioBtn = root.findViewById(R.id.settings_configuration_conversation_theme_system_radio_btn);
        this.settingsConfigurationConversationScreenGroup = root.findViewById(R.id.settings_configuration_conversation_screen_group);
        this.settingsConfigurationConversationScreenDescription = root.findViewById(R.id.settings_configuration_conversation_screen_description);
        this.settingsConfigurationConversationScreenInternalRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_internal_radio_btn);
        this.settingsConfigurationConversationScreenExternalRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_external_radio_btn);
        this.settingsConfigurationConversationScreenWhatsappRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_whatsapp_radio_btn);
        this.settingsConfigurationConversationScreenInstagramRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_instagram_radio_btn);
        this.settingsConfigurationConversationScreenMessengerRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_messenger_radio_btn);
        this.settingsConfigurationConversationScreenGoogleReviewsRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_google_reviews_radio_btn);
        this.settingsConfigurationConversationScreenEmailRadioBtn = root.findViewById(R.id.settings_configuration_conversation_screen_email_radio_btn);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only factory shown, so callers always get a freshly inflated layout.
     */
    public static ConfigurationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout parameters be built for that
        // parent without adding the root to it yet.
        View root = inflater.inflate(R.layout.fragment_settings_configuration, parent, false);
        if (attachToParent) {
            // Attaches after inflating; with attachToParent true and a null parent this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Bound only after any attach, so the binding covers the same view the parent now holds.
        return new ConfigurationSettingsBinding(root);
    }
}
