/*
 * InCallState2 subtype with no data, reused through one shared instance.
 */
package com.rennotor.ringover.ui.incall;

public final class DialerEmptyState extends InCallState2 {
    public static final DialerEmptyState instance = new DialerEmptyState();
}
