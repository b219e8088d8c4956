/*
 * Asks the view to record into the given file; the view model passes its temp file.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import java.io.File;

public final class VoicemailRecordEvent extends VoicemailEvent {
    public final File file;

    public VoicemailRecordEvent(File file) {
        this.file = file;
    }
}
