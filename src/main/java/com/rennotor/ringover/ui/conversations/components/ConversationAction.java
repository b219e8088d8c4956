/*
 * Empty abstract base that MessageAction and OpenConversationAction extend.
 */
package com.rennotor.ringover.ui.conversations.components;

public abstract class ConversationAction {
}
