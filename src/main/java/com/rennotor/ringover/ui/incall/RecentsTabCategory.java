/*
 * Singleton TransferTabCategory; callers compare against instance to detect this category.
 */
package com.rennotor.ringover.ui.incall;

public final class RecentsTabCategory extends TransferTabCategory {

    public static final RecentsTabCategory instance = new RecentsTabCategory();

    protected RecentsTabCategory() {
    }
}
