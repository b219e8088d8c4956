/*
 * Wraps an ArrayList of items in a DialogEvent subtype, keeping the list reference it was given.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.ArrayList;

public final class DialogItemListHolder extends DialogEvent {
    public final ArrayList items;

    public DialogItemListHolder(ArrayList items) {
        this.items = items;
    }
}
