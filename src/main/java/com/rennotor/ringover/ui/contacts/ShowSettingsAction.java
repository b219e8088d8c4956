/*
 * Stateless event asking to show settings. Every instance equals every other and returns one fixed
 * hash code, so INSTANCE and any new instance are interchangeable as keys.
 */
package com.rennotor.ringover.ui.contacts;

public final class ShowSettingsAction extends ContactEvent {

    public static final ShowSettingsAction INSTANCE = new ShowSettingsAction();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSettingsAction)) {
            return false;
        }
        ShowSettingsAction other = (ShowSettingsAction) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 756342311;
    }

    @Override
    public String toString() {
        return "OnShowSettings";
    }
}
