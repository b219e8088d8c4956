/*
 * Defines the dialog event that asks for the IVRs dialog. It is meant to be used through its
 * single INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnShowIvrsDialog extends DialogEvent {
    /**
     * equals accepts any object of this class and the hash is a fixed constant, so every instance
     * compares equal to INSTANCE.
     */
    public static final OnShowIvrsDialog INSTANCE = new OnShowIvrsDialog();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowIvrsDialog)) return false;
        OnShowIvrsDialog that = (OnShowIvrsDialog) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 507700402;
    }

    @Override
    public final String toString() {
        return "OnShowIvrsDialog";
    }
}
