/*
 * A ConversationEvent that carries an output file, stored as given with no null check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import java.io.File;

public final class OutputFileEvent extends ConversationEvent {
    public final File file;

    public OutputFileEvent(File file2) {
        this.file = file2;
    }
}
