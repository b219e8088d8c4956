/*
 * Data-free CallLogAction singleton; equality holds for every OnFinishEvent, hashing returns one
 * fixed number, and the text form is "OnFinish".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnFinishEvent extends CallLogAction {
    public static final OnFinishEvent INSTANCE = new OnFinishEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnFinishEvent;
    }

    public final int hashCode() {
        return 259070615;
    }

    public final String toString() {
        return "OnFinish";
    }
}
