/*
 * Immutable snapshot of nine permission flags, built by updateState and compared by value. equals
 * and hashCode both cover all nine flags, so two snapshots with the same grants are equal and hash
 * alike. toString lists the flags in constructor order.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

import com.rennotor.ringover.AppUtils;

public final class PermissionsState {
    public final boolean notificationEnabled;
    public final boolean appearOnTopEnabled;
    public final boolean readContactsEnabled;
    public final boolean cameraEnabled;
    public final boolean recordAudioEnabled;
    public final boolean readPhoneStateEnabled;
    public final boolean writeExternalStorageEnabled;
    /**
     * False below API 33, where updateState does not check the permission at all.
     */
    public final boolean readMediaImagesEnabled;
    /**
     * True when the lowercased Build.MANUFACTURER is "xiaomi"; clickOnExtraPermissions acts only
     * when it is set.
     */
    public final boolean isMiui;

    /**
     * Labels end in "Enable", as in "State(notificationEnable=true, appearOnTopEnable=false, ...";
     * the last flag and ")" go through AppUtils.appendBooleanAndString, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("State(");
        builder.append("notificationEnable=");
        builder.append(this.notificationEnabled);
        builder.append(", appearOnTopEnable=");
        builder.append(this.appearOnTopEnabled);
        builder.append(", readContactsEnable=");
        builder.append(this.readContactsEnabled);
        builder.append(", cameraEnable=");
        builder.append(this.cameraEnabled);
        builder.append(", recordAudioEnable=");
        builder.append(this.recordAudioEnabled);
        builder.append(", readPhoneStateEnable=");
        builder.append(this.readPhoneStateEnabled);
        builder.append(", writeExternalStorageEnable=");
        builder.append(this.writeExternalStorageEnabled);
        builder.append(", readMediaImagesEnable=");
        builder.append(this.readMediaImagesEnabled);
        builder.append(", isMiui=");
        return AppUtils.appendBooleanAndString(builder, this.isMiui, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; null or any non-PermissionsState object is never
        // equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionsState)) {
            return false;
        }
        PermissionsState permissionsState = (PermissionsState) obj;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.notificationEnabled != permissionsState.notificationEnabled) {
            return false;
        }
        if (this.appearOnTopEnabled != permissionsState.appearOnTopEnabled) {
            return false;
        }
        if (this.readContactsEnabled != permissionsState.readContactsEnabled) {
            return false;
        }
        if (this.cameraEnabled != permissionsState.cameraEnabled) {
            return false;
        }
        if (this.recordAudioEnabled != permissionsState.recordAudioEnabled) {
            return false;
        }
        if (this.readPhoneStateEnabled != permissionsState.readPhoneStateEnabled) {
            return false;
        }
        if (this.writeExternalStorageEnabled != permissionsState.writeExternalStorageEnabled) {
            return false;
        }
        if (this.readMediaImagesEnabled != permissionsState.readMediaImagesEnabled) {
            return false;
        }
        if (this.isMiui != permissionsState.isMiui) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash with multiplier 31 over 0/1 values, first flag highest: only isMiui true gives 1,
        // and only readMediaImagesEnabled true gives 31. The products for the early flags exceed
        // the int range and wrap around.
        int result = (this.notificationEnabled ? 1 : 0) * 31;
        result = (result + (this.appearOnTopEnabled ? 1 : 0)) * 31;
        result = (result + (this.readContactsEnabled ? 1 : 0)) * 31;
        result = (result + (this.cameraEnabled ? 1 : 0)) * 31;
        result = (result + (this.recordAudioEnabled ? 1 : 0)) * 31;
        result = (result + (this.readPhoneStateEnabled ? 1 : 0)) * 31;
        result = (result + (this.writeExternalStorageEnabled ? 1 : 0)) * 31;
        result = (result + (this.readMediaImagesEnabled ? 1 : 0)) * 31;
        return result + (this.isMiui ? 1 : 0);
    }

    /**
     * Nine positional booleans; swapping two compiles fine but changes their meaning, so keep the
     * order used in updateState.
     */
    public PermissionsState(boolean notificationEnabled, boolean appearOnTopEnabled, boolean readContactsEnabled, boolean cameraEnabled, boolean recordAudioEnabled, boolean readPhoneStateEnabled, boolean writeExternalStorageEnabled, boolean readMediaImagesEnabled, boolean isMiui) {
        this.notificationEnabled = notificationEnabled;
        this.appearOnTopEnabled = appearOnTopEnabled;
        this.readContactsEnabled = readContactsEnabled;
        this.cameraEnabled = cameraEnabled;
        this.recordAudioEnabled = recordAudioEnabled;
        this.readPhoneStateEnabled = readPhoneStateEnabled;
        this.writeExternalStorageEnabled = writeExternalStorageEnabled;
        this.readMediaImagesEnabled = readMediaImagesEnabled;
        this.isMiui = isMiui;
    }
}
