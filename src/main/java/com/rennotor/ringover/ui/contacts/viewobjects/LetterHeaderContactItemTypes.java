/*
 * Holds one shared layout definition that pairs the letter header contact layout with its binder
 * instance.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class LetterHeaderContactItemTypes {
    public static final LayoutDefinition letterHeader = new LayoutDefinition(R.layout.item_letter_header_contact, LetterHeaderContactItemBinder.INSTANCE);
}
