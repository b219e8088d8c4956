/*
 * Holds one shared layout definition that pairs the external contact item layout with its binder
 * instance.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class ExternalContactItemTypes {
    public static final LayoutDefinition externalContact = new LayoutDefinition(R.layout.item_external_contact, ExternalContactItemBinder.INSTANCE);
}
