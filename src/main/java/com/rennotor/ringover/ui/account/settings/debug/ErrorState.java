/*
 * A debug state for failure that carries one fixed message text.
 */
package com.rennotor.ringover.ui.account.settings.debug;

public final class ErrorState extends DebugState {
    public final String message = "Ringover error\nno state available!";
}
