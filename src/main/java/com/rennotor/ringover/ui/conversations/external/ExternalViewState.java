/*
 * Value holder for the external conversations screen: two final flags plus a mutable currentView
 * string. All three take part in equals and hashCode.
 */
package com.rennotor.ringover.ui.conversations.external;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalViewState {
    /**
     * This is the only non-final field, and reassigning it changes both equality and hash. An
     * instance already stored as a key in a hash-based collection would no longer be found under
     * its old hash.
     */
    public String currentView;
    public final boolean isExternal;
    public final boolean isPushSms;

    public ExternalViewState(String currentView, boolean isExternal, boolean isPushSms) {
        this.isExternal = isExternal;
        this.isPushSms = isPushSms;
        this.currentView = currentView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalViewState)) {
            return false;
        }
        ExternalViewState state = (ExternalViewState) other;
        // The flags are compared first, then currentView through areEqual.
        boolean isExternal = state.isExternal;
        if (this.isExternal != isExternal) {
            return false;
        }
        if (isPushSms != state.isPushSms) {
            return false;
        }
        if (!Intrinsics.areEqual(currentView, state.currentView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int externalHash = this.isExternal ? 1 : 0;
        // Each flag folds in as 0 or 1. For example, with isExternal true and isPushSms false:
        // 1*31 = 31, then (31+0)*31 = 961, and the result is 961 plus currentView's hash.
        int hash = (externalHash != 0 ? 1 : externalHash) * 31;
        int pushHash = this.isPushSms ? 1 : 0;
        int hash1 = (hash + (pushHash == 0 ? pushHash : 1)) * 31;
        return currentView.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        String currentView = this.currentView;
        return "State(isExternal=" + isExternal + ", isPushSms=" + isPushSms + ", currentView=" + currentView + ")";
    }
}
