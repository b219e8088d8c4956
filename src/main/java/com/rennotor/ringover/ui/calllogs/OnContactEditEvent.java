/*
 * ValueEvent carrying a contact name and a number; the constructor stores both without checks.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnContactEditEvent extends ValueEvent {
    public final String name;
    public final String number;

    public OnContactEditEvent(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
