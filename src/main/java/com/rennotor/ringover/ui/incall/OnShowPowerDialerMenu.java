/*
 * Stateless in-call UI event used through its shared INSTANCE. Any two OnShowPowerDialerMenu
 * objects are equal, and hashCode and toString return constants, so a duplicate instance behaves
 * exactly like INSTANCE.
 */
package com.rennotor.ringover.ui.incall;

public final class OnShowPowerDialerMenu extends InCallUiEvent {
    public static final OnShowPowerDialerMenu INSTANCE = new OnShowPowerDialerMenu();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnShowPowerDialerMenu)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -269579474;
    }

    @Override
    public String toString() {
        return "OnShowPowerDialerMenu";
    }
}
