/*
 * Singleton back-navigation event that BlacklistViewModel.clickOnBack posts on its hide-keyboard
 * LiveData.
 */
package com.rennotor.ringover.ui.account.settings.blacklist;

/**
 * {@link BlackListViewEvent} to execute back navigation action.
 */
public final class OnBack extends BlackListViewEvent {
    public static final OnBack INSTANCE = new OnBack();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBack)) {
            return false;
        }

        OnBack onBack = (OnBack) obj;
        // Any OnBack equals INSTANCE, consistent with the constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1711197346;
    }

    @Override
    public final String toString() {
        return "OnBack";
    }
}
