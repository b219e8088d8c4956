package com.rennotor.ringover.ui.dialogs;

/**
 * Marker interface with no members.
 */
public interface DialogMarker {

}
