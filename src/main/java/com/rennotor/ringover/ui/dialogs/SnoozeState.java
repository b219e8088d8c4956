/*
 * One snooze option: a required id, icon and color, an optional label, and whether it is selected.
 * Value-based equals and hashCode let lists of options, such as SnoozeDialogState's items, compare
 * by content.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class SnoozeState {
    public final String color;
    public final String icon;
    public final String id;
    public final String label;
    public final boolean selected;

    public SnoozeState(String id, String label, String icon, String color, boolean selected) {
        // id, icon and color are checked for null; label is not checked, so it may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "SnoozeState(id=" + this.id + ", label=" + this.label + ", icon=" + this.icon + ", color=" + this.color + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        // label, icon and color are each folded into the running result through c_2.a with
        // multiplier 31.
        result = android.support.v4.media.c_2.a(this.label, result, 31);
        result = android.support.v4.media.c_2.a(this.icon, result, 31);
        result = android.support.v4.media.c_2.a(this.color, result, 31);
        // The selected flag adds 1 when true and 0 when false, with no final multiply.
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SnoozeState) {
                SnoozeState state = (SnoozeState) other;
                // All five fields must match; label uses null-safe equality, so two null labels
                // match.
                if (Intrinsics.areEqual(this.id, state.id) && Intrinsics.areEqual(this.label, state.label) && Intrinsics.areEqual(this.icon, state.icon) && Intrinsics.areEqual(this.color, state.color) && this.selected == state.selected) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
