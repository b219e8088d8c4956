/*
 * Immutable snapshot of what the account screen shows: display name, a status icon resource id
 * with its texts, avatar path, app version string and a set of visibility flags.
 * MainSettingsViewModelImpl.updateState builds one per call and sets it on its events LiveData.
 * toString, hashCode and equals each cover every field in declaration order, so two snapshots
 * built from identical user data compare equal and hash alike.
 */
package com.rennotor.ringover.ui.account;

import com.rennotor.ringover.AppUtils;

import e7.Intrinsics;

public final class AccountState {
    
    public final String name;
    /**
     * Drawable resource id for the status dot; updateState sets R.drawable.round_connected or
     * R.drawable.round_in_snoozed, though the type admits null.
     */
    public final Integer status;
    public final String statusDescription;
    public final String statusSnoozeDescription;
    /**
     * True when a snooze has a chosen value whose int form differs from 31536000; false with no
     * snooze or no chosen value.
     */
    public final boolean isSnoozeDurationVisible;
    public final String avatar;
    public final String currentVersion;
    public final boolean isDashboardVisible;
    public final boolean isSnoozeVisible;
    /**
     * True whenever the user's settings carry a snooze, even when its chosen value is null.
     */
    public final boolean isSnoozeViewsVisible;
    public final boolean isGroupsVisible;
    public final boolean isStatsVisible;
    /**
     * updateState always passes false here.
     */
    public final boolean isUpdateAvailableVisible;
    /**
     * Copied from the user's settings; false when the user has no settings object.
     */
    public final boolean canReceiveCalls;

    public AccountState(String name, Integer status, String statusDescription, String statusSnoozeDescription, boolean isSnoozeDurationVisible, String avatar, String currentVersion, boolean isDashboardVisible, boolean isSnoozeVisible, boolean isSnoozeViewsVisible, boolean isGroupsVisible, boolean isStatsVisible, boolean isUpdateAvailableVisible, boolean canReceiveCalls) {
        this.name = name;
        this.status = status;
        this.statusDescription = statusDescription;
        this.statusSnoozeDescription = statusSnoozeDescription;
        this.isSnoozeDurationVisible = isSnoozeDurationVisible;
        this.avatar = avatar;
        this.currentVersion = currentVersion;
        this.isDashboardVisible = isDashboardVisible;
        this.isSnoozeVisible = isSnoozeVisible;
        this.isSnoozeViewsVisible = isSnoozeViewsVisible;
        this.isGroupsVisible = isGroupsVisible;
        this.isStatsVisible = isStatsVisible;
        this.isUpdateAvailableVisible = isUpdateAvailableVisible;
        this.canReceiveCalls = canReceiveCalls;
    }

    /**
     * Produces State(name=..., status=..., ...) listing all fourteen fields in order; the builder,
     * the last flag and the closing parenthesis go to AppUtils.appendBooleanAndString, whose
     * String result is returned.
     */
    @Override
    public String toString() {
        return AppUtils.appendBooleanAndString(new StringBuilder("State(name="). append(name).append(", status=").append(status).append(", statusDescription=").append(statusDescription).append(", statusSnoozeDescription=").append(statusSnoozeDescription).append(", isSnoozeDurationVisible=").append(isSnoozeDurationVisible).append(", avatar=").append(avatar).append(", currentVersion=").append(currentVersion).append(", isDashboardVisible=").append(isDashboardVisible).append(", isSnoozeVisible=").append(isSnoozeVisible).append(", isSnoozeViewsVisible=").append(isSnoozeViewsVisible).append(", isGroupsVisible=").append(isGroupsVisible).append(", isStatsVisible=").append(isStatsVisible).append(", isUpdateAvailableVisible=").append(isUpdateAvailableVisible).append(", canReceiveCalls="),  canReceiveCalls, ")");
    }

    /**
     * Folds the fields in declaration order with multiplier 31: null references add 0, true flags
     * add 1, and the running sum is multiplied by 31 before each next field, with no multiply
     * after the last. For example, a state whose fields are all null or false except
     * canReceiveCalls hashes to 1, and one with only isUpdateAvailableVisible true hashes to 1 ×
     * 31 = 31. Overflow simply wraps.
     */
    @Override
    public int hashCode() {
        String text = this.name;
        int result = (text == null ? 0 : text.hashCode()) * 31;
        Integer statusValue = this.status;
        result = (result + (statusValue == null ? 0 : statusValue.hashCode())) * 31;
        text = this.statusDescription;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.statusSnoozeDescription;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result += this.isSnoozeDurationVisible ? 1 : 0;
        result *= 31;
        text = this.avatar;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.currentVersion;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result += this.isDashboardVisible ? 1 : 0;
        result *= 31;
        result += this.isSnoozeVisible ? 1 : 0;
        result *= 31;
        result += this.isSnoozeViewsVisible ? 1 : 0;
        result *= 31;
        result += this.isGroupsVisible ? 1 : 0;
        result *= 31;
        result += this.isStatsVisible ? 1 : 0;
        result *= 31;
        result += this.isUpdateAvailableVisible ? 1 : 0;
        result *= 31;
        return result + (this.canReceiveCalls ? 1 : 0);
    }

    /**
     * Identity shortcut first, then a type check so null and other classes give false; reference
     * fields go through Intrinsics.b and flags through direct comparison, stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof  AccountState)) return false;
        AccountState that = (AccountState) other;
        if (!Intrinsics.b(this.name, that.name)) return false;
        if (!Intrinsics.b(this.status, that.status)) return false;
        if (!Intrinsics.b(this.statusDescription, that.statusDescription)) return false;
        if (!Intrinsics.b(this.statusSnoozeDescription, that.statusSnoozeDescription)) return false;
        if (this.isSnoozeDurationVisible != that.isSnoozeDurationVisible) return false;
        if (!Intrinsics.b(this.avatar, that.avatar)) return false;
        if (!Intrinsics.b(this.currentVersion, that.currentVersion)) return false;
        if (this.isDashboardVisible != that.isDashboardVisible) return false;
        if (this.isSnoozeVisible != that.isSnoozeVisible) return false;
        if (this.isSnoozeViewsVisible != that.isSnoozeViewsVisible) return false;
        if (this.isGroupsVisible != that.isGroupsVisible) return false;
        if (this.isStatsVisible != that.isStatsVisible) return false;
        if (this.isUpdateAvailableVisible != that.isUpdateAvailableVisible) return false;
        return this.canReceiveCalls == that.canReceiveCalls;
    }
}
