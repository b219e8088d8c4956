/*
 * A ConversationEvent that carries one file, stored as given with no null check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import java.io.File;

public final class FileEvent extends ConversationEvent {
    public final File file;

    public FileEvent(File file2) {
        this.file = file2;
    }
}
