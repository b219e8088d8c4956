/*
 * Marker interface that declares no members; implementing it adds no methods.
 */
package com.rennotor.ringover.ui.conversations;

public interface ConversationMarker {}
