/*
 * Immutable snapshot of the voicemail screen: three flags mirrored from the user settings, plus
 * one that shows the save layout after a recording. Changes are made by building new instances,
 * mostly through copyWithDisplaySaveLayout, which keeps the three settings flags and replaces only
 * the layout flag. equals and hashCode use all four fields.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

public final class VoicemailState {
    public final boolean isVoicemailActivated;
    public final boolean isMessagesActivated;
    public final boolean isVoicemailSound;
    public final boolean isDisplaySaveLayout;

    /**
     * A null argument throws NullPointerException, so callers check the LiveData value first.
     */
    public static VoicemailState copyWithDisplaySaveLayout(VoicemailState voicemailState, boolean isDisplaySaveLayout) {
        return new VoicemailState(voicemailState.isVoicemailActivated, voicemailState.isMessagesActivated, voicemailState.isVoicemailSound, isDisplaySaveLayout);
    }

    @Override
    public final String toString() {
        return new StringBuilder("State(isVoicemailActivated=").append(this.isVoicemailActivated).append(", isMessagesActivated=").append(this.isMessagesActivated).append(", isVoicemailSound=").append(this.isVoicemailSound).append(", isDisplaySaveLayout=").append(this.isDisplaySaveLayout).append(")").toString();
    }

    public VoicemailState(boolean isVoicemailActivated, boolean isMessagesActivated, boolean isVoicemailSound, boolean isDisplaySaveLayout) {
        this.isVoicemailActivated = isVoicemailActivated;
        this.isMessagesActivated = isMessagesActivated;
        this.isVoicemailSound = isVoicemailSound;
        this.isDisplaySaveLayout = isDisplaySaveLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoicemailState)) {
            return false;
        }
        VoicemailState voicemailState = (VoicemailState) obj;
        return this.isVoicemailActivated == voicemailState.isVoicemailActivated && this.isMessagesActivated == voicemailState.isMessagesActivated && this.isVoicemailSound == voicemailState.isVoicemailSound && this.isDisplaySaveLayout == voicemailState.isDisplaySaveLayout;
    }

    @Override
    public final int hashCode() {
        // Folds the four flags in field order with factor 31. For example, true, false, true,
        // false gives ((1*31+0)*31+1)*31+0 = 29822.
        int result = (this.isVoicemailActivated ? 1 : 0) * 31;
        result = (result + (this.isMessagesActivated ? 1 : 0)) * 31;
        result = (result + (this.isVoicemailSound ? 1 : 0)) * 31;
        return result + (this.isDisplaySaveLayout ? 1 : 0);
    }
}
