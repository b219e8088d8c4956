/*
 * A call log event carrying a list of items; the list is stored as given, not copied.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;
import java.util.List;

public final class LoadedItemsState extends CallLogEvent {
    public final List items;

    public LoadedItemsState(ArrayList items) {
        this.items = items;
    }
}
