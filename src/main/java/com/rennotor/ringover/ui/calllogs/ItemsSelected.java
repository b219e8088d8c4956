/*
 * Event carrying a list of selected items; the given list is stored as is, not copied.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;
import java.util.List;

public final class ItemsSelected extends CallLogEvent {
    public final List items;

    public ItemsSelected(ArrayList list) {
        this.items = list;
    }
}
