/*
 * Holds a layout definition that reuses the IVR contact layout, bound with the team user group
 * item definition.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class TeamUserGroupContactItemTypes {
    public static final LayoutDefinition teamUserGroupContact = new LayoutDefinition(R.layout.item_ivr_contact, TeamUserGroupContactItemDefKt.getTeamUserGroupContactItemDef());
}
