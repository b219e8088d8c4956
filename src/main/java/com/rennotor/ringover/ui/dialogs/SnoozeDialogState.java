/*
 * Immutable snapshot of the snooze dialog: the snooze options plus three visibility flags for the
 * duration text, its button and its picker. copy replaces only the button and picker flags and
 * keeps the items and the duration flag. equals and hashCode compare all four fields, so identical
 * snapshots match.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SnoozeDialogState {
    public final boolean isSnoozeDurationBtnVisible;
    public final boolean isSnoozeDurationPickerVisible;
    public final boolean isSnoozeDurationVisible;
    /**
     * The snooze options; hashCode calls items.hashCode() directly, so this must not be null.
     */
    public final List<SnoozeState> items;

    public SnoozeDialogState(List items, boolean isSnoozeDurationVisible, boolean isSnoozeDurationBtnVisible, boolean isSnoozeDurationPickerVisible) {
        this.items = items;
        this.isSnoozeDurationVisible = isSnoozeDurationVisible;
        this.isSnoozeDurationBtnVisible = isSnoozeDurationBtnVisible;
        this.isSnoozeDurationPickerVisible = isSnoozeDurationPickerVisible;
    }

    // Copies the state with new duration button and picker visibility
    public static SnoozeDialogState copy(SnoozeDialogState state, boolean isSnoozeDurationBtnVisible, boolean isSnoozeDurationPickerVisible) {
        List<SnoozeState> items = state.items;
        // Fails if the source state's items are null, before any new state is built.
        Intrinsics.checkNotNullParameter(items, "items");
        return new SnoozeDialogState(items, state.isSnoozeDurationVisible, isSnoozeDurationBtnVisible, isSnoozeDurationPickerVisible);
    }

    @Override
    public String toString() {
        return "State(items=" + this.items + ", isSnoozeDurationVisible=" + this.isSnoozeDurationVisible + ", isSnoozeDurationBtnVisible=" + this.isSnoozeDurationBtnVisible + ", isSnoozeDurationPickerVisible=" + this.isSnoozeDurationPickerVisible + ")";
    }

    @Override
    public int hashCode() {
        // Each flag multiplies by 31 and then adds 1 or 0. An empty list (hash 1) with flags true,
        // false, true gives ((1*31+1)*31+0)*31+1 = 30753.
        int result = this.items.hashCode();
        result = result * 31 + (this.isSnoozeDurationVisible ? 1 : 0);
        result = result * 31 + (this.isSnoozeDurationBtnVisible ? 1 : 0);
        return result * 31 + (this.isSnoozeDurationPickerVisible ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SnoozeDialogState) {
                SnoozeDialogState state = (SnoozeDialogState) other;
                // Items are compared with null-safe list equality, element by element, and then
                // each flag in order.
                if (!Intrinsics.areEqual(this.items, state.items)) {
                    return false;
                } else if (this.isSnoozeDurationVisible != state.isSnoozeDurationVisible) {
                    return false;
                } else if (this.isSnoozeDurationBtnVisible != state.isSnoozeDurationBtnVisible) {
                    return false;
                } else if (this.isSnoozeDurationPickerVisible != state.isSnoozeDurationPickerVisible) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
