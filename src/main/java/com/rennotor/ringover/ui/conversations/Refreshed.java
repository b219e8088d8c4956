/*
 * Data-free ConversationEvent singleton; with no equals override, matching relies on the INSTANCE
 * identity.
 */
package com.rennotor.ringover.ui.conversations;

public final class Refreshed extends ConversationEvent {

    public static final Refreshed INSTANCE = new Refreshed();
}
