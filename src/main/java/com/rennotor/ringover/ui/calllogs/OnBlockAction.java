/*
 * A singleton UI state for blocking. Any OnBlockAction equals any other and all share one fixed
 * hash code. It prints as OnBlock.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnBlockAction extends CallLogUiState {
    public static final OnBlockAction INSTANCE = new OnBlockAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBlockAction) && true;
    }

    public final int hashCode() {
        return -796141594;
    }

    public final String toString() {
        return "OnBlock";
    }
}
