/*
 * A singleton UI state for going back. Any OnBackAction equals any other and all share one fixed
 * hash code. It prints as OnBack.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnBackAction extends CallLogUiState {
    public static final OnBackAction INSTANCE = new OnBackAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBackAction) && true;
    }

    public final int hashCode() {
        return -718429586;
    }

    public final String toString() {
        return "OnBack";
    }
}
