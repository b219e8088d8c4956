/*
 * Data-free ConversationEvent singleton; with no equals override, matching relies on the INSTANCE
 * identity.
 */
package com.rennotor.ringover.ui.conversations;

public final class Dismissed extends ConversationEvent {

    public static final Dismissed INSTANCE = new Dismissed();
}
