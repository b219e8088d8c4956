/*
 * Wraps the regional settings screen. bind looks up the app bar include, the phone number format
 * and time zone texts, and the language group with its English, French and Spanish buttons, all
 * once and without presence checks. The app bar goes through Appbar, which searches inside the
 * include only.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the regional settings screen (fragment_regional_settings): the phone number
 * format, the time zone and the app language choices.
 */
public final class RegionalSettingsBinding implements ViewBinding {
    public final View root;
    public final Appbar settingsRegionalSettingsAppbarContainer;
    public final TextView settingsRegionalSettingsPhoneNumberFormat;
    public final TextView settingsRegionalSettingsTimeZoneFormat;
    /**
     * The group and its three buttons are kept apart, so a caller can read the checked id from the
     * group or set a button directly.
     */
    public final RadioGroup settingsRegionalSettingsLanguageGroup;
    public final RadioButton settingsRegionalSettingsLanguageEnglishRadioBtn;
    public final RadioButton settingsRegionalSettingsLanguageFrenchRadioBtn;
    public final RadioButton settingsRegionalSettingsLanguageSpanishRadioBtn;

    /** The included app bar: the bar itself, its back button and title. */
    public static final class Appbar {
        public final View appBarLayout;
        public final View back;
        public final TextView titleText;

        /**
         * appBarLayout is the include's root itself. back and titleText are searched beneath it,
         * so the bar's own ids resolve inside it. A null root, when the container id is absent,
         * makes these lookups throw NullPointerException.
         */
        Appbar(View root) {
            this.appBarLayout = root;
            this.back = root.findViewById(R.id.back);
            this.titleText = root.findViewById(R.id.title);
        }
    }

    /**
     * Apart from the app bar, a missing id leaves its field null rather than throwing.
     */
    private RegionalSettingsBinding(View root) {
        this.root = root;
        this.settingsRegionalSettingsAppbarContainer = new Appbar(root.findViewById(R.id.settings_regional_settings_appbar_container));
        this.settingsRegionalSettingsPhoneNumberFormat = root.findViewById(R.id.settings_regional_settings_phone_number_format);
        this.settingsRegionalSettingsTimeZoneFormat = root.findViewById(R.id.settings_regional_settings_time_zone_format);
        this.settingsRegionalSettingsLanguageGroup = root.findViewById(R.id.settings_regional_settings_language_group);
        this.settingsRegionalSettingsLanguageEnglishRadioBtn = root.findViewById(R.id.settings_regional_settings_language_english_radio_btn);
        this.settingsRegionalSettingsLanguageFrenchRadioBtn = root.findViewById(R.id.settings_regional_settings_language_french_radio_btn);
        this.settingsRegionalSettingsLanguageSpanishRadioBtn = root.findViewById(R.id.settings_regional_settings_language_spanish_radio_btn);
    }

    public static RegionalSettingsBinding bind(View root) {
        return new RegionalSettingsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
