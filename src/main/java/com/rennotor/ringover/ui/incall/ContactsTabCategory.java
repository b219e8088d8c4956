/*
 * Singleton TransferTabCategory; callers compare against instance to detect this category.
 */
package com.rennotor.ringover.ui.incall;

public final class ContactsTabCategory extends TransferTabCategory {

    public static final ContactsTabCategory instance = new ContactsTabCategory();

    protected ContactsTabCategory() {
    }
}
