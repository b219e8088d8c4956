package com.rennotor.ringover.ui.conversations.components;

/**
 * Marker type for actions sent from the conversations screen.
 */
public interface ConversationsAction {}
