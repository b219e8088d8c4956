/*
 * Stateless ExternalConversationsBase subtype with one shared instance.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class Done extends ExternalConversationsBase {
    public static final Done INSTANCE = new Done();
}
