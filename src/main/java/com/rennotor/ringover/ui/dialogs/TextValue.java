/*
 * Dialog value that wraps one String, which is passed to e7.t0_2.l before it is stored.
 */
package com.rennotor.ringover.ui.dialogs;

public final class TextValue extends DialogValue {
    public final String value;

    public TextValue(String value) {
        e7.t0_2.l(value, "value");
        this.value = value;
    }
}
