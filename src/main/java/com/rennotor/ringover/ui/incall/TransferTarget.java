/*
 * In-call UI event pairing a transfer number with its display name; the constructor takes the
 * number first.
 */
package com.rennotor.ringover.ui.incall;

public final class TransferTarget extends InCallUiEvent {
    public final String displayName;
    public final String number;

    public TransferTarget(String number, String displayName) {
        this.number = number;
        this.displayName = displayName;
    }

}
