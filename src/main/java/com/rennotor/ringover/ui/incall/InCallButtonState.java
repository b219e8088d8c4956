/*
 * Value holder for three visibility flags of the in-call buttons (back icon, dialer button,
 * contact button) with equality and hashing over all three.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.AppUtils;

public final class InCallButtonState {
    public final boolean isBackIconVisible;
    public final boolean isDialerBtnVisible;
    public final boolean isContactBtnVisible;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(isBackIconVisible=");
        sb.append(this.isBackIconVisible);
        sb.append(", isDialerBtnVisible=");
        sb.append(this.isDialerBtnVisible);
        sb.append(", isContactBtnVisible=");
        return AppUtils.appendBooleanAndString(sb, this.isContactBtnVisible, ")");
    }

    public InCallButtonState(boolean isBackIconVisible, boolean isDialerBtnVisible, boolean isContactBtnVisible) {
        this.isBackIconVisible = isBackIconVisible;
        this.isDialerBtnVisible = isDialerBtnVisible;
        this.isContactBtnVisible = isContactBtnVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InCallButtonState)) {
            return false;
        }
        InCallButtonState inCallButtonState = (InCallButtonState) obj;
        // Equal exactly when all three flags match, consistent with hashCode.
        return this.isBackIconVisible == inCallButtonState.isBackIconVisible && this.isDialerBtnVisible == inCallButtonState.isDialerBtnVisible && this.isContactBtnVisible == inCallButtonState.isContactBtnVisible;
    }

    @Override
    public final int hashCode() {
        // Treats each flag as 1 or 0 and folds them with multiplier 31, so the result is back*961
        // + dialer*31 + contact; true, false, true gives 961 + 0 + 1 = 962.
        int backIconHash = (this.isBackIconVisible ? 1 : 0) * 31;
        int dialerBtnHash = (backIconHash + (this.isDialerBtnVisible ? 1 : 0)) * 31;
        return dialerBtnHash + (this.isContactBtnVisible ? 1 : 0);
    }
}
