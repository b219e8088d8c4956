/*
 * Singleton TransferTabCategory; callers compare against instance to detect this category.
 */
package com.rennotor.ringover.ui.incall;

public final class DefaultTabCategory extends TransferTabCategory {
    public static final DefaultTabCategory instance = new DefaultTabCategory();

    protected DefaultTabCategory() {
    }
}
