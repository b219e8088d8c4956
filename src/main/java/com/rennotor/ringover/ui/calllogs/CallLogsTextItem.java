package com.rennotor.ringover.ui.calllogs;

/**
 * The text argument is dropped and never stored.
 */
public final class CallLogsTextItem extends CallLogFlowBase {
    public CallLogsTextItem(String text) {}
}
