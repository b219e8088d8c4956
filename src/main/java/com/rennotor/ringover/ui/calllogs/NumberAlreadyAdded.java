/*
 * A singleton CallLogUiState. Any NumberAlreadyAdded equals any other, hashCode returns one fixed
 * constant consistent with that, and toString returns "OnNumberAlreadyAdded".
 */
package com.rennotor.ringover.ui.calllogs;

public final class NumberAlreadyAdded extends CallLogUiState {
    public static final NumberAlreadyAdded INSTANCE = new NumberAlreadyAdded();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {return true;}
        if (!(obj instanceof NumberAlreadyAdded)) {return false;}
        NumberAlreadyAdded numberAlreadyAdded = (NumberAlreadyAdded) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1699993928;
    }

    @Override
    public final String toString() {
        return "OnNumberAlreadyAdded";
    }

}
