/*
 * Immutable snapshot of the in-call control panel as 32 boolean flags, set once through the
 * constructor and read through public final fields. Most controls use an Enable, Active and
 * ProgressVisible triple; the conference group adds one lone visibility flag, and voicemail drop
 * puts a Visible flag in front of its triple. equals, hashCode and toString all walk the flags in
 * declaration order, so two snapshots built from the same 32 values are equal and share a hash
 * code.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.AppUtils;

/**
 * Final, with only primitive final fields and no setters, so an instance never changes after
 * construction; a changed control state means building a new instance with all 32 arguments.
 */
public final class InCallState3 {
    /**
     * Speaker triple: the three flags are never checked against each other, so a state with Active
     * true and Enable false is accepted as given.
     */
    public final boolean isSpeakerEnable;
    public final boolean isSpeakerActive;
    public final boolean isSpeakerProgressVisible;
    /**
     * Hold triple, same shape as the speaker one and copied by the constructor without checks.
     */
    public final boolean isHoldEnable;
    public final boolean isHoldActive;
    public final boolean isHoldProgressVisible;
    /**
     * Plain mute triple, separate from the mute-conference triple further down, so the two may
     * differ within one state.
     */
    public final boolean isMuteEnable;
    public final boolean isMuteActive;
    public final boolean isMuteProgressVisible;
    public final boolean isDialerEnable;
    public final boolean isDialerActive;
    public final boolean isDialerProgressVisible;
    public final boolean isTransferEnable;
    public final boolean isTransferActive;
    public final boolean isTransferProgressVisible;
    public final boolean isShareEnable;
    public final boolean isShareActive;
    public final boolean isShareProgressVisible;
    public final boolean isDesktopEnable;
    public final boolean isDesktopActive;
    public final boolean isDesktopProgressVisible;
    public final boolean isRecordEnable;
    public final boolean isRecordActive;
    public final boolean isRecordProgressVisible;
    /**
     * Lone flag with no Active or ProgressVisible partner; it sits between the record triple and
     * the mute-conference triple in the constructor, equals and hashCode order.
     */
    public final boolean isConferenceButtonsVisible;
    public final boolean isMuteConferenceEnable;
    public final boolean isMuteConferenceActive;
    public final boolean isMuteConferenceProgressVisible;
    /**
     * Voicemail drop is the only control with its own Visible flag ahead of an Enable, Active and
     * ProgressVisible triple, giving it four flags.
     */
    public final boolean isVoicemailDropVisible;
    public final boolean isVoicemailDropEnable;
    public final boolean isVoicemailDropActive;
    /**
     * Last declared flag; hashCode adds it after the final multiply by 31, so it alone carries
     * weight 1.
     */
    public final boolean isVoicemailDropProgressVisible;

    @Override
    public final String toString() {
        // Appends each flag as name=value in field order after the label State, which is not the
        // class name; the last flag and the closing parenthesis are handed to
        // AppUtils.appendBooleanAndString together with the builder instead of two more append
        // calls.
        return AppUtils.appendBooleanAndString(new StringBuilder("State(isSpeakerEnable=").append(isSpeakerEnable)
                .append(", isSpeakerActive=").append(isSpeakerActive).append(", isSpeakerProgressVisible=").append(isSpeakerProgressVisible)
                .append(", isHoldEnable=").append(isHoldEnable).append(", isHoldActive=").append(isHoldActive)
                .append(", isHoldProgressVisible=").append(isHoldProgressVisible).append(", isMuteEnable=").append(isMuteEnable)
                .append(", isMuteActive=").append(isMuteActive).append(", isMuteProgressVisible=").append(isMuteProgressVisible)
                .append(", isDialerEnable=").append(isDialerEnable).append(", isDialerActive=").append(isDialerActive)
                .append(", isDialerProgressVisible=").append(isDialerProgressVisible).append(", isTransferEnable=").append(isTransferEnable)
                .append(", isTransferActive=").append(isTransferActive).append(", isTransferProgressVisible=").append(isTransferProgressVisible)
                .append(", isShareEnable=").append(isShareEnable).append(", isShareActive=").append(isShareActive)
                .append(", isShareProgressVisible=").append(isShareProgressVisible).append(", isDesktopEnable=").append(isDesktopEnable)
                .append(", isDesktopActive=").append(isDesktopActive).append(", isDesktopProgressVisible=").append(isDesktopProgressVisible)
                .append(", isRecordEnable=").append(isRecordEnable).append(", isRecordActive=").append(isRecordActive)
                .append(", isRecordProgressVisible=").append(isRecordProgressVisible).append(", isConferenceButtonsVisible=").append(isConferenceButtonsVisible)
                .append(", isMuteConferenceEnable=").append(isMuteConferenceEnable).append(", isMuteConferenceActive=").append(isMuteConferenceActive)
                .append(", isMuteConferenceProgressVisible=").append(isMuteConferenceProgressVisible).append(", isVoicemailDropVisible=").append(isVoicemailDropVisible)
                .append(", isVoicemailDropEnable=").append(isVoicemailDropEnable).append(", isVoicemailDropActive=").append(isVoicemailDropActive)
                .append(", isVoicemailDropProgressVisible="), isVoicemailDropProgressVisible, ")");
    }

    /**
     * Takes all 32 flags positionally in field declaration order; because every parameter is a
     * boolean, the compiler cannot catch two arguments passed in the wrong order, so callers must
     * match this list exactly.
     */
    public InCallState3(boolean isSpeakerEnable, boolean isSpeakerActive, boolean isSpeakerProgressVisible,
            boolean isHoldEnable, boolean isHoldActive, boolean isHoldProgressVisible, boolean isMuteEnable,
            boolean isMuteActive, boolean isMuteProgressVisible, boolean isDialerEnable, boolean isDialerActive,
            boolean isDialerProgressVisible, boolean isTransferEnable, boolean isTransferActive,
            boolean isTransferProgressVisible, boolean isShareEnable, boolean isShareActive,
            boolean isShareProgressVisible, boolean isDesktopEnable, boolean isDesktopActive,
            boolean isDesktopProgressVisible, boolean isRecordEnable, boolean isRecordActive,
            boolean isRecordProgressVisible, boolean isConferenceButtonsVisible, boolean isMuteConferenceEnable,
            boolean isMuteConferenceActive, boolean isMuteConferenceProgressVisible, boolean isVoicemailDropVisible,
            boolean isVoicemailDropEnable, boolean isVoicemailDropActive, boolean isVoicemailDropProgressVisible) {
        // Each parameter is copied to the field of the same name with no validation, so every one
        // of the 2 to the power 32 combinations is a legal state.
        this.isSpeakerEnable = isSpeakerEnable;
        this.isSpeakerActive = isSpeakerActive;
        this.isSpeakerProgressVisible = isSpeakerProgressVisible;
        this.isHoldEnable = isHoldEnable;
        this.isHoldActive = isHoldActive;
        this.isHoldProgressVisible = isHoldProgressVisible;
        this.isMuteEnable = isMuteEnable;
        this.isMuteActive = isMuteActive;
        this.isMuteProgressVisible = isMuteProgressVisible;
        this.isDialerEnable = isDialerEnable;
        this.isDialerActive = isDialerActive;
        this.isDialerProgressVisible = isDialerProgressVisible;
        this.isTransferEnable = isTransferEnable;
        this.isTransferActive = isTransferActive;
        this.isTransferProgressVisible = isTransferProgressVisible;
        this.isShareEnable = isShareEnable;
        this.isShareActive = isShareActive;
        this.isShareProgressVisible = isShareProgressVisible;
        this.isDesktopEnable = isDesktopEnable;
        this.isDesktopActive = isDesktopActive;
        this.isDesktopProgressVisible = isDesktopProgressVisible;
        this.isRecordEnable = isRecordEnable;
        this.isRecordActive = isRecordActive;
        this.isRecordProgressVisible = isRecordProgressVisible;
        this.isConferenceButtonsVisible = isConferenceButtonsVisible;
        this.isMuteConferenceEnable = isMuteConferenceEnable;
        this.isMuteConferenceActive = isMuteConferenceActive;
        this.isMuteConferenceProgressVisible = isMuteConferenceProgressVisible;
        this.isVoicemailDropVisible = isVoicemailDropVisible;
        this.isVoicemailDropEnable = isVoicemailDropEnable;
        this.isVoicemailDropActive = isVoicemailDropActive;
        this.isVoicemailDropProgressVisible = isVoicemailDropProgressVisible;
    }

    /**
     * Value equality over all 32 flags; it returns false at the first flag that differs, so the
     * order of the checks affects only how soon it stops, never the result.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null; since the class is final, no subclass can make this
        // comparison asymmetric.
        if (!(o instanceof InCallState3)) {
            return false;
        }
        InCallState3 other = (InCallState3) o;
        // Reading the speaker Enable flag into a local first behaves the same as comparing the two
        // fields directly.
        boolean speakerEnable = other.isSpeakerEnable;
        if (isSpeakerEnable != speakerEnable) {
            return false;
        }
        if (isSpeakerActive != other.isSpeakerActive) {
            return false;
        }
        if (isSpeakerProgressVisible != other.isSpeakerProgressVisible) {
            return false;
        }
        if (isHoldEnable != other.isHoldEnable) {
            return false;
        }
        if (isHoldActive != other.isHoldActive) {
            return false;
        }
        if (isHoldProgressVisible != other.isHoldProgressVisible) {
            return false;
        }
        if (isMuteEnable != other.isMuteEnable) {
            return false;
        }
        if (isMuteActive != other.isMuteActive) {
            return false;
        }
        if (isMuteProgressVisible != other.isMuteProgressVisible) {
            return false;
        }
        if (isDialerEnable != other.isDialerEnable) {
            return false;
        }
        if (isDialerActive != other.isDialerActive) {
            return false;
        }
        if (isDialerProgressVisible != other.isDialerProgressVisible) {
            return false;
        }
        if (isTransferEnable != other.isTransferEnable) {
            return false;
        }
        if (isTransferActive != other.isTransferActive) {
            return false;
        }
        if (isTransferProgressVisible != other.isTransferProgressVisible) {
            return false;
        }
        if (isShareEnable != other.isShareEnable) {
            return false;
        }
        if (isShareActive != other.isShareActive) {
            return false;
        }
        if (isShareProgressVisible != other.isShareProgressVisible) {
            return false;
        }
        if (isDesktopEnable != other.isDesktopEnable) {
            return false;
        }
        if (isDesktopActive != other.isDesktopActive) {
            return false;
        }
        if (isDesktopProgressVisible != other.isDesktopProgressVisible) {
            return false;
        }
        if (isRecordEnable != other.isRecordEnable) {
            return false;
        }
        if (isRecordActive != other.isRecordActive) {
            return false;
        }
        if (isRecordProgressVisible != other.isRecordProgressVisible) {
            return false;
        }
        if (isConferenceButtonsVisible != other.isConferenceButtonsVisible) {
            return false;
        }
        if (isMuteConferenceEnable != other.isMuteConferenceEnable) {
            return false;
        }
        if (isMuteConferenceActive != other.isMuteConferenceActive) {
            return false;
        }
        if (isMuteConferenceProgressVisible != other.isMuteConferenceProgressVisible) {
            return false;
        }
        if (isVoicemailDropVisible != other.isVoicemailDropVisible) {
            return false;
        }
        if (isVoicemailDropEnable != other.isVoicemailDropEnable) {
            return false;
        }
        if (isVoicemailDropActive != other.isVoicemailDropActive) {
            return false;
        }
        // Reached only when the first 31 flags match, so the last flag alone decides the result.
        return isVoicemailDropProgressVisible == other.isVoicemailDropProgressVisible;
    }

    /**
     * Treats the flags as digits of a base-31 number: each step adds a flag as 0 or 1 and
     * multiplies by 31, so the flag at position i of 32 in declaration order weighs 31 to the
     * power 31 minus i, and int overflow wraps silently. Wrapping means different states can share
     * a hash code, which equals then tells apart.
     */
    @Override
    public final int hashCode() {
        // Value added for the last flag when it is true.
        int trueHash = 1;
        int speakerEnable = isSpeakerEnable ? 1 : 0;
        // The ternary yields the same 0 or 1 it tests, so each step adds just the flag's bit; this
        // first step starts from the speaker Enable bit with no separate seed.
        int result = (speakerEnable != 0 ? 1 : speakerEnable) * 31;
        int speakerActive = isSpeakerActive ? 1 : 0;
        // Example: if isSpeakerActive is the only true flag, this adds 1 and the remaining 30
        // multiplies give 31 to the power 30, wrapped to an int.
        result = (result + (speakerActive != 0 ? 1 : speakerActive)) * 31;
        int speakerProgressVisible = isSpeakerProgressVisible ? 1 : 0;
        result = (result + (speakerProgressVisible != 0 ? 1 : speakerProgressVisible)) * 31;
        int holdEnable = isHoldEnable ? 1 : 0;
        result = (result + (holdEnable != 0 ? 1 : holdEnable)) * 31;
        int holdActive = isHoldActive ? 1 : 0;
        result = (result + (holdActive != 0 ? 1 : holdActive)) * 31;
        int holdProgressVisible = isHoldProgressVisible ? 1 : 0;
        result = (result + (holdProgressVisible != 0 ? 1 : holdProgressVisible)) * 31;
        int muteEnable = isMuteEnable ? 1 : 0;
        result = (result + (muteEnable != 0 ? 1 : muteEnable)) * 31;
        int muteActive = isMuteActive ? 1 : 0;
        result = (result + (muteActive != 0 ? 1 : muteActive)) * 31;
        int muteProgressVisible = isMuteProgressVisible ? 1 : 0;
        result = (result + (muteProgressVisible != 0 ? 1 : muteProgressVisible)) * 31;
        int dialerEnable = isDialerEnable ? 1 : 0;
        result = (result + (dialerEnable != 0 ? 1 : dialerEnable)) * 31;
        int dialerActive = isDialerActive ? 1 : 0;
        result = (result + (dialerActive != 0 ? 1 : dialerActive)) * 31;
        int dialerProgressVisible = isDialerProgressVisible ? 1 : 0;
        result = (result + (dialerProgressVisible != 0 ? 1 : dialerProgressVisible)) * 31;
        int transferEnable = isTransferEnable ? 1 : 0;
        result = (result + (transferEnable != 0 ? 1 : transferEnable)) * 31;
        int transferActive = isTransferActive ? 1 : 0;
        result = (result + (transferActive != 0 ? 1 : transferActive)) * 31;
        int transferProgressVisible = isTransferProgressVisible ? 1 : 0;
        result = (result + (transferProgressVisible != 0 ? 1 : transferProgressVisible)) * 31;
        int shareEnable = isShareEnable ? 1 : 0;
        result = (result + (shareEnable != 0 ? 1 : shareEnable)) * 31;
        int shareActive = isShareActive ? 1 : 0;
        result = (result + (shareActive != 0 ? 1 : shareActive)) * 31;
        int shareProgressVisible = isShareProgressVisible ? 1 : 0;
        result = (result + (shareProgressVisible != 0 ? 1 : shareProgressVisible)) * 31;
        int desktopEnable = isDesktopEnable ? 1 : 0;
        result = (result + (desktopEnable != 0 ? 1 : desktopEnable)) * 31;
        int desktopActive = isDesktopActive ? 1 : 0;
        result = (result + (desktopActive != 0 ? 1 : desktopActive)) * 31;
        int desktopProgressVisible = isDesktopProgressVisible ? 1 : 0;
        result = (result + (desktopProgressVisible != 0 ? 1 : desktopProgressVisible)) * 31;
        int recordEnable = isRecordEnable ? 1 : 0;
        result = (result + (recordEnable != 0 ? 1 : recordEnable)) * 31;
        int recordActive = isRecordActive ? 1 : 0;
        result = (result + (recordActive != 0 ? 1 : recordActive)) * 31;
        int recordProgressVisible = isRecordProgressVisible ? 1 : 0;
        result = (result + (recordProgressVisible != 0 ? 1 : recordProgressVisible)) * 31;
        int conferenceButtonsVisible = isConferenceButtonsVisible ? 1 : 0;
        result = (result + (conferenceButtonsVisible != 0 ? 1 : conferenceButtonsVisible)) * 31;
        int muteConferenceEnable = isMuteConferenceEnable ? 1 : 0;
        result = (result + (muteConferenceEnable != 0 ? 1 : muteConferenceEnable)) * 31;
        int muteConferenceActive = isMuteConferenceActive ? 1 : 0;
        result = (result + (muteConferenceActive != 0 ? 1 : muteConferenceActive)) * 31;
        int muteConferenceProgressVisible = isMuteConferenceProgressVisible ? 1 : 0;
        result = (result + (muteConferenceProgressVisible != 0 ? 1 : muteConferenceProgressVisible)) * 31;
        int voicemailDropVisible = isVoicemailDropVisible ? 1 : 0;
        result = (result + (voicemailDropVisible != 0 ? 1 : voicemailDropVisible)) * 31;
        int voicemailDropEnable = isVoicemailDropEnable ? 1 : 0;
        // Worked example: if only isVoicemailDropEnable and isVoicemailDropProgressVisible are
        // true, result is 0 before this line, becomes (0 + 1) * 31 = 31 here, then (31 + 0) * 31 =
        // 961 on the next step, and the return adds 1 for 962.
        result = (result + (voicemailDropEnable != 0 ? 1 : voicemailDropEnable)) * 31;
        int voicemailDropActive = isVoicemailDropActive ? 1 : 0;
        result = (result + (voicemailDropActive != 0 ? 1 : voicemailDropActive)) * 31;
        int voicemailDropProgressVisible = isVoicemailDropProgressVisible ? 1 : 0;
        // The last flag is added after the final multiply; all flags false gives 0, and only this
        // flag true gives 1.
        return result + (voicemailDropProgressVisible == 0 ? voicemailDropProgressVisible : trueHash);
    }
}
