/*
 * Call state holding a name and number exactly as given, with no null checks.
 */
package com.rennotor.ringover.ui.incall;

public final class NamedCall extends CallState {
    public final String name;
    public final String number;

    public NamedCall(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
