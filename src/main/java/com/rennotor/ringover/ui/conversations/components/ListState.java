/*
 * Abstract base with no members; ConversationState and ErrorState extend it here.
 */
package com.rennotor.ringover.ui.conversations.components;

public abstract class ListState {
}
