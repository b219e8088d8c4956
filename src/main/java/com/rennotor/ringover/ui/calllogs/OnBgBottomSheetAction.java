/*
 * A singleton UI state for the bottom sheet background. Any instance equals any other and all
 * share one fixed hash code. It prints as OnBgBottomSheet.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnBgBottomSheetAction extends CallLogUiState {
    public static final OnBgBottomSheetAction INSTANCE = new OnBgBottomSheetAction();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBgBottomSheetAction) && true;
    }

    public final int hashCode() {
        return -603140408;
    }

    public final String toString() {
        return "OnBgBottomSheet";
    }
}
