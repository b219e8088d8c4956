/*
 * UI event that carries a single File reference.
 */
package com.rennotor.ringover.ui.conversations;

import java.io.File;

public final class FileEvent extends UiEvent {
    public final File file;

    public FileEvent(File file) {
        this.file = file;
    }
}
