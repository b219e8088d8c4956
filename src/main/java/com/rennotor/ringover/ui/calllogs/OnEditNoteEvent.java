/*
 * CallLogUiState carrying the id of a call log and its note text.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnEditNoteEvent extends CallLogUiState {
    public final long callLogId;
    public final String note;

    public OnEditNoteEvent(long callLogId, String note) {
        this.callLogId = callLogId;
        this.note = note;
    }
}
