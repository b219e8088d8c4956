/*
 * A UiEvent carrying a raw List, kept by reference, not copied.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;

public final class ItemsList extends UiEvent {
    public final List items;

    public ItemsList(List list) {
        this.items = list;
    }
}
