/*
 * Conversation action carrying a list of selected stars. The list must not be null, and it is
 * stored as given, so later changes to it show through.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StarListSelectedAction extends ConversationAction {
    public final List starListSelected;

    public StarListSelectedAction(List starListSelected) {
        super();
        Intrinsics.checkNotNullParameter(starListSelected, "starListSelected");
        this.starListSelected = starListSelected;
    }
}
