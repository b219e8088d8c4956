package com.rennotor.ringover.ui.conversations;

import java.io.File;

/**
 * Asks the screen to record a voice message into the file.
 */
public final class FileEvent2 extends UiEvent {
    public final File file;

    public FileEvent2(File file) {
        this.file = file;
    }
}
