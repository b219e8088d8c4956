package com.rennotor.ringover.ui.dialogs;

/**
 * What the contact chooser sheet hands the chosen contact back to (its listener).
 */
public interface DialogMarker {
    void onUserSelected(long contactId);
}
