/*
 * Value object for a selectable list entry, holding an id, a flag, mutable origin and selected
 * markers, and a click action. Equality and the hash code cover all five fields, including the
 * mutable ones and the Function0 instance.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class StateItem {
    public final String id;
    public final int flag;
    /**
     * Both markers start false and may change later, which changes equals and hashCode for an item
     * already stored in a hash set or map.
     */
    public boolean origin;
    public boolean selected;
    public final Function0 onClick;

    public StateItem(String str, int i10, Function0 clickAction) {
        this.id = str;
        this.flag = i10;
        this.origin = false;
        this.selected = false;
        this.onClick = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateItem)) {
            return false;
        }
        StateItem stateItem = (StateItem) obj;
        // onClick takes part in equality, so two items with identical data but distinct lambda
        // instances compare unequal.
        return Intrinsics.areEqual(this.id, stateItem.id) && this.flag == stateItem.flag && this.origin == stateItem.origin && this.selected == stateItem.selected && Intrinsics.areEqual(this.onClick, stateItem.onClick);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 and then adds onClick's hash. id must be
        // non-null, while onClick may be null. Example: id hash 1, flag 0, both false and no
        // onClick gives ((1·31·31)·31)·31 = 923521.
        return (this.onClick == null ? 0 : this.onClick.hashCode()) + ((((((((this.id.hashCode() * 31) + this.flag) * 31) + (this.origin ? 1 : 0)) * 31) + (this.selected ? 1 : 0)) * 31));
    }

    @Override
    public final String toString() {
        return "StateItem(id=" + this.id + ", flag=" + this.flag + ", origin=" + this.origin + ", selected=" + this.selected + ", onClick=" + this.onClick + ')';
    }
}
