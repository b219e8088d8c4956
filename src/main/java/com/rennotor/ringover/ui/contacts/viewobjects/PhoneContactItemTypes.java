/*
 * Holds a layout definition that reuses the external contact item layout but binds it with the
 * phone contact binder.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class PhoneContactItemTypes {
    public static final LayoutDefinition phoneContact = new LayoutDefinition(R.layout.item_external_contact, PhoneContactItemBinder.INSTANCE);
}
