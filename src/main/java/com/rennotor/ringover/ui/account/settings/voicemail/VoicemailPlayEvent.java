/*
 * Asks the view to play the given file, either the temp recording or the stored greeting.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import java.io.File;

public final class VoicemailPlayEvent extends VoicemailEvent {
    public final File file;

    public VoicemailPlayEvent(File file) {
        this.file = file;
    }
}
