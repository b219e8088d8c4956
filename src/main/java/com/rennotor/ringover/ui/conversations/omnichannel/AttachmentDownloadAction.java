/*
 * Conversation event pairing an attachment File with a separate file name string; neither
 * constructor argument is checked for null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import java.io.File;

public final class AttachmentDownloadAction extends ConversationEvent {
    public final File file;
    public final String fileName;

    public AttachmentDownloadAction(File file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }
}
