package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Abstract base shared by the idle, loading, items and uuId state classes.
 */
public abstract class ConversationState2 {
}
