package com.rennotor.ringover.ui.conversations;

/**
 * The voice message is to be sent; shared stateless instance.
 */
public final class EmptyState extends ViewState {
    public static final EmptyState instance = new EmptyState();
}
