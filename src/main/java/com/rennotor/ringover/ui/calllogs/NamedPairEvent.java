/*
 * Value event that pairs a text label with a kotlin Pair; both fields are stored without any
 * check.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.Pair;

public final class NamedPairEvent extends ValueEvent {
    public final String text;
    public final Pair value;

    public NamedPairEvent(String str, Pair pair) {
        this.text = str;
        this.value = pair;
    }
}
