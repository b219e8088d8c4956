/*
 * A stateless UiEvent with one shared instance, whose equality goes by type, so any two OnSettings
 * objects compare equal.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnSettings extends UiEvent {
    public static final OnSettings instance = new OnSettings();

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSettings)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A fixed hash keeps every instance consistent with equals, which treats them all as
        // equal.
        return -1615895342;
    }

    @Override // java.lang.Object
    public String toString() {
        return "OnSettings";
    }
}
