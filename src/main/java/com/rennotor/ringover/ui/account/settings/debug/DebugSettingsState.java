/*
 * Holds one immutable snapshot of every value on the debug settings screen: the chosen SIP
 * library, TURN and log switches, SRTP, jitter-buffer and Opus numbers, echo-canceller flags, call
 * audio levels and the log level. Every field is final and set once by the constructor, so a
 * changed setting means building a new instance. DebugViewModelBase hands instances out through
 * getSettingsState. equals and hashCode compare all 31 fields by value, so two snapshots built
 * from the same inputs are equal and hash alike. toString, equals and hashCode all walk the fields
 * in constructor parameter order, not declaration order.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

/**
 * Plain value class: adding a field means updating the constructor, toString, equals and hashCode
 * together, or two snapshots that differ only in the new field will compare equal and print the
 * same.
 */
public final class DebugSettingsState {
    public final int pjSipJbInitValue;
    public final int pjSipJbMaxPreValue;
    public final int pjSipJbMaxValue;
    public final int pjSipJbMinPreValue;
    public final boolean pjSipRecordLogEnabled;
    /**
     * The only long field; hashCode folds its upper and lower 32 bits together with XOR before
     * mixing the result in.
     */
    public final long pjSipEcTailLenValue;
    /**
     * The two audio levels are floats, so equals uses Float.compare and hashCode uses
     * Float.floatToIntBits: a NaN level equals another NaN level, while 0.0f and -0.0f count as
     * different.
     */
    public final float pjSipCallAudioMediaRxLevel;
    public final float pjSipCallAudioMediaTxLevel;
    public final boolean isLogFileActivated;
    /**
     * The echo flags are independent booleans; nothing in this class requires exactly one
     * algorithm or one aggressiveness level to be true, and any mix, including all false, is
     * stored as given.
     */
    public final boolean isPjSipEchoAggressivenessAggressiveChecked;
    public final boolean isPjSipEchoAggressivenessConservativeChecked;
    public final boolean isPjSipEchoAggressivenessDefaultChecked;
    public final boolean isPjSipEchoAggressivenessModerateChecked;
    public final boolean isPjSipEchoSimpleChecked;
    public final boolean isPjSipEchoSpeexChecked;
    public final boolean isPjSipEchoUseGainControllerChecked;
    public final boolean isPjSipEchoUseNoiseSuppressorChecked;
    public final boolean isPjSipEchoUseSimpleFifoChecked;
    public final boolean isPjSipEchoUseSwEchoChecked;
    public final boolean isPjSipEchoWebRtcAec3Checked;
    public final boolean isPjSipEchoWebRtcChecked;
    public final int pjSipLogLevelValue;
    public final int pjSipOpusBitRateValue;
    public final int pjSipOpusChannelCntValue;
    public final int pjSipOpusComplexityValue;
    public final int pjSipOpusPacketLossValue;
    public final int pjSipOpusSampleRateValue;
    /**
     * setPjSipSrtpUse receives 0, 1 or 2 from RadioCheckedChangeListener, but this field itself
     * accepts any int.
     */
    public final int pjSipSrtpUseValue;
    /**
     * The only reference field; equals compares it null-safely through Intrinsics.areEqual, while
     * every other field is compared as a primitive.
     */
    public final String libSipSelected;
    public final boolean isTurnEnabled;
    public final boolean pjSipCallAudioMediaEnabled;

    @Override
    public final String toString() {
        // Prints in constructor order, not field order, and several labels differ from the field
        // names: isPjSipEchoSpeexChecked prints as isPjSipPjMediaEchoSpeexChecked and
        // pjSipEcTailLenValue as pjSipPjMediaEcTailLenValue, so search log output by the printed
        // label.
        StringBuilder builder = new StringBuilder("State(libSipSelected=");
        // A null libSipSelected prints as the text null instead of failing, because
        // StringBuilder.append(String) accepts null.
        builder.append(this.libSipSelected);
        builder.append(", isTurnEnabled=");
        builder.append(this.isTurnEnabled);
        builder.append(", isLogFileActivated=");
        builder.append(this.isLogFileActivated);
        builder.append(", pjSipSrtpUseValue=");
        builder.append(this.pjSipSrtpUseValue);
        builder.append(", pjSipJbInitValue=");
        builder.append(this.pjSipJbInitValue);
        builder.append(", pjSipJbMinPreValue=");
        builder.append(this.pjSipJbMinPreValue);
        builder.append(", pjSipJbMaxPreValue=");
        builder.append(this.pjSipJbMaxPreValue);
        builder.append(", pjSipJbMaxValue=");
        builder.append(this.pjSipJbMaxValue);
        builder.append(", pjSipOpusComplexityValue=");
        builder.append(this.pjSipOpusComplexityValue);
        builder.append(", pjSipOpusSampleRateValue=");
        builder.append(this.pjSipOpusSampleRateValue);
        builder.append(", pjSipOpusBitRateValue=");
        builder.append(this.pjSipOpusBitRateValue);
        builder.append(", pjSipOpusPacketLossValue=");
        builder.append(this.pjSipOpusPacketLossValue);
        builder.append(", pjSipOpusChannelCntValue=");
        builder.append(this.pjSipOpusChannelCntValue);
        builder.append(", isPjSipPjMediaEchoSpeexChecked=");
        builder.append(this.isPjSipEchoSpeexChecked);
        builder.append(", isPjSipPjMediaEchoSimpleChecked=");
        builder.append(this.isPjSipEchoSimpleChecked);
        builder.append(", isPjSipPjMediaEchoWebRtcChecked=");
        builder.append(this.isPjSipEchoWebRtcChecked);
        builder.append(", isPjSipPjMediaEchoWebRtcAec3Checked=");
        builder.append(this.isPjSipEchoWebRtcAec3Checked);
        builder.append(", isPjSipPjMediaEchoUseSimpleFifoChecked=");
        builder.append(this.isPjSipEchoUseSimpleFifoChecked);
        builder.append(", isPjSipPjMediaEchoUseSWEchoChecked=");
        builder.append(this.isPjSipEchoUseSwEchoChecked);
        builder.append(", isPjSipPjMediaEchoUseNoiseSuppressorChecked=");
        builder.append(this.isPjSipEchoUseNoiseSuppressorChecked);
        builder.append(", isPjSipPjMediaEchoUseGainControllerChecked=");
        builder.append(this.isPjSipEchoUseGainControllerChecked);
        builder.append(", isPjSipPjMediaEchoAggressivenessDefaultChecked=");
        builder.append(this.isPjSipEchoAggressivenessDefaultChecked);
        builder.append(", isPjSipPjMediaEchoAggressivenessConservativeChecked=");
        builder.append(this.isPjSipEchoAggressivenessConservativeChecked);
        builder.append(", isPjSipPjMediaEchoAggressivenessModerateChecked=");
        builder.append(this.isPjSipEchoAggressivenessModerateChecked);
        builder.append(", isPjSipPjMediaEchoAggressivenessAggressiveChecked=");
        builder.append(this.isPjSipEchoAggressivenessAggressiveChecked);
        builder.append(", pjSipPjMediaEcTailLenValue=");
        builder.append(this.pjSipEcTailLenValue);
        builder.append(", isPjSipCallAudioMediaEnabled=");
        builder.append(this.pjSipCallAudioMediaEnabled);
        builder.append(", pjSipCallAudioMediaRxLevel=");
        // Levels print through Float.toString, so a level of 0.5 shows as 0.5 and a very small one
        // such as 0.0001 shows as 1.0E-4.
        builder.append(this.pjSipCallAudioMediaRxLevel);
        builder.append(", pjSipCallAudioMediaTxLevel=");
        builder.append(this.pjSipCallAudioMediaTxLevel);
        builder.append(", isPjSipRecordLogEnabled=");
        builder.append(this.pjSipRecordLogEnabled);
        builder.append(", pjSipLogLevelValue=");
        // The log level and the closing parenthesis are passed to MessageFormatter.appendToString,
        // and its string is returned as the finished text.
        return MessageFormatter.appendToString(builder, this.pjSipLogLevelValue, ")");
    }

    /**
     * Values are stored exactly as given, with no range or consistency checks. The twelve echo
     * booleans sit next to each other in the parameter list, so swapping two of them at a call
     * site still compiles, and the mistake shows up only as a wrong setting.
     */
    public DebugSettingsState(String libSipSelected, boolean isTurnEnabled, boolean isLogFileActivated, int pjSipSrtpUseValue, int pjSipJbInitValue, int pjSipJbMinPreValue, int pjSipJbMaxPreValue, int pjSipJbMaxValue, int pjSipOpusComplexityValue, int pjSipOpusSampleRateValue, int pjSipOpusBitRateValue, int pjSipOpusPacketLossValue, int pjSipOpusChannelCntValue, boolean isPjSipEchoSpeexChecked, boolean isPjSipEchoSimpleChecked, boolean isPjSipEchoWebRtcChecked, boolean isPjSipEchoWebRtcAec3Checked, boolean isPjSipEchoUseSimpleFifoChecked, boolean isPjSipEchoUseSwEchoChecked, boolean isPjSipEchoUseNoiseSuppressorChecked, boolean isPjSipEchoUseGainControllerChecked, boolean isPjSipEchoAggressivenessDefaultChecked, boolean isPjSipEchoAggressivenessConservativeChecked, boolean isPjSipEchoAggressivenessModerateChecked, boolean isPjSipEchoAggressivenessAggressiveChecked, long pjSipEcTailLenValue, boolean pjSipCallAudioMediaEnabled, float pjSipCallAudioMediaRxLevel, float pjSipCallAudioMediaTxLevel, boolean pjSipRecordLogEnabled, int pjSipLogLevelValue) {
        this.libSipSelected = libSipSelected;
        this.isTurnEnabled = isTurnEnabled;
        this.isLogFileActivated = isLogFileActivated;
        this.pjSipSrtpUseValue = pjSipSrtpUseValue;
        this.pjSipJbInitValue = pjSipJbInitValue;
        this.pjSipJbMinPreValue = pjSipJbMinPreValue;
        this.pjSipJbMaxPreValue = pjSipJbMaxPreValue;
        this.pjSipJbMaxValue = pjSipJbMaxValue;
        this.pjSipOpusComplexityValue = pjSipOpusComplexityValue;
        this.pjSipOpusSampleRateValue = pjSipOpusSampleRateValue;
        this.pjSipOpusBitRateValue = pjSipOpusBitRateValue;
        this.pjSipOpusPacketLossValue = pjSipOpusPacketLossValue;
        this.pjSipOpusChannelCntValue = pjSipOpusChannelCntValue;
        this.isPjSipEchoSpeexChecked = isPjSipEchoSpeexChecked;
        this.isPjSipEchoSimpleChecked = isPjSipEchoSimpleChecked;
        this.isPjSipEchoWebRtcChecked = isPjSipEchoWebRtcChecked;
        this.isPjSipEchoWebRtcAec3Checked = isPjSipEchoWebRtcAec3Checked;
        this.isPjSipEchoUseSimpleFifoChecked = isPjSipEchoUseSimpleFifoChecked;
        this.isPjSipEchoUseSwEchoChecked = isPjSipEchoUseSwEchoChecked;
        this.isPjSipEchoUseNoiseSuppressorChecked = isPjSipEchoUseNoiseSuppressorChecked;
        this.isPjSipEchoUseGainControllerChecked = isPjSipEchoUseGainControllerChecked;
        this.isPjSipEchoAggressivenessDefaultChecked = isPjSipEchoAggressivenessDefaultChecked;
        this.isPjSipEchoAggressivenessConservativeChecked = isPjSipEchoAggressivenessConservativeChecked;
        this.isPjSipEchoAggressivenessModerateChecked = isPjSipEchoAggressivenessModerateChecked;
        this.isPjSipEchoAggressivenessAggressiveChecked = isPjSipEchoAggressivenessAggressiveChecked;
        this.pjSipEcTailLenValue = pjSipEcTailLenValue;
        this.pjSipCallAudioMediaEnabled = pjSipCallAudioMediaEnabled;
        this.pjSipCallAudioMediaRxLevel = pjSipCallAudioMediaRxLevel;
        this.pjSipCallAudioMediaTxLevel = pjSipCallAudioMediaTxLevel;
        this.pjSipRecordLogEnabled = pjSipRecordLogEnabled;
        this.pjSipLogLevelValue = pjSipLogLevelValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field is read.
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a null check of
        // its own.
        if (!(obj instanceof DebugSettingsState)) {
            return false;
        }
        DebugSettingsState other = (DebugSettingsState) obj;
        // Fields are checked in constructor order and the first mismatch returns false; the string
        // goes first and is the only field not compared with == or Float.compare.
        if (!Intrinsics.areEqual(this.libSipSelected, other.libSipSelected)) {
            return false;
        }
        if (this.isTurnEnabled != other.isTurnEnabled) {
            return false;
        }
        if (this.isLogFileActivated != other.isLogFileActivated) {
            return false;
        }
        if (this.pjSipSrtpUseValue != other.pjSipSrtpUseValue) {
            return false;
        }
        if (this.pjSipJbInitValue != other.pjSipJbInitValue) {
            return false;
        }
        if (this.pjSipJbMinPreValue != other.pjSipJbMinPreValue) {
            return false;
        }
        if (this.pjSipJbMaxPreValue != other.pjSipJbMaxPreValue) {
            return false;
        }
        if (this.pjSipJbMaxValue != other.pjSipJbMaxValue) {
            return false;
        }
        if (this.pjSipOpusComplexityValue != other.pjSipOpusComplexityValue) {
            return false;
        }
        if (this.pjSipOpusSampleRateValue != other.pjSipOpusSampleRateValue) {
            return false;
        }
        if (this.pjSipOpusBitRateValue != other.pjSipOpusBitRateValue) {
            return false;
        }
        if (this.pjSipOpusPacketLossValue != other.pjSipOpusPacketLossValue) {
            return false;
        }
        if (this.pjSipOpusChannelCntValue != other.pjSipOpusChannelCntValue) {
            return false;
        }
        if (this.isPjSipEchoSpeexChecked != other.isPjSipEchoSpeexChecked) {
            return false;
        }
        if (this.isPjSipEchoSimpleChecked != other.isPjSipEchoSimpleChecked) {
            return false;
        }
        if (this.isPjSipEchoWebRtcChecked != other.isPjSipEchoWebRtcChecked) {
            return false;
        }
        if (this.isPjSipEchoWebRtcAec3Checked != other.isPjSipEchoWebRtcAec3Checked) {
            return false;
        }
        if (this.isPjSipEchoUseSimpleFifoChecked != other.isPjSipEchoUseSimpleFifoChecked) {
            return false;
        }
        if (this.isPjSipEchoUseSwEchoChecked != other.isPjSipEchoUseSwEchoChecked) {
            return false;
        }
        if (this.isPjSipEchoUseNoiseSuppressorChecked != other.isPjSipEchoUseNoiseSuppressorChecked) {
            return false;
        }
        if (this.isPjSipEchoUseGainControllerChecked != other.isPjSipEchoUseGainControllerChecked) {
            return false;
        }
        if (this.isPjSipEchoAggressivenessDefaultChecked != other.isPjSipEchoAggressivenessDefaultChecked) {
            return false;
        }
        if (this.isPjSipEchoAggressivenessConservativeChecked != other.isPjSipEchoAggressivenessConservativeChecked) {
            return false;
        }
        if (this.isPjSipEchoAggressivenessModerateChecked != other.isPjSipEchoAggressivenessModerateChecked) {
            return false;
        }
        if (this.isPjSipEchoAggressivenessAggressiveChecked != other.isPjSipEchoAggressivenessAggressiveChecked) {
            return false;
        }
        if (this.pjSipEcTailLenValue != other.pjSipEcTailLenValue) {
            return false;
        }
        if (this.pjSipCallAudioMediaEnabled != other.pjSipCallAudioMediaEnabled) {
            return false;
        }
        // Float.compare rather than != keeps equals consistent with floatToIntBits in hashCode:
        // two NaN levels are equal here, whereas NaN != NaN would be true and make a snapshot
        // unequal to itself.
        if (Float.compare(this.pjSipCallAudioMediaRxLevel, other.pjSipCallAudioMediaRxLevel) != 0) {
            return false;
        }
        if (Float.compare(this.pjSipCallAudioMediaTxLevel, other.pjSipCallAudioMediaTxLevel) != 0) {
            return false;
        }
        if (this.pjSipRecordLogEnabled != other.pjSipRecordLogEnabled) {
            return false;
        }
        // The log level decides the result once all earlier fields match.
        return this.pjSipLogLevelValue == other.pjSipLogLevelValue;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field and multiplies by 31, and booleans count as 1 or 0. For
        // example, a string hash of 1 gives 31 here, and isTurnEnabled true then gives (31 + 1) *
        // 31 = 992. Int overflow wraps around as usual in Java arithmetic.
        int result = this.libSipSelected.hashCode() * 31;
        result = (result + (this.isTurnEnabled ? 1 : 0)) * 31;
        result = (result + (this.isLogFileActivated ? 1 : 0)) * 31;
        result = (result + this.pjSipSrtpUseValue) * 31;
        result = (result + this.pjSipJbInitValue) * 31;
        result = (result + this.pjSipJbMinPreValue) * 31;
        result = (result + this.pjSipJbMaxPreValue) * 31;
        result = (result + this.pjSipJbMaxValue) * 31;
        result = (result + this.pjSipOpusComplexityValue) * 31;
        result = (result + this.pjSipOpusSampleRateValue) * 31;
        result = (result + this.pjSipOpusBitRateValue) * 31;
        result = (result + this.pjSipOpusPacketLossValue) * 31;
        result = (result + this.pjSipOpusChannelCntValue) * 31;
        result = (result + (this.isPjSipEchoSpeexChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoSimpleChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoWebRtcChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoWebRtcAec3Checked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoUseSimpleFifoChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoUseSwEchoChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoUseNoiseSuppressorChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoUseGainControllerChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoAggressivenessDefaultChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoAggressivenessConservativeChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoAggressivenessModerateChecked ? 1 : 0)) * 31;
        result = (result + (this.isPjSipEchoAggressivenessAggressiveChecked ? 1 : 0)) * 31;
        long tailLen = this.pjSipEcTailLenValue;
        // Folds the long into an int: for a tail length of 0x100000002, the high half 1 XOR the
        // low half 2 leaves 3 in the low bits, and the cast keeps only those.
        result = (result + (int) (tailLen ^ (tailLen >>> 32))) * 31;
        result = (result + (this.pjSipCallAudioMediaEnabled ? 1 : 0)) * 31;
        // floatToIntBits maps every NaN to one bit pattern, matching Float.compare in equals, so
        // snapshots that are equal also hash the same.
        result = (result + Float.floatToIntBits(this.pjSipCallAudioMediaRxLevel)) * 31;
        result = (result + Float.floatToIntBits(this.pjSipCallAudioMediaTxLevel)) * 31;
        result = (result + (this.pjSipRecordLogEnabled ? 1 : 0)) * 31;
        // There is no multiply after the last field, so pjSipLogLevelValue shifts the hash by
        // exactly its own value.
        return result + this.pjSipLogLevelValue;
    }
}
