/*
 * DialerState variant carrying a text value; the constructor throws on null before storing it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class TextState extends DialerState {
    public final String value;

    public TextState(String value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
