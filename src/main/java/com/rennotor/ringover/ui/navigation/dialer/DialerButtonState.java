/*
 * Immutable snapshot of four button flags, the visibility and enabled state of the go button plus
 * the visibility of the pause and resume status buttons, compared and hashed by value.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerButtonState {
    public final boolean isGoVisible;
    public final boolean isGoEnabled;
    public final boolean isStatusPauseBtnVisible;
    public final boolean isStatusResumeBtnVisible;

    public DialerButtonState(boolean isGoVisible, boolean isGoEnabled, boolean isStatusPauseBtnVisible, boolean isStatusResumeBtnVisible) {
        this.isGoVisible = isGoVisible;
        this.isGoEnabled = isGoEnabled;
        this.isStatusPauseBtnVisible = isStatusPauseBtnVisible;
        this.isStatusResumeBtnVisible = isStatusResumeBtnVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialerButtonState)) {
            return false;
        }
        DialerButtonState other = (DialerButtonState) obj;
        // Two states are equal only when all four flags match.
        return this.isGoVisible == other.isGoVisible &&
                this.isGoEnabled == other.isGoEnabled &&
                this.isStatusPauseBtnVisible == other.isStatusPauseBtnVisible &&
                this.isStatusResumeBtnVisible == other.isStatusResumeBtnVisible;
    }

    /**
     * Treats the flags as base-31 digits of 0 or 1 in field order: all false gives 0, all true
     * steps through 1, 32, 993 and ends at 30784, and only isGoVisible true gives 29791.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.isGoVisible ? 1 : 0);
        result = 31 * result + (this.isGoEnabled ? 1 : 0);
        result = 31 * result + (this.isStatusPauseBtnVisible ? 1 : 0);
        result = 31 * result + (this.isStatusResumeBtnVisible ? 1 : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads State, not the class name.
        sb.append("State(isGoVisible=");
        sb.append(this.isGoVisible);
        sb.append(", isGoEnabled=");
        sb.append(this.isGoEnabled);
        sb.append(", isStatusPauseBtnVisible=");
        sb.append(this.isStatusPauseBtnVisible);
        sb.append(", isStatusResumeBtnVisible=");
        sb.append(this.isStatusResumeBtnVisible);
        sb.append(')');
        return sb.toString();
    }
}
