/*
 * TransferResult for an invalid transfer number, carrying a fixed message.
 */
package com.rennotor.ringover.ui.incall;

public final class InvalidTransferNumber extends TransferResult {

    public final String message;

    public InvalidTransferNumber() {
        super();
        message = "clickOnTransfer: Error number is not valid";
    }
}
