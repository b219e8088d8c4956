/*
 * Immutable value object holding a photo path and fourteen flags, one per settings section, that
 * say whether that section is shown. equals, hashCode and toString all cover the same fifteen
 * fields in the same order, photoPath first, so two states built from the same arguments compare
 * equal and hash alike. Nothing in the class derives one flag from another; each is stored as the
 * caller passed it.
 */
package com.rennotor.ringover.ui.account.settings;

import com.rennotor.ringover.AppUtils;

import e7.t0_2;

public final class SettingsVisibilityState {
    /**
     * Apart from photoPath, which the constructor takes first, the constructor's boolean
     * parameters follow this declaration order, so positional arguments must be passed in that
     * order.
     */
    public final boolean personalInfoVisible;
    public final boolean regionalSettingsVisible;
    public final boolean workingHoursVisible;
    /**
     * The only non-primitive field and the only one that may be null; hashCode counts a null path
     * as 0.
     */
    public final String photoPath;
    public final boolean settingsInboundCallVisible;
    public final boolean settingsOutgoingCallVisible;
    public final boolean settingsVoicemailVisible;
    public final boolean settingsCallForwardingVisible;
    public final boolean settingsConfigurationVisible;
    public final boolean settingsSecurityBlacklistVisible;
    public final boolean settingsSecurityPasswordVisible;
    public final boolean settingsSecurityConnexionsVisible;
    public final boolean settingsSipVisible;
    public final boolean settingsPermissionsVisible;
    /**
     * A separate flag: this class does not compute it from the thirteen section flags above, so a
     * caller can set it true while other sections are also visible.
     */
    public final boolean settingsEmptyStateVisible;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsVisibilityState)) {
            return false;
        }
        SettingsVisibilityState settingsVisibilityState = (SettingsVisibilityState) obj;
        String otherPhotoPath = settingsVisibilityState.photoPath;
        // The path is compared before any flag, so states that differ only in the photo fail here.
        if (!t0_2.b(this.photoPath, otherPhotoPath)) {
            return false;
        }
        if (this.personalInfoVisible != settingsVisibilityState.personalInfoVisible) {
            return false;
        }
        if (this.regionalSettingsVisible != settingsVisibilityState.regionalSettingsVisible) {
            return false;
        }
        if (this.workingHoursVisible != settingsVisibilityState.workingHoursVisible) {
            return false;
        }
        if (this.settingsInboundCallVisible != settingsVisibilityState.settingsInboundCallVisible) {
            return false;
        }
        if (this.settingsOutgoingCallVisible != settingsVisibilityState.settingsOutgoingCallVisible) {
            return false;
        }
        if (this.settingsVoicemailVisible != settingsVisibilityState.settingsVoicemailVisible) {
            return false;
        }
        if (this.settingsCallForwardingVisible != settingsVisibilityState.settingsCallForwardingVisible) {
            return false;
        }
        if (this.settingsConfigurationVisible != settingsVisibilityState.settingsConfigurationVisible) {
            return false;
        }
        if (this.settingsSecurityBlacklistVisible != settingsVisibilityState.settingsSecurityBlacklistVisible) {
            return false;
        }
        if (this.settingsSecurityPasswordVisible != settingsVisibilityState.settingsSecurityPasswordVisible) {
            return false;
        }
        if (this.settingsSecurityConnexionsVisible != settingsVisibilityState.settingsSecurityConnexionsVisible) {
            return false;
        }
        if (this.settingsSipVisible != settingsVisibilityState.settingsSipVisible) {
            return false;
        }
        if (this.settingsPermissionsVisible != settingsVisibilityState.settingsPermissionsVisible) {
            return false;
        }
        // The last flag's comparison is the result itself; reaching this line means all fourteen
        // earlier fields matched.
        return this.settingsEmptyStateVisible == settingsVisibilityState.settingsEmptyStateVisible;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(photoPath=");
        sb.append(this.photoPath);
        sb.append(", isPersonalInfoVisible=");
        sb.append(this.personalInfoVisible);
        sb.append(", isRegionalSettingsVisible=");
        sb.append(this.regionalSettingsVisible);
        sb.append(", isWorkingHoursVisible=");
        sb.append(this.workingHoursVisible);
        sb.append(", isSettingsInboundCallVisible=");
        sb.append(this.settingsInboundCallVisible);
        sb.append(", isSettingsOutgoingCallVisible=");
        sb.append(this.settingsOutgoingCallVisible);
        sb.append(", isSettingsVoicemailVisible=");
        sb.append(this.settingsVoicemailVisible);
        sb.append(", isSettingsCallForwardingVisible=");
        sb.append(this.settingsCallForwardingVisible);
        sb.append(", isSettingsConfigurationVisible=");
        sb.append(this.settingsConfigurationVisible);
        sb.append(", isSettingsSecurityBlacklistVisible=");
        sb.append(this.settingsSecurityBlacklistVisible);
        sb.append(", isSettingsSecurityPasswordVisible=");
        sb.append(this.settingsSecurityPasswordVisible);
        sb.append(", isSettingsSecurityConnexionsVisible=");
        sb.append(this.settingsSecurityConnexionsVisible);
        sb.append(", isSettingsSipVisible=");
        sb.append(this.settingsSipVisible);
        sb.append(", isSettingsPermissionsVisible=");
        sb.append(this.settingsPermissionsVisible);
        sb.append(", isSettingsEmptyStateVisible=");
        // The last flag and the closing parenthesis go through AppUtils.appendBooleanAndString,
        // and its return value is the method's result, so that helper must return the finished
        // text.
        return AppUtils.appendBooleanAndString(sb, this.settingsEmptyStateVisible, ")");
    }

    @Override
    public final int hashCode() {
        String path = this.photoPath;
        int personalInfoHash = this.personalInfoVisible ? 1 : 0;
        // Worked example: a null path where only settingsPermissionsVisible and
        // settingsEmptyStateVisible are true stays 0 until the permissions step adds 1, then (1 ×
        // 31) + 1 = 32; with a real path hash the int products overflow and wrap, which a hash
        // allows.
        return ((((((((((((((((((((((((((((path == null ? 0 : path.hashCode()) * 31) + personalInfoHash) * 31) + (this.regionalSettingsVisible ? 1 : 0)) * 31) + (this.workingHoursVisible ? 1 : 0)) * 31) + (this.settingsInboundCallVisible ? 1 : 0)) * 31) + (this.settingsOutgoingCallVisible ? 1 : 0)) * 31) + (this.settingsVoicemailVisible ? 1 : 0)) * 31) + (this.settingsCallForwardingVisible ? 1 : 0)) * 31) + (this.settingsConfigurationVisible ? 1 : 0)) * 31) + (this.settingsSecurityBlacklistVisible ? 1 : 0)) * 31) + (this.settingsSecurityPasswordVisible ? 1 : 0)) * 31) + (this.settingsSecurityConnexionsVisible ? 1 : 0)) * 31) + (this.settingsSipVisible ? 1 : 0)) * 31) + (this.settingsPermissionsVisible ? 1 : 0)) * 31) + (this.settingsEmptyStateVisible ? 1 : 0);
    }

    /**
     * Stores every argument as given without checks; photoPath may be null.
     */
    public SettingsVisibilityState(String photoPath, boolean personalInfoVisible, boolean regionalSettingsVisible, boolean workingHoursVisible, boolean settingsInboundCallVisible, boolean settingsOutgoingCallVisible, boolean settingsVoicemailVisible, boolean settingsCallForwardingVisible, boolean settingsConfigurationVisible, boolean settingsSecurityBlacklistVisible, boolean settingsSecurityPasswordVisible, boolean settingsSecurityConnexionsVisible, boolean settingsSipVisible, boolean settingsPermissionsVisible, boolean settingsEmptyStateVisible) {
        this.photoPath = photoPath;
        this.personalInfoVisible = personalInfoVisible;
        this.regionalSettingsVisible = regionalSettingsVisible;
        this.workingHoursVisible = workingHoursVisible;
        this.settingsInboundCallVisible = settingsInboundCallVisible;
        this.settingsOutgoingCallVisible = settingsOutgoingCallVisible;
        this.settingsVoicemailVisible = settingsVoicemailVisible;
        this.settingsCallForwardingVisible = settingsCallForwardingVisible;
        this.settingsConfigurationVisible = settingsConfigurationVisible;
        this.settingsSecurityBlacklistVisible = settingsSecurityBlacklistVisible;
        this.settingsSecurityPasswordVisible = settingsSecurityPasswordVisible;
        this.settingsSecurityConnexionsVisible = settingsSecurityConnexionsVisible;
        this.settingsSipVisible = settingsSipVisible;
        this.settingsPermissionsVisible = settingsPermissionsVisible;
        this.settingsEmptyStateVisible = settingsEmptyStateVisible;
    }
}
