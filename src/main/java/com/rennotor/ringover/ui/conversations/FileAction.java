package com.rennotor.ringover.ui.conversations;

import java.io.File;

/**
 * Asks the screen to open a downloaded file; label is its MIME type.
 */
public final class FileAction extends UiEvent {
    public final File file;
    public final String label;

    public FileAction(File file, String label) {
        this.file = file;
        this.label = label;
    }
}
