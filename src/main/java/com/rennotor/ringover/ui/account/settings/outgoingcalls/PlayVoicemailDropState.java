/*
 * Event asking the screen to play a file, either the temp recording or the saved copy.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import java.io.File;

public final class PlayVoicemailDropState extends OutgoingCallsEvent {
    public final File file;

    public PlayVoicemailDropState(File file2) {
        this.file = file2;
    }
}
