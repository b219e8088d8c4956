/*
 * Holds two layout definitions: the IVR contact layout with its binder, and the checkable call log
 * dialog layout with an inline binder.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class IvrContactItemTypes {
    public static final LayoutDefinition ivrContact = new LayoutDefinition(R.layout.item_ivr_contact, IvrContactItemBinder.INSTANCE);
    public static final LayoutDefinition checkableCallLog = new LayoutDefinition(R.layout.item_dialog_calllog_checkable, IvrContactItemInlineBinder.INSTANCE);
}
