/*
 * Stateless singleton CallLogAction: equals accepts any OnBlockEvent, hashCode is a fixed
 * constant, and toString gives "OnBlock".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnBlockEvent extends CallLogAction {
    public static final OnBlockEvent INSTANCE = new OnBlockEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnBlockEvent;
    }

    public final int hashCode() {
        return -272341495;
    }

    public final String toString() {
        return "OnBlock";
    }
}
