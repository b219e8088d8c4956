/*
 * Empty abstract base for conversation states such as MessagesLoaded.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class ConversationState2 {
}
