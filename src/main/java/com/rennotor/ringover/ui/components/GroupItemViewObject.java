/*
 * Serializable entry for a group choice: a fixed id and title plus a selected flag that starts
 * false. Equality and hashing both include the flag alongside id and title.
 */
package com.rennotor.ringover.ui.components;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class GroupItemViewObject implements Serializable {
    private final long id;
    private final String title;
    private boolean selected;

    public GroupItemViewObject(long id, String title) {
        this.id = id;
        this.title = title;
        this.selected = false;
    }

    public String toString() {
        return "GroupItemViewObject(id=" + this.id + ", title=" + this.title + ", selected=" + this.selected + ")";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupItemViewObject)) {
            return false;
        }
        GroupItemViewObject other = (GroupItemViewObject) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        // All three fields must match; the flag is checked last, after id and title.
        if (this.selected == other.selected) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int z = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves, the same way
        // Long.hashCode does. It then mixes in the title with factor 31, and a null title adds 0.
        int result = (((int) (this.id ^ (this.id >>> 32))) * 31) + (this.title == null ? 0 : this.title.hashCode());
        int hashCode = result * 31;
        // Adds 1 when selected and 0 otherwise, so a selected and an unselected item with the same
        // id and title differ in hash by exactly 1.
        int i = this.selected ? 1 : 0;
        if (i == 0) {
            z = 0;
        }
        return hashCode + z;
    }
}
