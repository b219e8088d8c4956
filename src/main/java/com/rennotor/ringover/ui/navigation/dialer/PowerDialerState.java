/*
 * Immutable value holder for the dialer screen state: whether back navigation is allowed, whether
 * progress is shown, and two progress texts. Equality compares all four fields, using null-safe
 * checks for the strings.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class PowerDialerState {
    public final boolean canGoBack;
    public final boolean isProgressVisible;
    public final String progressList;
    public final String progressPercent;

    /**
     * The two strings come first in the argument list, although the fields, toString and hashCode
     * put the flags first. Swapped string arguments still compile, so callers must keep this
     * order.
     */
    public PowerDialerState(String progressList, String progressPercent, boolean canGoBack, boolean isProgressVisible) {
        this.canGoBack = canGoBack;
        this.isProgressVisible = isProgressVisible;
        this.progressList = progressList;
        this.progressPercent = progressPercent;
    }

    @Override
    public final String toString() {
        return MessageFormatter.appendAndBuild(new StringBuilder("State(canGoBack=").append(this.canGoBack).append(", isProgressVisible=").append(this.isProgressVisible)
                .append(", progressList=").append(this.progressList).append(", progressPercent="), this.progressPercent, ")");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PowerDialerState)) {
            return false;
        }
        final PowerDialerState powerDialerState = (PowerDialerState) o;
        return this.canGoBack == powerDialerState.canGoBack && this.isProgressVisible == powerDialerState.isProgressVisible && Intrinsics.areEqual(this.progressList, powerDialerState.progressList) && Intrinsics.areEqual(this.progressPercent, powerDialerState.progressPercent);
    }

    /**
     * Flags are hashed before the strings, each step multiplied by 31, with null strings counted
     * as 0. For example, canGoBack true, progress hidden and both strings null give (1*31+0)*31 =
     * 961, then 961*31+0 = 29791.
     */
    @Override
    public final int hashCode() {
        final int canGoBack = this.canGoBack ? 1 : 0;
        final int isProgressVisible = this.isProgressVisible ? 1 : 0;
        int hashCode = 0;
        final int n = (canGoBack * 31 + isProgressVisible) * 31;
        final String progressList = this.progressList;
        int hashCode2;
        if (progressList != null) {
            hashCode2 = progressList.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n2 = (n + hashCode2) * 31;
        final String progressPercent = this.progressPercent;
        if (progressPercent != null) {
            hashCode = progressPercent.hashCode();
        }
        return n2 + hashCode;
    }
}
