/*
 * Dialer action carrying the number to validate, emitted by validateNumber; the number is never
 * null.
 */
package com.rennotor.ringover.ui.components;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateNumber extends DialerAction {

    public final String number;

    public ValidateNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.number = value;
    }
}
