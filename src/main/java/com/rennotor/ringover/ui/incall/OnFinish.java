/*
 * Stateless in-call UI event used through its shared INSTANCE. equals accepts any OnFinish, and
 * hashCode and toString return fixed values, so every instance compares equal to every other.
 */
package com.rennotor.ringover.ui.incall;

public final class OnFinish extends InCallUiEvent {
    public static final OnFinish INSTANCE = new OnFinish();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFinish)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -377265559;
    }

    @Override
    public String toString() {
        return "OnFinish";
    }
}
