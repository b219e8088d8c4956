/*
 * An EmailUiState2 event carrying a File together with its MIME type string.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import java.io.File;

public final class AttachmentEvent extends EmailUiState2{

    public final File file;
    public final String mimeType;

    public AttachmentEvent(File file, String str) {
        this.file = file;
        this.mimeType = str;
    }
}
