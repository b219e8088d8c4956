/*
 * Stateless DialerState variant, shared as the INSTANCE constant.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class EmptyState extends DialerState {
    public static final EmptyState INSTANCE = new EmptyState();
}
