package com.rennotor.ringover.ui.incall;

/**
 * A singleton marker for the default tab.
 */
public final class DefaultTabCategory extends com.bumptech.glide.f_2 {
    public static final DefaultTabCategory instance = new DefaultTabCategory();

    protected DefaultTabCategory() {
        super(0);
    }
}
