/*
 * Data-free ConversationAction singleton; with no equals override, matching relies on the INSTANCE
 * identity.
 */
package com.rennotor.ringover.ui.conversations;

public final class Loaded extends ConversationAction {

    public static final Loaded INSTANCE = new Loaded();
}
