/*
 * Dialog event that carries a Long, which may be null.
 */
package com.rennotor.ringover.ui.dialogs;

public final class LongValue extends DialogEvent {
    public final Long value;

    public LongValue(Long value) {
        this.value = value;
    }
}
