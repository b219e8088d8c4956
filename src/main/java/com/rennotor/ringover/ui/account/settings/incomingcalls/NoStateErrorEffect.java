/*
 * Error effect emitted when a dual-call or redirect toggle finds no loaded state; it carries a
 * fixed message.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

public final class NoStateErrorEffect extends IncomingCallsEffect {
    public final String message;

    public NoStateErrorEffect() {
        this.message = "Acmetel error\nno state available!";
    }
}
