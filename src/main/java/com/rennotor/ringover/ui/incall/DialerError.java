/*
 * UI event whose message is fixed and reports that there is no current call.
 */
package com.rennotor.ringover.ui.incall;

public final class DialerError extends InCallUiEvent {
    public final String message = "ShowDialerError\nNo current call.";
}
