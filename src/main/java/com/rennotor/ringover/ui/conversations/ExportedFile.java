package com.rennotor.ringover.ui.conversations;

import java.io.File;

/**
 * Conversation action that carries the File produced by an export. The file is fixed at
 * construction.
 */
public final class ExportedFile extends ConversationAction2 {
    public final File file;

    public ExportedFile(File file) {
        this.file = file;
    }
}
