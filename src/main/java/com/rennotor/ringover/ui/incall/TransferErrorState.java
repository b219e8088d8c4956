/*
 * TransferResult carrying an error message string in value.
 */
package com.rennotor.ringover.ui.incall;

public final class TransferErrorState extends TransferResult {

    public final String value;

    public TransferErrorState(String value) {
        super();
        e7.t0_2.l(value, "value");
        this.value = value;
    }
}
