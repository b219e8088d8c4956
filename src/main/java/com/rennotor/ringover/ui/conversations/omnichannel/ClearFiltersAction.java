/*
 * A stateless event with one shared instance, so receivers can match it by identity.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Asks the channel conversation screen to offer the export formats of the thread.
 */
public final class ClearFiltersAction extends ConversationEvent {
    public static final ClearFiltersAction INSTANCE = new ClearFiltersAction();
}
