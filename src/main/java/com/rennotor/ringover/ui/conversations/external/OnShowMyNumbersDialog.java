/*
 * Defines the dialog event that asks for the user's own numbers dialog. It is shared through a
 * single INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnShowMyNumbersDialog extends DialogEvent {
    /**
     * Any object of this class equals INSTANCE and hashes to the same fixed value, and toString
     * returns the class name.
     */
    public static final OnShowMyNumbersDialog INSTANCE = new OnShowMyNumbersDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowMyNumbersDialog)) return false;
        OnShowMyNumbersDialog that = (OnShowMyNumbersDialog) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -697065014;
    }

    @Override
    public final String toString() {
        return "OnShowMyNumbersDialog";
    }
}
