/*
 * Empty abstract base extended by conversation UI states such as ConversationIdState and
 * ErrorState2.
 */
package com.rennotor.ringover.ui.conversations.components;

public abstract class ConversationsUiState {}
