/*
 * Event asking the screen to record into the given file, which is the view model's temp path.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import java.io.File;

public final class RecordVoicemailDropState extends OutgoingCallsEvent {
    public final File file;

    public RecordVoicemailDropState(File file2) {
        this.file = file2;
    }
}
