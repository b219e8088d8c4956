/*
 * Value event holding one text string, stored without any check.
 */
package com.rennotor.ringover.ui.calllogs;

public final class TextEvent extends ValueEvent {
    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
