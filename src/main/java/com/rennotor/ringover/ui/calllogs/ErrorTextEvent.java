/*
 * An event carrying error text; unlike ErrorMessageEvent, null is accepted.
 */
package com.rennotor.ringover.ui.calllogs;

public final class ErrorTextEvent extends ValueEvent {
    public final String text;

    public ErrorTextEvent(String text) {
        this.text = text;
    }
}
