/*
 * Common base type for the event objects passed between conversation screens and their view
 * models.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public abstract class ConversationEvent {
}
