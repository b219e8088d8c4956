/*
 * Looks up every view of the settings screen once from its inflated root and exposes them as final
 * fields. Each card's rows and the app bar's controls are grouped into small nested holders. Each
 * holder searches only inside its own container view, so a row id is resolved within that card's
 * subtree. bind is the only entry point; it inflates nothing and expects the root to already hold
 * the layout.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the settings screen (fragment_settings_new): the app bar with its search bar, one
 * card per settings section (the calls and security cards hold one row per screen) and the text
 * shown when the search matches nothing.
 */
public final class FragmentSettingsNewBinding implements ViewBinding {
    /**
     * The view passed to bind, also returned by getRoot.
     */
    public final View root;
    public final Appbar settingsAppbarContainer;
    public final PersonalInfo settingsPersonalInfo;
    public final Card settingsRegionalSettings;
    public final Card settingsWorkingHours;
    public final Calls settingsCalls;
    public final Card settingsConfiguration;
    public final Security settingsSecurity;
    public final Card settingsSip;
    public final Card settingsPermissions;
    /**
     * Looked up from the screen root, not from inside a card.
     */
    public final View emptyStateContainer;

    /** A card that opens one screen. */
    public static class Card {
        public final View root;

        Card(View root) {
            this.root = root;
        }
    }

    /** The personal information card with the user's picture. */
    public static final class PersonalInfo extends Card {
        public final ImageView settingsPersonalInfoAvatar;

        PersonalInfo(View root) {
            super(root);
            // Searched from the card's root, not the screen's, so only an avatar inside this card
            // matches.
            this.settingsPersonalInfoAvatar = root.findViewById(R.id.settings_personal_info_avatar);
        }
    }

    /** The calls card: incoming, outgoing, voicemail and call forwarding rows. */
    public static final class Calls extends Card {
        public final View settingsInboundCallGroup;
        public final View settingsOutgoingCallGroup;
        public final View settingsVoicemailCallGroup;
        public final View settingsCallForwardingGroup;

        Calls(View root) {
            super(root);
            // Each row is looked up inside the calls card; findViewById returns null for a row
            // absent from it.
            this.settingsInboundCallGroup = root.findViewById(R.id.settings_inbound_call_group);
            this.settingsOutgoingCallGroup = root.findViewById(R.id.settings_outgoing_call_group);
            this.settingsVoicemailCallGroup = root.findViewById(R.id.settings_voicemail_call_group);
            this.settingsCallForwardingGroup = root.findViewById(R.id.settings_call_forwarding_group);
        }
    }

    /** The security card: blocked numbers, password and connected devices rows. */
    public static final class Security extends Card {
        public final View settingsSecurityBlacklistGroup;
        public final View settingsSecurityPasswordGroup;
        public final View settingsSecurityConnexionsGroup;

        Security(View root) {
            super(root);
            this.settingsSecurityBlacklistGroup = root.findViewById(R.id.settings_security_blacklist_group);
            // The security rows likewise resolve inside the security card only.
            this.settingsSecurityPasswordGroup = root.findViewById(R.id.settings_security_password_group);
            this.settingsSecurityConnexionsGroup = root.findViewById(R.id.settings_security_connexions_group);
        }
    }

    /** The search bar of the app bar. */
    public static final class SearchActions {
        public final View root;
        public final EditText edtSearch;
        public final View resetSearch;

        SearchActions(View root) {
            this.root = root;
            // Found inside the search_actions view, so these ids are resolved within the search
            // bar's subtree.
            this.edtSearch = root.findViewById(R.id.edt_search);
            this.resetSearch = root.findViewById(R.id.reset_search);
        }
    }

    /** The app bar: its title, the search button and the search bar. */
    public static final class Appbar {
        public final View toolbar;
        public final TextView titleToolbar;
        public final View btnAction;
        public final SearchActions searchActions;

        Appbar(View root) {
            // The app bar container itself is the toolbar; no separate toolbar id is looked up.
            this.toolbar = root;
            this.titleToolbar = root.findViewById(R.id.title_toolbar);
            this.btnAction = root.findViewById(R.id.btn_action);
            // The search bar is a holder of its own, looked up inside the app bar, giving the
            // chain settingsAppbarContainer.searchActions.edtSearch.
            this.searchActions = new SearchActions(root.findViewById(R.id.search_actions));
        }
    }

    /**
     * Private: bind is the only way to build one. The personal info, calls, security and app bar
     * containers must be present, since their holders search inside them; a plain Card only stores
     * its view.
     */
    private FragmentSettingsNewBinding(View root) {
        this.root = root;
        this.settingsAppbarContainer = new Appbar(root.findViewById(R.id.settings_appbar_container));
        this.settingsPersonalInfo = new PersonalInfo(root.findViewById(R.id.settings_personal_info));
        this.settingsRegionalSettings = new Card(root.findViewById(R.id.settings_regional_settings));
        this.settingsWorkingHours = new Card(root.findViewById(R.id.settings_working_hours));
        this.settingsCalls = new Calls(root.findViewById(R.id.settings_calls));
        this.settingsConfiguration = new Card(root.findViewById(R.id.settings_configuration));
        this.settingsSecurity = new Security(root.findViewById(R.id.settings_security));
        this.settingsSip = new Card(root.findViewById(R.id.settings_sip));
        this.settingsPermissions = new Card(root.findViewById(R.id.settings_permissions));
        this.emptyStateContainer = root.findViewById(R.id.empty_state_container);
    }

    /**
     * Wraps a view already inflated from fragment_settings_new; nothing is inflated or attached
     * here.
     */
    public static FragmentSettingsNewBinding bind(View root) {
        return new FragmentSettingsNewBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
