/*
 * A ViewState with no fields, reached through one shared instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class EmptyState2 extends ViewState {
    public static final EmptyState2 instance = new EmptyState2();
}
