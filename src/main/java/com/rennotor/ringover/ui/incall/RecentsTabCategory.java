package com.rennotor.ringover.ui.incall;

/**
 * A singleton marker for the recents tab.
 */
public final class RecentsTabCategory extends com.bumptech.glide.f_2 {

    public static final RecentsTabCategory instance = new RecentsTabCategory();

    protected RecentsTabCategory() {
        super(0);
    }
}
