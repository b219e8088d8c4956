/*
 * Declares an empty interface with no members, implemented as a type tag.
 */
package com.rennotor.ringover.ui.conversations.components;

public interface ConversationViewMarker {}
