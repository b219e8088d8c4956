/*
 * Pairs an item list with an int index; both are fixed at construction.
 */
package com.rennotor.ringover.ui.conversations.components;

import java.util.ArrayList;

public final class IndexedItems {
    public final ArrayList items;
    public final int index;

    public IndexedItems(ArrayList items, int index) {
        this.items = items;
        this.index = index;
    }
}
