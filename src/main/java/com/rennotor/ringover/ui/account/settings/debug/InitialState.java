/*
 * A stateless debug state shared as the single INSTANCE.
 */
package com.rennotor.ringover.ui.account.settings.debug;

public final class InitialState extends DebugState {
    public static final InitialState INSTANCE = new InitialState();
}
