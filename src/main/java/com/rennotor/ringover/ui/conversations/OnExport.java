/*
 * Stateless UI event with one shared instance. Any two OnExport objects compare equal, share one
 * fixed hash code and print as their class name.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnExport extends UiEvent {
    public static final OnExport INSTANCE;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnExport)) {
            return false;
        }
        OnExport onExport = (OnExport) object;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since every instance is equal.
        return 477502499;
    }

    @Override
    public final String toString() {
        return "OnExport";
    }

    static {
        INSTANCE = new OnExport();
    }
}
