/*
 * Data-free ConversationAction singleton; with no equals override, matching relies on the INSTANCE
 * identity.
 */
package com.rennotor.ringover.ui.conversations;

public final class Cancelled extends ConversationAction {

    public static final Cancelled INSTANCE = new Cancelled();
}
