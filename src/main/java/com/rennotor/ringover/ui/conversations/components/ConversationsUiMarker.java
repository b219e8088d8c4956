/*
 * Declares no methods; implementing types gain only this shared type.
 */
package com.rennotor.ringover.ui.conversations.components;

public interface ConversationsUiMarker {
}
