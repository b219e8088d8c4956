/*
 * UI state that carries a single error message string, which is checked against null at
 * construction.
 */
package com.rennotor.ringover.ui.calllogs;

import e7.Intrinsics;

public final class ErrorMessageState extends CallLogUiState {

    public final String message;

    public ErrorMessageState(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
