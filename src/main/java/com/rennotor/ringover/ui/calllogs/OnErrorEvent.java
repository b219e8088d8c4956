/*
 * Holds no data, so the one shared INSTANCE serves every use.
 */
package com.rennotor.ringover.ui.calllogs;

/**
 * The call-log details could not be restored after an error; the screen goes back to the
 * navigation screen.
 */
public final class OnErrorEvent extends CallLogUiState {
    public static final OnErrorEvent INSTANCE = new OnErrorEvent();
}
