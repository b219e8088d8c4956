package com.rennotor.ringover.ui.incall;

/**
 * A singleton marker for the contacts tab.
 */
public final class ContactsTabCategory extends com.bumptech.glide.f_2 {

    public static final ContactsTabCategory instance = new ContactsTabCategory();

    protected ContactsTabCategory() {
        super(0);
    }
}
