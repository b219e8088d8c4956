/*
 * An immutable pair of flags saying whether the dialer button and the contact button are visible.
 * Two states are equal exactly when both flags match.
 */
package com.rennotor.ringover.ui.calllogs;

public final class CallLogButtonsState {
    public final boolean isDialerBtnVisible;
    public final boolean isContactBtnVisible;

    public CallLogButtonsState(boolean isDialerBtnVisible, boolean isContactBtnVisible) {
        this.isDialerBtnVisible = isDialerBtnVisible;
        this.isContactBtnVisible = isContactBtnVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CallLogButtonsState)) {
            return false;
        }

        CallLogButtonsState other = (CallLogButtonsState) o;
        if (this.isDialerBtnVisible != other.isDialerBtnVisible) {
            return false;
        } else if (this.isContactBtnVisible != other.isContactBtnVisible) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, both flags true gives 1*31+1 = 32, dialer only gives 31, and contact only
        // gives 1, so each of the four combinations hashes differently.
        int result = this.isDialerBtnVisible ? 1 : 0;
        result = result * 31 + (this.isContactBtnVisible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The string form is labelled "State" rather than the class name.
        return "State(isDialerBtnVisible=" + this.isDialerBtnVisible + ", isContactBtnVisible=" + this.isContactBtnVisible + ")";
    }
}
