package com.rennotor.ringover.ui.calllogs;

/**
 * Marker interface with no declared methods.
 */
public interface CallLogCallback {
}
