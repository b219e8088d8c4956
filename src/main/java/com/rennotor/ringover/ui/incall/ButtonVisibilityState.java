/*
 * Immutable holder of three button visibility flags for transfer, ask-transfer and
 * transfer-to-voicemail, each fixed at construction. equals and hashCode compare exactly those
 * three flags, so two states built from the same flags behave as the same value in sets, maps and
 * LiveData comparisons.
 */
package com.rennotor.ringover.ui.incall;

public final class ButtonVisibilityState {
    public final boolean isBtnAskTransferVisible;
    public final boolean isBtnTransferToVoicemailVisible;
    public final boolean isBtnTransferVisible;

    /**
     * Arguments are taken in the order transfer, ask-transfer, voicemail, which differs from the
     * field declaration order, so callers must follow the parameter order rather than the field
     * list.
     */
    public ButtonVisibilityState(boolean isBtnTransferVisible, boolean isBtnAskTransferVisible, boolean isBtnTransferToVoicemailVisible) {
        this.isBtnTransferVisible = isBtnTransferVisible;
        this.isBtnAskTransferVisible = isBtnAskTransferVisible;
        this.isBtnTransferToVoicemailVisible = isBtnTransferToVoicemailVisible;
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("State(isBtnTransferVisible=");
        p.append(this.isBtnTransferVisible);
        p.append(", ");
        p.append("isBtnAskTransferVisible=");
        p.append(this.isBtnAskTransferVisible);
        p.append(", ");
        p.append("isBtnTransferToVoicemailVisible=");
        p.append(this.isBtnTransferToVoicemailVisible);
        p.append(", ");
        p.append("isBtnHangupVisible=");
        p.append(false);
        p.append(")");
        return p.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonVisibilityState)) {
            return false;
        }
        ButtonVisibilityState state = (ButtonVisibilityState) obj;
        // Flags are compared one by one in the same order the hash combines them, returning false
        // at the first mismatch.
        if (this.isBtnTransferVisible != state.isBtnTransferVisible) {
            return false;
        }
        if (this.isBtnAskTransferVisible != state.isBtnAskTransferVisible) {
            return false;
        }
        return this.isBtnTransferToVoicemailVisible == state.isBtnTransferToVoicemailVisible;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum that ends with a constant 0; with all three
        // true this gives 31, then (31+1)*31 = 992, then (992+1)*31 = 30783.
        int i = (this.isBtnTransferVisible ? 1 : 0) * 31;
        int i2 = (i + (this.isBtnAskTransferVisible ? 1 : 0)) * 31;
        return ((i2 + (this.isBtnTransferToVoicemailVisible ? 1 : 0)) * 31) + 0;
    }
}
