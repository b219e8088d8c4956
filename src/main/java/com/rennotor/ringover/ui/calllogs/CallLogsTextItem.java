package com.rennotor.ringover.ui.calllogs;

/**
 * A message for the user, such as an invalid typed number.
 */
public final class CallLogsTextItem extends CallLogFlowBase {
    public final String text;

    public CallLogsTextItem(String text) { this.text = text; }
}
