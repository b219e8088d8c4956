package com.rennotor.ringover.ui.dialogs;

/**
 * The host screen's callback that the attach-type sheet hands the chosen source to; the click
 * handlers read its request code and activities (ActivityDialogCallback).
 */
public interface ChooseTypeListener {
}
