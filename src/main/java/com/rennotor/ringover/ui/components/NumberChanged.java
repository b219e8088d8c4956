/*
 * Dialer action carrying the current input text, which must not be null.
 */
package com.rennotor.ringover.ui.components;

import kotlin.jvm.internal.Intrinsics;

public final class NumberChanged extends DialerAction {

    public final String value;

    public NumberChanged(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
