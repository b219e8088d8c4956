package com.rennotor.ringover.ui.dialogs;

import e7.Intrinsics;

/**
 * Represents an error message
 */
public final class ErrorMessageState extends InCallBottomSheetBase {

    public final String message;
    /**
     * Constructor
     * @param message an error message
     */
    public ErrorMessageState(String message) {
        super();
        // The message must be non-null; the check fails at construction time rather than at
        // display.
        Intrinsics.l(message, "message");
        this.message = message;
    }
}
