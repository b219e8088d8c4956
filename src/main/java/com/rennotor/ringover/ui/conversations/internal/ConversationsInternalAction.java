/*
 * Empty base type for the actions the internal conversations view model posts.
 */
package com.rennotor.ringover.ui.conversations.internal;

public abstract class ConversationsInternalAction {
}
