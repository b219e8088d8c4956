/*
 * Drives the account settings screen. Each click handler logs, most also send a tracking event
 * through the TaggingManager, and then ask the attached navigator to open a screen. filterSettings
 * decides which rows are visible from the current user's permissions in the MeViewModel. When
 * searching, it also uses a case- and accent-insensitive match against each section's title and
 * description, and it publishes a SettingsVisibilityState. init must be given a MeViewModel before
 * filterSettings, searchSettings or onCallForwardingClick run, or they throw. Navigation calls do
 * nothing until attachNavigator has set a navigator.
 */
package com.rennotor.ringover.ui.account.settings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.google.android.play.core.assetpacks.l0_2;

import tagging.TaggingManager;
import kotlin.jvm.internal.Intrinsics;

import disposables.CompositeDisposable;

import app.logging.Loggers;

import kotlin.Unit;

import format.MessageFormatter;


import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SettingsViewModel extends SettingsViewModel2 {
    /**
     * Used to resolve the section labels at construction and the call forwarding title for the
     * unavailable-feature message.
     */
    public final Context context;
    public final CompositeDisposable jobHolder;
    /**
     * Set by init; until then it is null and reading it throws an uninitialized-property
     * exception.
     */
    public MeViewModel meViewModel;
    /**
     * Exposed by getState; replaced on each filterSettings run that finds a loaded user.
     */
    public final MutableLiveData state;
    /**
     * Reset to false on each filter run, set true when a search is given, and cleared again by
     * containsSection on any visible match. It therefore ends true only for a search that shows no
     * row.
     */
    public boolean searching;
    /**
     * Null until attachNavigator; while null, every navigation request is skipped without error.
     */
    public AccountViewModel3 navigator;
    /**
     * Matches runs of combining accent marks, which NFD decomposition splits off from base
     * letters, so removing them turns "é" into "e".
     */
    public final Regex diacriticsRegex;
    /**
     * Maps each section key to its two localized labels, title then description, in insertion
     * order; filterSettings searches these labels and looks rows up by these keys.
     */
    public final Map sections;
    public final TaggingManager taggingManager;

    public SettingsViewModel(Context context, TaggingManager taggingManager) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.context = context;
        this.taggingManager = taggingManager;
        this.state = new MutableLiveData();
        this.jobHolder = new CompositeDisposable();
        this.diacriticsRegex = new Regex("\\p{InCombiningDiacriticalMarks}+");
        // Thirteen sections, one pair each; a key string here must equal the one passed to
        // containsSection in filterSettings, or that row never shows during a search.
        Pair[] pairs = new Pair[13];
        String[] personalInfoElements = new String[2];
        personalInfoElements[0] = AppUtils.resolveStringResource(context, R.string.settings_personal_infos, "getString(...)", this);
        personalInfoElements[1] = AppUtils.resolveStringResource(context, R.string.settings_personal_infos_description, "getString(...)", this);
        // Each section keeps its title and description, and a search selects the section if either
        // label contains the text.
        pairs[0] = new Pair("personal_infos", l0_2.u(personalInfoElements));
        String[] regionalSettingsElements = new String[2];
        regionalSettingsElements[0] = AppUtils.resolveStringResource(context, R.string.settings_regional_settings, "getString(...)", this);
        regionalSettingsElements[1] = AppUtils.resolveStringResource(context, R.string.settings_regional_settings_description, "getString(...)", this);
        pairs[1] = new Pair("regional_settings", l0_2.u(regionalSettingsElements));
        String[] workingHoursElements = new String[2];
        workingHoursElements[0] = AppUtils.resolveStringResource(context, R.string.settings_working_hours, "getString(...)", this);
        workingHoursElements[1] = AppUtils.resolveStringResource(context, R.string.settings_working_hours_description, "getString(...)", this);
        pairs[2] = new Pair("working_hours", l0_2.u(workingHoursElements));
        String[] incomingCallsElements = new String[2];
        incomingCallsElements[0] = AppUtils.resolveStringResource(context, R.string.settings_incoming_calls, "getString(...)", this);
        incomingCallsElements[1] = AppUtils.resolveStringResource(context, R.string.settings_incoming_calls_description, "getString(...)", this);
        // Keys are used exactly as written, e.g. "inbound_call" for incoming calls and
        // "security_connexions" for connections.
        pairs[3] = new Pair("inbound_call", l0_2.u(incomingCallsElements));
        String[] outgoingCallElements = new String[2];
        outgoingCallElements[0] = AppUtils.resolveStringResource(context, R.string.settings_outgoing_call, "getString(...)", this);
        outgoingCallElements[1] = AppUtils.resolveStringResource(context, R.string.settings_outgoing_call_description, "getString(...)", this);
        pairs[4] = new Pair("outgoing_call", l0_2.u(outgoingCallElements));
        String[] voicemailElements = new String[2];
        voicemailElements[0] = AppUtils.resolveStringResource(context, R.string.settings_voicemail, "getString(...)", this);
        voicemailElements[1] = AppUtils.resolveStringResource(context, R.string.settings_customize_voicemail, "getString(...)", this);
        pairs[5] = new Pair("voicemail", l0_2.u(voicemailElements));
        String[] callForwardingElements = new String[2];
        callForwardingElements[0] = AppUtils.resolveStringResource(context, R.string.settings_call_forwarding, "getString(...)", this);
        callForwardingElements[1] = AppUtils.resolveStringResource(context, R.string.settings_call_forwarding_description, "getString(...)", this);
        pairs[6] = new Pair("call_forwarding", l0_2.u(callForwardingElements));
        String[] configurationElements = new String[2];
        // The configuration section is labelled with the notifications strings, so searching for
        // the notifications wording shows the configuration row.
        configurationElements[0] = AppUtils.resolveStringResource(context, R.string.settings_notifications, "getString(...)", this);
        configurationElements[1] = AppUtils.resolveStringResource(context, R.string.settings_notifications_description, "getString(...)", this);
        pairs[7] = new Pair("configuration", l0_2.u(configurationElements));
        String[] blacklistElements = new String[2];
        blacklistElements[0] = AppUtils.resolveStringResource(context, R.string.settings_blacklist, "getString(...)", this);
        blacklistElements[1] = AppUtils.resolveStringResource(context, R.string.settings_blacklist_description, "getString(...)", this);
        pairs[8] = new Pair("security_blacklist", l0_2.u(blacklistElements));
        String[] changePasswordElements = new String[2];
        changePasswordElements[0] = AppUtils.resolveStringResource(context, R.string.settings_change_password, "getString(...)", this);
        changePasswordElements[1] = AppUtils.resolveStringResource(context, R.string.settings_change_password_description, "getString(...)", this);
        pairs[9] = new Pair("security_password", l0_2.u(changePasswordElements));
        String[] connectionsElements = new String[2];
        connectionsElements[0] = AppUtils.resolveStringResource(context, R.string.settings_connections, "getString(...)", this);
        connectionsElements[1] = AppUtils.resolveStringResource(context, R.string.settings_connections_description, "getString(...)", this);
        pairs[10] = new Pair("security_connexions", l0_2.u(connectionsElements));
        String[] sipInfoElements = new String[2];
        sipInfoElements[0] = AppUtils.resolveStringResource(context, R.string.settings_sip_information, "getString(...)", this);
        sipInfoElements[1] = AppUtils.resolveStringResource(context, R.string.settings_sip_information_description, "getString(...)", this);
        pairs[11] = new Pair("sip", l0_2.u(sipInfoElements));
        String[] permissionsInfoElements = new String[2];
        permissionsInfoElements[0] = AppUtils.resolveStringResource(context, R.string.settings_permissions_information, "getString(...)", this);
        permissionsInfoElements[1] = AppUtils.resolveStringResource(context, R.string.settings_permissions_information_description, "getString(...)", this);
        pairs[12] = new Pair("permissions", l0_2.u(permissionsInfoElements));
        // LinkedHashMap keeps the pairs' order, which is the order filterSettings walks when
        // building matches.
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(13));
        MapsKt.putAll(linkedHashMap, pairs);
        this.sections = linkedHashMap;
    }

    @Override
    public final void release() {
        this.jobHolder.d();
    }

    @Override
    public final void onBack() {
        // With no navigator attached, the click is only logged.
        Loggers.multiLogger.log("clickOnBack => ");
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.goBack();
        }
    }

    @Override
    public final void onBlacklistClick() {
        Loggers.multiLogger.log("clickOnBlackList => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        // The tracking event is sent before navigation, so it is recorded even when no navigator
        // is attached.
        l0_2.k(taggingManager, "settings_black_list", "account_event", "settings_black_list", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openBlacklist();
        }
    }

    @Override
    public final void onCallForwardingClick() {
        Loggers.multiLogger.log("clickOnCallForwarding => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_call_forwarding", "account_event", "settings_call_forwarding", null, 56);
        // Records whether a navigator call ran; it stays null when no navigator is attached or
        // there are no permissions, and then the fallback below runs.
        Unit unit = null;
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            // Throws when init has not run, before any tracking-independent navigation happens.
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        // The user last published by the MeViewModel; null until a user has been loaded.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        Context context = this.context;
        if (userResponse != null) {
            RingoverApiResponse.UserPermissionsResponse permissions = userResponse.getPermissions();
            if (permissions != null) {
                // Users with transfer permission open call forwarding; others get the feature
                // marked unavailable under the call forwarding title.
                if (permissions.isTransfer()) {
                    AccountViewModel3 navigator = this.navigator;
                    if (navigator != null) {
                        navigator.openCallForwarding();
                        unit = Unit.INSTANCE;
                    }
                } else {
                    AccountViewModel3 navigator2 = this.navigator;
                    if (navigator2 != null) {
                        String string = context.getString(R.string.settings_call_forwarding);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        navigator2.showFeatureUnavailable(string, true);
                        unit = Unit.INSTANCE;
                    }
                }
                // Returns only when a navigator handled the click in one of the two branches
                // above.
                if (unit != null) {
                    return;
                }
            }
        }
        // Reached with no loaded user, no permissions object, or no navigator. The first two show
        // the unavailable message, and with no navigator nothing happens.
        AccountViewModel3 navigator3 = this.navigator;
        if (navigator3 != null) {
            String string2 = context.getString(R.string.settings_call_forwarding);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            navigator3.showFeatureUnavailable(string2, true);
        }
    }

    @Override
    public final void onChangePasswordClick() {
        Loggers.multiLogger.log("clickOnChangePassword => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_change_password", "account_event", "settings_change_password", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openChangePassword();
        }
    }

    @Override
    public final void onConfigurationClick() {
        Loggers.multiLogger.log("clickOnConfiguration => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_configuration", "account_event", "settings_configuration", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openConfiguration();
        }
    }

    @Override
    public final void onConnectedDevicesClick() {
        Loggers.multiLogger.log("clickOnConnectedDevices => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_connected_devices", "account_event", "settings_connected_devices", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openConnectedDevices();
        }
    }

    @Override
    public final void onIncomingCallsClick() {
        Loggers.multiLogger.log("clickOnIncomingCalls => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_incoming_calls", "account_event", "settings_incoming_calls", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openIncomingCalls();
        }
    }

    @Override
    public final void onOutgoingCallsClick() {
        Loggers.multiLogger.log("clickOnOutgoingCalls => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_outgoing_calls", "account_event", "settings_outgoing_calls", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openOutgoingCalls();
        }
    }

    @Override
    public final void onPermissionsClick() {
        Loggers.multiLogger.log("clickOnPermissions => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_permissions", "account_event", "settings_permissions", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openPermissions();
        }
    }

    @Override
    public final void onPersonalInfoClick() {
        Loggers.multiLogger.log("clickOnPersonalInfo => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_personal_info", "account_event", "settings_personal_info", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openPersonalInfo();
        }
    }

    @Override
    public final void onRegionalSettingsClick() {
        Loggers.multiLogger.log("clickOnRegionalSettings => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_regional_settings", "account_event", "settings_regional_settings", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openRegionalSettings();
        }
    }

    @Override
    public final void onSipClick() {
        Loggers.multiLogger.log("clickOnSip => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_sip", "account_event", "settings_sip", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openSip();
        }
    }

    @Override
    public final void onVoicemailClick() {
        Loggers.multiLogger.log("clickOnVoicemail => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_voicemail", "account_event", "settings_voicemail", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openVoicemail();
        }
    }

    @Override
    public final void onWorkingHoursClick() {
        Loggers.multiLogger.log("clickOnWorkingHours => ");
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_working_hours", "account_event", "settings_working_hours", null, 56);
        AccountViewModel3 navigator = this.navigator;
        if (navigator != null) {
            navigator.openWorkingHours();
        }
    }

    @Override
    public final LiveData<SettingsVisibilityState> getState() {
        return this.state;
    }

    @Override
    public final void init(MeViewModel meViewModel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Loggers.multiLogger.log("initState => ");
        this.meViewModel = meViewModel;
    }

    @Override
    public final void searchSettings(String search) {
        // Every call is logged and tagged, including a null search that clears filtering, and then
        // the rows are recomputed.
        Loggers.multiLogger.log(MessageFormatter.format("searchSettings => search: ", search));
        TaggingManager taggingManager = this.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "settings_search", "account_event", "settings_search", null, 56);
        filterSettings(search);
    }

    @Override
    public final void attachNavigator(AccountViewModel3 viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Only the first navigator is kept; later calls are ignored, so this instance keeps
        // navigating through the first one it was given.
        if (this.navigator == null) {
            this.navigator = viewModel;
        }
    }

    @Override
    public final void filterSettings(String search) {
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        // With no user loaded yet nothing is published and the previous state stays on screen.
        if (userResponse != null) {
            RingoverApiResponse.UserPermissionsResponse permissions = userResponse.getPermissions();
            // A missing permissions object counts as every permission being false.
            boolean isPlanning = permissions != null ? permissions.isPlanning() : false;
            RingoverApiResponse.UserPermissionsResponse permissions2 = userResponse.getPermissions();
            boolean isPowerDialer = permissions2 != null ? permissions2.isPowerDialer() : false;
            boolean campaignCall = false;
            // Campaign calls need the user's power dialer, the team's power dialer and the team's
            // campaign call permission. E.g. user power dialer true and team power dialer false
            // gives campaignCall false.
            if (isPowerDialer) {
                RingoverApiResponse.UserTeamResponse team = userResponse.getTeam();
                RingoverApiResponse.UserTeamPermissionsResponse teamPermissions = team != null ? team.getPermissions() : null;
                boolean teamPowerDialer = teamPermissions != null ? teamPermissions.isPowerDialer() : false;
                if (teamPowerDialer) {
                    RingoverApiResponse.UserTeamResponse team2 = userResponse.getTeam();
                    RingoverApiResponse.UserTeamPermissionsResponse teamPermissions2 = team2 != null ? team2.getPermissions() : null;
                    campaignCall = teamPermissions2 != null ? teamPermissions2.isCampaignCall() : false;
                }
            }
            RingoverApiResponse.UserPermissionsResponse permissions3 = userResponse.getPermissions();
            boolean hasVoicemailDrop = permissions3 != null ? permissions3.isVoicemailDrop() : false;
            RingoverApiResponse.UserPermissionsResponse permissions4 = userResponse.getPermissions();
            boolean hasSip = permissions4 != null ? permissions4.isSip() : false;
            RingoverApiResponse.UserPermissionsResponse permissions5 = userResponse.getPermissions();
            boolean hasBlacklist = permissions5 != null ? permissions5.isBlacklist() : false;
            // The outgoing calls row is allowed when either campaign calls or voicemail drop is
            // allowed.
            boolean showOutgoingCall = campaignCall || hasVoicemailDrop;
            // Reset first so a flag left by a previous search cannot carry over to this run.
            this.searching = false;
            boolean showPersonalInfo;
            boolean showRegionalSettings;
            boolean showWorkingHours;
            boolean showInboundCall;
            boolean showOutgoingCall1;
            boolean showVoicemail;
            boolean showCallForwarding;
            boolean showConfiguration;
            boolean showBlacklist;
            boolean showPassword;
            boolean showConnexions;
            boolean showSip;
            boolean showPermissions;
            // Null means no search: every row shows except working hours, outgoing calls,
            // blacklist and SIP, which follow their permissions.
            if (search != null) {
                this.searching = true;
                Map sections = this.sections;
                // Filled in the sections' order; only the keys are read afterwards.
                LinkedHashMap matchedSections = new LinkedHashMap();
                // Keep the sections whose labels contain the normalized search text
                for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                    Iterable labels = (Iterable) entry.getValue();
                    ArrayList matches = new ArrayList();
                    for (Object label : labels) {
                        // Both the search text and the labels are normalized, so case and
                        // accents do not affect matching: "regional" matches "Regional settings".
                        if (StringsKt.contains(normalize((String) label), normalize(search), false)) {
                            matches.add(label);
                        }
                    }
                    // A section is kept as soon as either of its labels matched.
                    if (!matches.isEmpty()) {
                        matchedSections.put(entry.getKey(), entry.getValue());
                    }
                }
                showPersonalInfo = containsSection("personal_infos", matchedSections);
                showRegionalSettings = containsSection("regional_settings", matchedSections);
                // Permission-gated rows are checked only when permitted. A forbidden section that
                // matches never calls containsSection, so it neither shows nor clears searching.
                showWorkingHours = isPlanning ? containsSection("working_hours", matchedSections) : false;
                showInboundCall = containsSection("inbound_call", matchedSections);
                showOutgoingCall1 = showOutgoingCall ? containsSection("outgoing_call", matchedSections) : false;
                showVoicemail = containsSection("voicemail", matchedSections);
                showCallForwarding = containsSection("call_forwarding", matchedSections);
                showConfiguration = containsSection("configuration", matchedSections);
                showBlacklist = hasBlacklist ? containsSection("security_blacklist", matchedSections) : false;
                showPassword = containsSection("security_password", matchedSections);
                showConnexions = containsSection("security_connexions", matchedSections);
                showSip = hasSip ? containsSection("sip", matchedSections) : false;
                showPermissions = containsSection("permissions", matchedSections);
            } else {
                showPersonalInfo = true;
                showRegionalSettings = true;
                showWorkingHours = isPlanning;
                showInboundCall = true;
                showOutgoingCall1 = showOutgoingCall;
                showVoicemail = true;
                showCallForwarding = true;
                showConfiguration = true;
                showBlacklist = hasBlacklist;
                showPassword = true;
                showConnexions = true;
                showSip = hasSip;
                showPermissions = true;
            }
            // The photo path comes first, then the thirteen row flags in the sections' order, then
            // searching. E.g. a search matching nothing visible publishes all rows hidden with
            // searching true.
            this.state.setValue(new SettingsVisibilityState(userResponse.getPhotoPath(), showPersonalInfo, showRegionalSettings, showWorkingHours, showInboundCall, showOutgoingCall1, showVoicemail, showCallForwarding, showConfiguration, showBlacklist, showPassword, showConnexions, showSip, showPermissions, this.searching));
        }
    }

    /**
     * Lower-cases with the root locale, trims, decomposes to NFD and strips combining marks; e.g.
     * " Réglages " becomes "reglages".
     */
    public final String normalize(String text) {
        // Locale.ROOT keeps the lower-casing the same whatever the device language is.
        String lowerCase = text.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String source = StringsKt.trim(lowerCase).toString();
        String normalized = Normalizer.normalize(source, Normalizer.Form.NFD);
        Intrinsics.checkNotNull(normalized);
        return this.diacriticsRegex.replace(normalized, "");
    }

    // A matching section clears the searching flag
    public final boolean containsSection(String key, LinkedHashMap matchedSections) {
        boolean containsKey = matchedSections.containsKey(key);
        if (containsKey) {
            this.searching = false;
        }
        return containsKey;
    }
}
