/*
 * Holds a layout definition that pairs the team contact layout with the team contact item
 * definition. On class load it also requires the inline definition to be non-null.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import kotlin.jvm.internal.Intrinsics;

public abstract class TeamContactItemTypes {
    public static final LayoutDefinition teamContact = new LayoutDefinition(R.layout.item_team_contact, TeamContactItemDefKt.getTeamContactItemDef());

    static {
        // The returned value is discarded; a null inline definition throws NullPointerException
        // and class initialization fails.
        Intrinsics.checkNotNullParameter(TeamContactItemDefInlineKt.getTeamContactItemDefInline(), "bindData");
    }
}
